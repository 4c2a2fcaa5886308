/*
 * Lists payment transfer modes by numeric code, with ANY as code 0. A code is resolved either to a
 * nullable constant or to an Optional.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum PaymentMode {

    ANY(0),
    IMPS(1),
    NEFT(2),
    CASH(3),
    A2A(4),
    RTGS(5),
    APBS(6),
    WALLET(7)
    ;

    private int code;

    PaymentMode(int code) {
        this.code = code;
    }

    @Deprecated
    public static PaymentMode getValue(int value){
        for (PaymentMode e : PaymentMode.values()) {
            if (e.code==value) {
                return e;
            }
        }
        return null;
    }

    /**
     * Overloads the compiler-generated valueOf(String) by parameter type. It wraps the nullable
     * lookup, so an unknown code becomes Optional.empty().
     */
    public static Optional<PaymentMode> valueOf(int value) {
        return Optional.ofNullable(getValue(value));
    }

    public int getCode() {
        return code;
    }

}
