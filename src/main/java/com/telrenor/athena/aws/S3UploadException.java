/*
 * Checked exception with a message, thrown by S3ServiceImpl when an uploaded file is empty.
 */
package com.telrenor.athena.aws;

public class S3UploadException extends Exception {
    private static final long serialVersionUID = -8194154255414631686L;

    public S3UploadException(String message) {
        super(message);
    }
}
