/*
 * A checked exception that carries a transport error code and, optionally, the HTTP status
 * returned by an external server. Six constructors cover cause-only, message-only and
 * message-plus-cause forms, each with or without that status. Both fields stay mutable through
 * setters, so code that catches it can change either value before rethrowing.
 */
package com.telrenor.athena.base.exception;

import org.springframework.http.HttpStatus;

public class TransportException extends Exception {

    private TransportErrorCodes transportErrorCodes;
    /**
     * Stays null when built through a constructor without this argument, until the setter assigns
     * it.
     */
    private HttpStatus httpStatusFromExternalServer;

    public TransportException(Throwable throwable, TransportErrorCodes transportErrorCodes) {
        // With only a cause, Exception sets the message to the cause's toString(), or null if the
        // cause is null.
        super(throwable);
        this.transportErrorCodes = transportErrorCodes;
    }

    public TransportException(Throwable throwable, TransportErrorCodes transportErrorCodes, HttpStatus httpStatusFromExternalServer) {
        super(throwable);
        this.transportErrorCodes = transportErrorCodes;
        this.httpStatusFromExternalServer = httpStatusFromExternalServer;
    }

    public TransportException(String message, TransportErrorCodes transportErrorCodes) {
        // No cause is recorded here, so getCause() returns null.
        super(message);
        this.transportErrorCodes = transportErrorCodes;
    }

    public TransportException(String message, TransportErrorCodes transportErrorCodes, HttpStatus httpStatusFromExternalServer) {
        super(message);
        this.transportErrorCodes = transportErrorCodes;
        this.httpStatusFromExternalServer = httpStatusFromExternalServer;
    }

    public TransportException(String message, Throwable throwable, TransportErrorCodes transportErrorCodes) {
        super(message, throwable);
        this.transportErrorCodes = transportErrorCodes;
    }

    public TransportException(String message, Throwable throwable, TransportErrorCodes transportErrorCodes, HttpStatus httpStatusFromExternalServer) {
        super(message, throwable);
        this.transportErrorCodes = transportErrorCodes;
        this.httpStatusFromExternalServer = httpStatusFromExternalServer;
    }

    public TransportErrorCodes getTransportErrorCodes() {
        return transportErrorCodes;
    }

    /**
     * May return null, so callers should check it before reading a status code.
     */
    public HttpStatus getHttpStatusFromExternalServer() {
        return httpStatusFromExternalServer;
    }

    public void setTransportErrorCodes(TransportErrorCodes transportErrorCodes) {
        this.transportErrorCodes = transportErrorCodes;
    }

    public void setHttpStatusFromExternalServer(HttpStatus httpStatusFromExternalServer) {
        this.httpStatusFromExternalServer = httpStatusFromExternalServer;
    }
}
