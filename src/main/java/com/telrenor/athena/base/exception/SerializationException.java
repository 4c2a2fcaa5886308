/*
 * Checked exception that both serialization services throw, with the Jackson or Protostuff failure
 * as the cause when there is one.
 */
package com.telrenor.athena.base.exception;

public class SerializationException extends Exception {

    private static final long serialVersionUID = -6318453298541227093L;

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
