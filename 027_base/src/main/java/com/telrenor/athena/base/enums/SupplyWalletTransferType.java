/*
 * Names where a supply-wallet transfer goes and maps each kind to an integer code.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum SupplyWalletTransferType {

    FUEL(1),

    SELF(2),

    OTHER(3),

    FASTAG(4),

    MOBILE(5),

    AADHAR(6);

    private Integer code;

    /**
     * Looks up a constant by code. For example, 5 returns MOBILE, while null or 7 returns an empty
     * Optional.
     */
    public static Optional<SupplyWalletTransferType> getValue(Integer value) {
        for (SupplyWalletTransferType e : values()) {
            if (e.code.equals(value)) {
                return Optional.of(e);
            }
        }
        return Optional.empty();

    }

    public Integer getCode() {
        return this.code;
    }

    private SupplyWalletTransferType(Integer code) {
        this.code = code;
    }


}
