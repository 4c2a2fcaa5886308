/*
 * Pairs each KYC status with a fixed integer code, which does not follow declaration order:
 * REJECTED is 1.
 */
package com.telrenor.athena.base.common;

public enum KYCStatus {
    NOT_INITIATED(0),
    PENDING(10),
    ERRORS(100),
    COMPLETED(1000) ,
    REJECTED(1) ;

    private int code;

    private KYCStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
