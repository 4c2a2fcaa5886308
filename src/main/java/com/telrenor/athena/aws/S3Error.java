/*
 * Checked exception thrown by S3ServiceImpl when required S3 values are empty.
 */
package com.telrenor.athena.aws;

public class S3Error extends Exception {
    private static final long serialVersionUID = 9128534976409468326L;

    public S3Error(String message) {
        super(message);
    }
}
