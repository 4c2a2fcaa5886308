/*
 * Checked exception signalling that decryption failed, optionally carrying the underlying cause.
 */
package com.telrenor.athena.encryption.exception;

public class DecryptionFailureException extends Exception {

    public DecryptionFailureException(String message, Exception e) {
        super(message, e);
    }

    public DecryptionFailureException(String message) {
        super(message);
    }
}
