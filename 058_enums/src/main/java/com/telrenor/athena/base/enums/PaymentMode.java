/*
 * Maps payment channels to fixed integer codes 1 to 8 and turns a code back into a constant by
 * scanning values().
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum PaymentMode {

    IMPS(1),
    NEFT(2),
    CASH(3),
    A2A(4),
    FT(5),
    RTGS(6),
    APBS(7),
    ANY(8);

    private int code;

    @Deprecated
    public static PaymentMode getValue(int value) {
        for (PaymentMode e : PaymentMode.values()) {
            if (e.code == value) {
                return e;
            }
        }
        return null;
    }

    /**
     * Wraps getValue so an unknown code such as 9 becomes Optional.empty() instead of null.
     */
    public static Optional<PaymentMode> valueOf(int value) {
        return Optional.ofNullable(PaymentMode.getValue(value));
    }

    public int getCode() {
        return code;
    }

    PaymentMode(int code) {
        this.code = code;
    }
}
