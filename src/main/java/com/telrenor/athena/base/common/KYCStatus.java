/*
 * Maps numeric KYC status codes to constants with display text. A null code or null status
 * resolves to NOT_INITIATED, and findById rejects any code that no constant carries.
 */
package com.telrenor.athena.base.common;

public enum KYCStatus
{
    NOT_INITIATED(0, "Not initiated"),
    PENDING(10, "Process"),
    ERRORS(100, "Errors"),
    COMPLETED(1000, "Completed"),
    REJECTED(1, "Rejected");

    private int id;
    private String description;

    /**
     * Scans the constants in declaration order. For example, findById(1) returns REJECTED, while
     * findById(5) throws IllegalArgumentException.
     */
    public static KYCStatus findById(Integer id)
    {
        if(id == null)
        {
            return NOT_INITIATED;
        }
        for (KYCStatus kycStatus : values())
        {
            // The Integer is unboxed here, so the codes are compared by value, not by object
            // identity.
            if (kycStatus.getId() == id)
                return kycStatus;
        }
        throw new IllegalArgumentException("Invalid id provided");
    }

    /**
     * Passes any non-null status through unchanged.
     */
    public static KYCStatus getKycStatus(KYCStatus kycStatus)
    {
        if(kycStatus == null)
        {
            return NOT_INITIATED;
        }
        else
            return kycStatus;
    }

    public int getId()
    {
        return id;
    }

    public String getDescription()
    {
        return description;
    }

    KYCStatus(int id, String description)
    {
        this.id = id;
        this.description = description;
    }
}
