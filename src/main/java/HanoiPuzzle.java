/**
 * The main interface you use to solve the HanoiPuzzle.<br>
 * You ask for your 3 towers, and you move disks from the source 
 * to the target, by using <code>moveDisk</code>.<br>
 * <br>
 * The Towers and the HanoiPuzzle are provided,
 * only the entry point (TowersOfHanoiImpl) should be added to your solution.<br>
 * <tt>public class TowersOfHanoiImpl {<br>
 * <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;public TowersOfHanoiImpl() {} <br>
 * <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;public void solve( HanoiPuzzle hp ) { <br>
 * &nbsp;&nbsp;&nbsp;&nbsp; ... <br>
 * &nbsp;&nbsp;&nbsp;&nbsp;} <br>
 * }</tt> <br>
 * @see Tower
 * @see InvalidMoveException
 */
public interface HanoiPuzzle {
	/**
	 * @return The Tower from which all the disks start.
	 */
	Tower getSourceTower();
	
	/** 
	 * @return The auxiliary Tower that can be used in between.
	 */
	Tower getMiddleTower();
	
	/** 
	 * @return The Tower to which all the disks should be moved.
	 */
	Tower getTargetTower();
	
	/**
	 * Moves a disk from one tower to another.
	 * Make sure the disk you move is smaller than the disk
	 * at the top of the target tower.
	 * 
	 * @param src Tower you are moving a disk from
	 * @param dst Tower you are moving a disk to
	 * @throws InvalidMoveException when the source tower is empty or the disk
	 *         does not fit on the target tower
	 */
	void moveDisk(Tower src, Tower dst) throws InvalidMoveException;
	
	/**
	 * @return true if all disks are on the target tower.
	 */
	boolean isSolved();
}
