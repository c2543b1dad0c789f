/**
 * Exception thrown when a move is not allowed.
 * 
 */
public class InvalidMoveException extends Exception {
	public InvalidMoveException() {}
	/**
	 * The message names the tower and the refused move.
	 */
	public InvalidMoveException(String msg) { super(msg); }
}
