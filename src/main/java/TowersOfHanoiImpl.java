/**
 * The tester creates one per test through the no-argument constructor.
 */
public class TowersOfHanoiImpl {
	/**
	 * @param hp Here lies the Hanoi puzzle, it's up to you to solve it though...
	 */
	public void solve( HanoiPuzzle hp ) {
		System.out.println( hp );
		try {
			solve( hp, hp.getSourceTower().getHeight(), hp.getSourceTower(), hp.getMiddleTower(), hp.getTargetTower() );
		} catch( InvalidMoveException ex ) {
			System.out.println( ex.getMessage() );
		}
	}
	
	private void solve( HanoiPuzzle hp, int n, Tower src, Tower aux, Tower dst ) throws InvalidMoveException {
		if ( n == 0 ) return;
		solve( hp, n-1, src, dst, aux );
		hp.moveDisk( src, dst );
		solve( hp, n-1, aux, src, dst );
	}
}
