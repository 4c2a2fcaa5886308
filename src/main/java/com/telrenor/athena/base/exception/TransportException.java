/*
 * Checked exception for failed transport calls that records the request path, a
 * TransportErrorCodes value and an optional HttpStatus, and folds them into one multi-line
 * message. The constructors without a path delegate to the path-taking ones with a null path. The
 * status is the only mutable state, and it can be set after construction. Two getter/setter pairs
 * read and write that same status field.
 */
package com.telrenor.athena.base.exception;

import org.springframework.http.HttpStatus;

public class TransportException extends Exception {

    private final String requestPath;
    private final TransportErrorCodes transportErrorCodes;
    /**
     * Not final because both setters can change it; it stays null unless a status-taking
     * constructor or a setter supplies one.
     */
    private HttpStatus httpStatus;

    /**
     * Constructors without an HttpStatus leave the status null, so getMessage then leaves out the
     * status line.
     */
    public TransportException(String requestPath, Throwable cause, TransportErrorCodes transportErrorCodes) {
        super(cause);
        this.requestPath = requestPath;
        this.transportErrorCodes = transportErrorCodes;
    }

    public TransportException(String requestPath, Throwable cause, TransportErrorCodes transportErrorCodes,
            HttpStatus httpStatus) {
        super(cause);
        this.requestPath = requestPath;
        this.transportErrorCodes = transportErrorCodes;
        this.httpStatus = httpStatus;
    }

    public TransportException(String requestPath, String message, TransportErrorCodes transportErrorCodes) {
        super(message);
        this.requestPath = requestPath;
        this.transportErrorCodes = transportErrorCodes;
    }

    public TransportException(String requestPath, String message, TransportErrorCodes transportErrorCodes,
            HttpStatus httpStatus) {
        super(message);
        this.requestPath = requestPath;
        this.transportErrorCodes = transportErrorCodes;
        this.httpStatus = httpStatus;
    }

    public TransportException(String requestPath, String message, Throwable cause,
            TransportErrorCodes transportErrorCodes) {
        super(message, cause);
        this.requestPath = requestPath;
        this.transportErrorCodes = transportErrorCodes;
    }

    public TransportException(String requestPath, String message, Throwable cause,
            TransportErrorCodes transportErrorCodes, HttpStatus httpStatus) {
        super(message, cause);
        this.requestPath = requestPath;
        this.transportErrorCodes = transportErrorCodes;
        this.httpStatus = httpStatus;
    }

    /**
     * Passes a null path, so getMessage starts from an empty string and the first appended line
     * begins with a newline.
     */
    public TransportException(Throwable cause, TransportErrorCodes transportErrorCodes) {
        this(null, cause, transportErrorCodes);
    }

    public TransportException(Throwable cause, TransportErrorCodes transportErrorCodes, HttpStatus httpStatus) {
        this(null, cause, transportErrorCodes, httpStatus);
    }

    public TransportException(String message, TransportErrorCodes transportErrorCodes) {
        this(null, message, transportErrorCodes);
    }

    public TransportException(String message, TransportErrorCodes transportErrorCodes, HttpStatus httpStatus) {
        this(null, message, transportErrorCodes, httpStatus);
    }

    @Override
    public String getMessage() {
        // Each part is added only when it is non-null. Example: path "/orders", a status, a code
        // and message "boom" give "/orders", then the status line, then the code description line,
        // then "boom", separated by newlines.
        String message = requestPath != null ? requestPath : "";
        if (httpStatus != null) {
            message += "\nHTTP status: " + httpStatus;
        }
        if (transportErrorCodes != null) {
            message += "\nTransportErrorCode: " + transportErrorCodes.getDescription();
        }

        // For cause-only constructors, Throwable stores the cause's toString() as its detail
        // message, so the cause's text still appears here.
        String defaultMessage = super.getMessage();
        if (defaultMessage != null) {
            message += "\n" + defaultMessage;
        }

        return message;
    }

    public String getRequestPath() {
        return requestPath;
    }

    public TransportErrorCodes getTransportErrorCodes() {
        return transportErrorCodes;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(HttpStatus httpStatus) {
        this.httpStatus = httpStatus;
    }

    /**
     * Reads the same field as getHttpStatus, so a value set through either setter is seen by both
     * getters.
     */
    public HttpStatus getHttpStatusFromExternalServer() {
        return httpStatus;
    }

    public void setHttpStatusFromExternalServer(HttpStatus httpStatusFromExternalServer) {
        this.httpStatus = httpStatusFromExternalServer;
    }

}
