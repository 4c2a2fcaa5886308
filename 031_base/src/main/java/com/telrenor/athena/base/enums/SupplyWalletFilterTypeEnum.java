/*
 * Lists the wallet transaction categories used to filter transactions, each with a numeric code
 * and a label, and Lombok adds getters for them.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

@Getter
public enum SupplyWalletFilterTypeEnum {

    ADVANCE(1, "Advance received", ""),
    BALANCE(2, "Balance received", ""),
    CASHBACK(3, "Cashback", ""),
    FUEL_VOUCHER(4, "Fuel voucher", ""),
    FASTAG(5, "FASTag", ""),
    OTBA(6, "Other bank account", ""),
    OWBA(7, "Own bank account", ""),
    TDS(8, "TDS", ""),
    REFUND(9, "Refund", "");

    /**
     * Codes are unique and run from 1 to 9 in declaration order.
     */
    private Integer code;

    private String displayName;

    private String iconUrl;

    SupplyWalletFilterTypeEnum(Integer code, String displayName, String iconUrl) {
        this.code = code;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }
}
