/*
 * Maps integer KYC codes to statuses with display descriptions, and getFromCode turns a stored
 * code back into its constant. The codes do not follow declaration order: REJECTED is 1 but is
 * declared last.
 */
package com.telrenor.athena.base.common;

public enum KYCStatus {
    NOT_INITIATED(0, "Not initiated"),
    PENDING(10, "Pending"),
    ERRORS(100, "Errors"),
    COMPLETED(1000, "Completed"),
    REJECTED(1, "Rejected");

    private int code;
    private String description;

    KYCStatus(int code) {
        KYCStatus kycStatus = getFromCode(code);
        this.code = code;
        this.description = kycStatus.getDescription();
    }

    KYCStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code matches, so
     * getFromCode(1) gives REJECTED; any code other than 0, 1, 10, 100 or 1000 throws
     * IllegalArgumentException.
     */
    public static KYCStatus getFromCode(int code) {
        for (KYCStatus kycStatus : KYCStatus.values()) {
            if (kycStatus.getCode() == code) {
                return kycStatus;
            }
        }
        throw new IllegalArgumentException("Invalid code provided");
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
