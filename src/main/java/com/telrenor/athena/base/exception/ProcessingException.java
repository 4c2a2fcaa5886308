/*
 * A checked exception that carries only a message and no cause.
 */
package com.telrenor.athena.base.exception;

public class ProcessingException extends Exception {

    private static final long serialVersionUID = 3409217845128843201L;

    public ProcessingException(String message) {
        super(message);
    }
}
