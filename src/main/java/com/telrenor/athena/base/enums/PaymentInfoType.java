/*
 * Classifies payment records by purpose, each with a fixed numeric id. The ids leave gaps, so new
 * values can be slotted in without renumbering.
 */
package com.telrenor.athena.base.enums;

public enum PaymentInfoType {
    ADVANCE(1),
    BALANCE(10),
    CANCELLATION(11),
    TOTAL(20),
    RECONCILIATION(30),
    AUTO_CREDIT_NOTE(40),
    AUTO_DEBIT_NOTE(50),
    MANUAL_CREDIT_NOTE(60),
    MANUAL_DEBIT_NOTE(70),
    PILOT_TRACKING_INCENTIVE(80),
    PILOT_POD_INCENTIVE(81)
    ;

    /**
     * No lookup from id back to a constant is defined, so callers map ids themselves.
     */
    private int id;
    PaymentInfoType(int id){
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
