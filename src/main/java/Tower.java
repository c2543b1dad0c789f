/**
 * Represents a Tower in the Tower of Hanoi puzzle.<br>
 * To move disks from one Tower to another, see <code>HanoiPuzzle</code>
 * @see HanoiPuzzle
 */
public interface Tower {
	/**
	 * @return The number of disks on this tower.
	 */
	int getHeight();
	
	/**
	 * @return the size of the top disk. Integer.MAX_VALUE if this tower has 
	 * 		   no disk.
	 */
	int  getTopDiskSize();
}
