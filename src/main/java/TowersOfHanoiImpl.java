/**
 * The tester creates one per test through the no-argument constructor.
 */
public class TowersOfHanoiImpl {
	/**
	 * @param hp Here lies the Hanoi puzzle, it's up to you to solve it though...
	 */
	public void solve( HanoiPuzzle hp ) {
		System.out.println( hp );
	}
}
