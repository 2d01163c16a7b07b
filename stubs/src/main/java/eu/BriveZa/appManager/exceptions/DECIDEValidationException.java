/*
 * Stand-in for the maker's app description manager library: raised when the descriptor's JSON
 * does not read as an app description.
 */
package eu.BriveZa.appManager.exceptions;

import java.io.IOException;

public class DECIDEValidationException extends IOException {
	private static final long serialVersionUID = 1L;

	public DECIDEValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
