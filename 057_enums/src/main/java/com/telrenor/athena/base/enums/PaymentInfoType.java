/*
 * Payment information kinds, each carrying a fixed integer id returned by getId.
 */
package com.telrenor.athena.base.enums;

public enum  PaymentInfoType {
    ADVANCE(1), BALANCE(10), TOTAL(20), RECONCILIATION(30), CREDIT_NOTE(40), DEBIT_NOTE(50);
    private int id;

    public int getId() {
        return id;
    }
    PaymentInfoType(int id) {
        this.id = id;
    }
}
