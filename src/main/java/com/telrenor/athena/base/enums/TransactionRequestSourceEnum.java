/*
 * Names three sources of a transaction request, with integer codes 1 to 3.
 */
package com.telrenor.athena.base.enums;

public enum TransactionRequestSourceEnum {
    FUEL(1),
    FASTAG(2),
    WALLET(3),
    ;

    private Integer code;

    TransactionRequestSourceEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
