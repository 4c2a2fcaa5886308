/*
 * The kinds of error a TransportException is tagged with, each with a readable description. The
 * adapter maps failures that have no HTTP response to UNKNOWN_EXCEPTION.
 */
package com.telrenor.athena.base.exception;

public enum TransportErrorCodes {
    URL_MISSING("Url is missing"),
    INPUT_MISSING("Input is missing"),
    REQUEST_TYPE_ERROR_EXCEPTION("Request type is not supported"),
    HTTP_CLIENT_ERROR_EXCEPTION("HTTP client error (4xx)"),
    HTTP_SERVER_ERROR_EXCEPTION("HTTP server error (5xx)"),
    REST_CLIENT_RESPONSE_EXCEPTION("Rest client response error"),
    UNKNOWN_HTTP_EXCEPTION("Unknown HTTP error"),
    UNKNOWN_EXCEPTION("Unknown error");

    private final String description;

    TransportErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
