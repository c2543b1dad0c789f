/*
 * Checks HanoiTester's puzzle and test runner: the move limit, refused moves leaving the towers as
 * they were, the text picture of the towers, the task description, the animation frame count for
 * each test, and the report that main prints. Each test builds its own puzzle or tester, so no
 * state is shared between tests.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import nl.moj.client.anim.Anim;
import nl.moj.client.anim.LayeredAnim;

public class HanoiTesterTest {
	
	/**
	 * Each row is drawn top first with four characters per tower: "##" is disk 1, "####" is disk
	 * 2, and "||" is an empty peg.
	 */
	private static final String START = " ##  ||  || \n#### ||  || \n";
	private static final String SOLVED = " ||  ||  ## \n ||  || ####\n";
	
	@Test
	public void legalMovesSolveUntilTheMoveLimit() throws Exception {
		HanoiTester.HanoiPuzzleImpl hp = new HanoiTester.HanoiPuzzleImpl( 2, null );
		// Three moves is the fewest that solve two disks, and it equals the limit in the message
		// below.
		hp.moveDisk( hp.getSourceTower(), hp.getMiddleTower() );
		hp.moveDisk( hp.getSourceTower(), hp.getTargetTower() );
		hp.moveDisk( hp.getMiddleTower(), hp.getTargetTower() );
		assertTrue( hp.isSolved() );
		assertFalse( hp.madeTooManyMoves() );
		try {
			// The fourth move throws, and madeTooManyMoves is true afterwards, so the excess move
			// is still counted.
			hp.moveDisk( hp.getTargetTower(), hp.getMiddleTower() );
			fail();
		} catch( RuntimeException ex ) {
			assertEquals( "Too many moves (max 3 for 2 disks)", ex.getMessage() );
		}
		assertTrue( hp.madeTooManyMoves() );
	}
	
	@Test
	public void refusedMovesLeaveTheTowers() throws Exception {
		HanoiTester.HanoiPuzzleImpl hp = new HanoiTester.HanoiPuzzleImpl( 2, null );
		try {
			hp.moveDisk( hp.getMiddleTower(), hp.getTargetTower() );
			fail();
		} catch( InvalidMoveException ex ) {
			assertEquals( "Middle : Cannot remove disk, the tower is empty.", ex.getMessage() );
		}
		hp.moveDisk( hp.getSourceTower(), hp.getMiddleTower() );
		try {
			// The size-2 disk would land on the size-1 disk, and the message names the target
			// tower.
			hp.moveDisk( hp.getSourceTower(), hp.getMiddleTower() );
			fail();
		} catch( InvalidMoveException ex ) {
			assertEquals( "Middle : Cannot place a 2 size disk onto a 1 size disk.", ex.getMessage() );
		}
		// These values show that neither refused move changed any tower.
		assertEquals( 2, hp.getSourceTower().getTopDiskSize() );
		assertEquals( 1, hp.getMiddleTower().getTopDiskSize() );
		assertEquals( 1, hp.getMiddleTower().getHeight() );
	}
	
	@Test
	public void pictureOfAFreshPuzzle() {
		assertEquals( START, new HanoiTester.HanoiPuzzleImpl( 2, null ).toString() );
	}
	
	@Test
	public void descriptionShowsRulesStartAndWantedResult() {
		String d = new HanoiTester().getTestDescription( 0 );
		assertTrue( d.startsWith( "Move the 2 disks from the left to the right tower: \n" ) );
		assertTrue( d.contains( "- Bigger disks cannot lie upon smaller disks.\n" ) );
		assertTrue( d.contains( "- Maximum number of moves is 3\n" ) );
		assertTrue( d.endsWith( "\nStarting position :\n"+ START +"\nWanted Result :\n"+ SOLVED ) );
	}
	
	@Test
	public void solverPassesEachTestAndAnimatesEveryMove() throws Throwable {
		HanoiTester ht = new HanoiTester();
		Anim[] anims = new Anim[ ht.getTestCount() ];
		for( int nr=0; nr<ht.getTestCount(); nr++ ) {
			assertTrue( ht.performTest( nr, anims ) );
			// Test nr uses nr+2 disks and expects 2^(nr+2) frames, one more than its 2^(nr+2)-1
			// moves: test 0 expects 4.
			assertEquals( 1 << (nr+2), ((LayeredAnim)anims[nr]).getFrameCount() );
		}
	}
	
	@Test
	public void mainRunsAndReportsEachTest() throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut( new PrintStream( bytes ) );
		try {
			HanoiTester.main( new String[0] );
		} finally {
			// Restoring in finally keeps a failing main from leaving System.out pointed at the
			// buffer.
			System.setOut( out );
		}
		String printed = bytes.toString();
		// The report numbers tests from 1, while performTest counts from 0.
		assertTrue( printed.contains( "Hanoi #1 : passed, 4 frames\n" ) );
		assertTrue( printed.contains( "Hanoi #2 : passed, 8 frames\n" ) );
		assertTrue( printed.contains( "Hanoi #3 : passed, 16 frames\n" ) );
	}
}
