package com.telrenor.athena.queue.exception;

/**
 * Exception for failure scenarios during publishing messages
 */
public class PublishFailedException extends Throwable {

    /**
     * Only wraps a cause; the message becomes the cause's toString, or null for a null cause.
     */
    public PublishFailedException(Exception e) {
        super(e);
    }
}
