/*
 * Runs three Tower of Hanoi tests with 2, 3 and 4 disks against TowersOfHanoiImpl and animates
 * them. HanoiPuzzleImpl owns three TowerImpl stacks. Its moveDisk pops a disk from one stack and
 * pushes it onto another, restoring the pop if the push is refused, then renders a frame and
 * counts the move. getTestDescription solves an unanimated puzzle with its own recursive solve to
 * show the wanted end state. performTest gives an animated puzzle to the submitted solver and
 * passes only if every disk reaches the target within 2^n - 1 moves.
 */
import java.awt.Color;
import java.util.Stack;

import nl.moj.client.anim.Anim;
import nl.moj.client.anim.LayeredAnim;
import nl.moj.client.anim.LayeredAnim.AnimFrame;
import nl.moj.client.anim.LayeredAnim.ShapeResource;
import nl.moj.model.Tester.AnimatedTestable;

/**
 * Tests the TowersOfHanoiImpl solution on puzzles of increasing size
 * and animates the moves.
 */
public class HanoiTester implements AnimatedTestable {
	
	/**
	 * Disk colours are chosen by index modulo four, so a fifth disk would reuse the first colour.
	 */
	private static final Color[] diskColors = new Color[] {
		new Color(0x884400),
		new Color(0xAA6600),
		new Color(0xCC8800),
		new Color(0xFFAA00)
	};
	
	private static final Color[] poleColors = new Color[] {
		new Color(0x662222),
		new Color(0x662222),
		new Color(0x662222)
	};
	
	public static class TowerImpl implements Tower {
		private Stack s = new Stack();
		private String name;
		
		/**
		 * Pushes size, size-1, ..., 1, so the largest disk sits at stack index 0 and disk 1 is on
		 * top; size 3 pushes 3, 2, 1.
		 */
		public TowerImpl( int size, String name ) {
			for( int t=0;t<size; t++ )
				s.push( new Integer( size - t ) );
			this.name = name;
		}
		
		public int getHeight() {
			return s.size();
		}
		
		public int getTopDiskSize() {
			// An empty tower reports MAX_VALUE so that put's greater-than test accepts any disk
			// there.
			if ( s.isEmpty() )
				return Integer.MAX_VALUE;
			return ((Integer)s.peek()).intValue();
		}
		
		public Integer remove() throws InvalidMoveException {
			if ( s.isEmpty() )
				throw new InvalidMoveException( name +" : Cannot remove disk, the tower is empty." );
			return (Integer)s.pop();
		}
		
		public void put( Integer i ) throws InvalidMoveException {
			// The comparison is strict, so a disk of equal size is also refused.
			if ( getTopDiskSize() > i.intValue() )
				s.push( i );
			else
				throw new InvalidMoveException( name +" : Cannot place a "+ i +" size disk onto a "+ getTopDiskSize() +" size disk." );
		}
		
		public String toString() {
			return "Tower("+ name +","+ s.size() +")";
		}
		
	}
	
	
	public static class HanoiPuzzleImpl implements HanoiPuzzle {
		private Tower[] towers;
		private int size;
		private int moveCount;
		private LayeredAnim anim;
		private ShapeResource[] poles;
		private ShapeResource[] disks;
		
		/**
		 * @param size Aantal plaatjes
		 */
		public HanoiPuzzleImpl( int size, LayeredAnim anim ) {
			this.size = size;
			towers = new Tower[3];
			towers[0] = new TowerImpl( size, "Source" );
			towers[1] = new TowerImpl( 0, "Middle" );
			towers[2] = new TowerImpl( 0, "Target" );
			
			if (anim!=null) {
				this.anim = anim;
				poles = new ShapeResource[towers.length];
				// Disks are indexed by size minus one, and width 8+t*8 makes disk 1 eight units
				// wide and disk 4 thirty-two.
				disks = new ShapeResource[size];
				for( int t=0; t<poles.length; t++ ) {
					poles[t] = anim.createShapeResource();
					poles[t].set( (short)0, poleColors[ t % poleColors.length ], (short)4, (short)36 );
				}
				for( int t=0; t<disks.length; t++ ) {
					disks[t] = anim.createShapeResource();
					disks[t].set( (short)0, diskColors[ t % diskColors.length ], (short)(8+t*8), (short)4 );
				}
				render();
			}
		}
		
		private void render() {
			if (anim==null)
				return;
			
			// Each call adds every pole and disk to a fresh frame, so each frame is a full
			// snapshot rather than a delta.
			AnimFrame f = anim.createNewFrame();
			
			int[] polepos = new int[3];
			polepos[0] = 20;
			polepos[1] = 50;
			polepos[2] = 80;
			for( int t=0; t < towers.length; t++ ) {
				f.add( poles[t], polepos[t], 50, 0 );
				int h = towers[t].getHeight();
				for( int y=0; y<h; y++ ) {
					// Walks the stack from the bottom at index 0; each level is drawn 6 units
					// above the one below, starting at 65.
					int sz = ((Integer)((TowerImpl)towers[t]).s.get( y )).intValue();
					f.add( disks[ sz - 1 ], polepos[t], 65 - (y*6), 0 );
				}
			}
			
		}
		
		public boolean isSolved() {
			if ( towers[2].getHeight() == size )
				return true;
			
			return false;
		}
		
		protected boolean madeTooManyMoves() {
			// The shortest solution takes 2^n - 1 moves, so reaching 2^n counts as too many; with
			// 4 disks that is 16.
			if ( moveCount >= (1 << size) )
				return true;
			
			return false;
		}
		
		public Tower getMiddleTower() {
			return towers[1];
		}
		
		public Tower getSourceTower() {
			return towers[0];
		}
		
		public Tower getTargetTower() {
			return towers[2];
		}
		
		public void moveDisk( Tower src, Tower dst ) throws InvalidMoveException {
			// The casts require towers of type TowerImpl; any other Tower gives a
			// ClassCastException.
			Integer i = ((TowerImpl)src).remove();
			try {
				((TowerImpl)dst).put( i );
			} catch( InvalidMoveException ex ) {
				// Undo the removal so the puzzle stays unchanged
				((TowerImpl)src).put(i);
				throw ex;
			}
			render();
			
			// Only legal moves are counted, and the RuntimeException fires after the 2^n-th move
			// has already been made and rendered.
			moveCount++;
			if ( moveCount >= (1<<size) )
				throw new RuntimeException( "Too many moves (max "+ ((1<<size)-1) +" for "+ size +" disks)" );
		}
		
		public String toString() {
			// Each tower column is 2*size characters wide. A disk of size sz is sz pairs of '#'
			// with size-sz spaces on each side, and an empty slot is "||" with size-1 spaces on
			// each side.
			int tw = size * 2;
			StringBuffer sb = new StringBuffer();
			
			for( int row=size; row>0; row-- ) {
				StringBuffer line = new StringBuffer();
				for( int t=0; t < towers.length; t++ ) {
					int r = towers[t].getHeight() - row;
					if ( r >= 0 ) {
						// The index works out to row-1 from the bottom, and r >= 0 only when the
						// tower has at least row disks.
						int sz = ((Integer)((TowerImpl)towers[t]).s.get( towers[t].getHeight() - r - 1 )).intValue();
						for( int d=0; d < (size-sz); d++ )
							line.append(" ");
						for( int d=0; d < sz; d++ )
							line.append( "##" );
						for( int d=0; d < (size-sz); d++ )
							line.append(" ");
					}
					else {
						for( int d=0; d < (size-1); d++ )
							line.append(" ");
						line.append( "||" );
						for( int d=0; d < (size-1); d++ )
							line.append(" ");
					}
					
					while ( line.length() < tw * (t+1) )
						line.append(" ");
				}
				sb.append( line.toString() );
				sb.append( "\n" );
			}
			
			return sb.toString();
		}
	}
	
	/**
	 * Moves n-1 disks out of the way, moves the largest one, then stacks the n-1 disks back on it,
	 * which takes exactly 2^n - 1 moves.
	 */
	private void solve( HanoiPuzzle hp, int n, Tower src, Tower aux, Tower dst ) throws InvalidMoveException {
		if ( n == 0 ) return;
		solve( hp, n-1, src, dst, aux );
		hp.moveDisk( src, dst );
		solve( hp, n-1, aux, src, dst );
	}

    public int getTestCount() {
        return 3;
    }
    public String getTestDescription(int nr) {
    	StringBuffer sb = new StringBuffer();
		// Test nr uses nr+2 disks, so tests 0 to 2 use 2, 3 and 4 disks.
		sb.append( "Move the "+ (nr+2) +" disks from the left to the right tower: \n" );
		sb.append( "- Move only one disk at a time.\n" );
		sb.append( "- Bigger disks cannot lie upon smaller disks.\n" );
		sb.append( "- Maximum number of moves is "+ ((1<<(nr+2))-1) +"\n" );
		
		// A null anim skips all rendering; this puzzle only supplies the before and after text
		// pictures.
		HanoiPuzzleImpl hp = new HanoiPuzzleImpl(nr+2, null);
		sb.append( "\nStarting position :\n" );
		sb.append( hp.toString() );
		try {
			solve( hp, nr+2, hp.getSourceTower(), hp.getMiddleTower(), hp.getTargetTower() );
		} catch ( InvalidMoveException ex ) {
			sb.append( "Failed solving puzzle ?!?!\n" );
		}
		
		sb.append( "\nWanted Result :\n" );
		sb.append( hp.toString() );
		
		return sb.toString();
    }
    public String getTestName(int nr) {
        return "Hanoi #"+ (nr+1);
    }
    
    
    public boolean performTest(int nr) throws Throwable {
    	return performTest( nr, null );
    }
    
    
    public boolean performTest(int nr, Anim[] a) throws Throwable {
    	// The LayeredAnim is built even when a is null, so frames are rendered either way.
    	LayeredAnim la = new LayeredAnim();
		HanoiPuzzleImpl hp = new HanoiPuzzleImpl(nr+2, la );
		if (a!=null)
			a[nr] = la;
		TowersOfHanoiImpl tohi = new TowersOfHanoiImpl();
		try {
			tohi.solve( hp );
		} catch( RuntimeException ex ) {
			System.out.println( ex.getMessage() );
		}
		if ( hp.isSolved() && !hp.madeTooManyMoves() )
			return true;

        return false;
    }
    
    
    public static void main( String[] args ) throws Throwable {
		HanoiTester ht = new HanoiTester();
		Anim[] anims = new Anim[ ht.getTestCount() ];
		for( int t=0; t<ht.getTestCount(); t++ ) {
			System.out.println( ht.getTestName( t ) );
			System.out.println( ht.getTestDescription( t ) );
			boolean ok = ht.performTest( t, anims );
			// The cast relies on performTest having stored a LayeredAnim in anims[t].
			System.out.println( ht.getTestName( t ) +" : "+ (ok ? "passed" : "failed") +", "+ ((LayeredAnim)anims[t]).getFrameCount() +" frames\n" );
		}
    }
}
