/*
 * Stand-in for the maker's app description manager library: raised when a git repository of app
 * descriptions can't be opened, pulled or pushed.
 */
package eu.BriveZa.appManager.exceptions;

public class AppManagerException extends Exception {
	private static final long serialVersionUID = 1L;

	public AppManagerException(String message, Throwable cause) {
		super(message, cause);
	}

	public AppManagerException(String message) {
		super(message);
	}
}
