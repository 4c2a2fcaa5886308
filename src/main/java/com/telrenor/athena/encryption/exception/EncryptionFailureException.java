/*
 * Checked exception signalling that encryption failed, optionally carrying the underlying cause.
 */
package com.telrenor.athena.encryption.exception;

public class EncryptionFailureException extends Exception {

    public EncryptionFailureException(String message, Exception e) {
        super(message, e);
    }

    public EncryptionFailureException(String message) {
        super(message);
    }
}
