/*
 * Checked exception thrown when no permit arrives in time or the wait is interrupted.
 */
package com.telrenor.athena.throttler.exception;

public class ThrottledException extends Exception {

	public ThrottledException(String message, Exception exception) {
		super(message, exception);
	}

	public ThrottledException(String message) {
		super(message);
	}
}
