/*
 * Maps each wallet transfer category to a fixed integer code, finds a category by its code, and
 * picks one of the two fuel categories by comparing two phone numbers.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum SupplyWalletTransferType {

    FUEL(1),
    SELF(2),
    OTHER(3),
    FASTAG(4),
    MOBILE(5),
    AADHAR(6),
    FUEL_SELF(7),
    FUEL_OTHER(8),
    ADVANCE(9),
    BALANCE(10),
    /**
     * Codes are unique but not in declaration order: this constant carries 31, while the ones
     * below resume at 11.
     */
    CANCELLATION(31),
    MONTHLY(11),
    TRIP_ADVANCE(12),
    TRIP_BALANCE(13),
    PRICE_QUOTE(14),
    REQUEST_LOAD(15),
    POD_VERIFICATION(16),
    LOCATION_TRACKING(17),
    RECOVERY(18),
    RATE_CORRECTION(19),
    CROSS_DOCKING_CHARGES(20),
    SETTLEMENT(21),
    DRY_RUN_CHARGES(22),
    DAMAGE_CHARGES(23),
    LATE_DELIVERY_CHARGES(24),
    MISCELLANEOUS_CHARGES(25),
    PILOT_TRANSFER(26),
    DIRECTPAY(27),
    SUPPLIER_ABSCONDING(28),
    WAREHOUSE_CHARGES(29),
    LOADING_UNLOADING_CHARGES(30),

    ;

    private Integer code;

    SupplyWalletTransferType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument; a null or unknown code gives an empty Optional, not null.
     */
    public static Optional<SupplyWalletTransferType> getValue(Integer value) {
        for (SupplyWalletTransferType e : values()) {
            if (e.code.equals(value)) return Optional.of(e);
        }
        return Optional.empty();
    }

    /**
     * The comparison is exact and case-sensitive, so identical numbers give FUEL_SELF and anything
     * else gives FUEL_OTHER; the remitter number must be non-null.
     */
    public static SupplyWalletTransferType getFuelTransferType(String remitterPhoneNo, String beneficiaryPhoneNo) {
        if (remitterPhoneNo.equals(beneficiaryPhoneNo)) {
            return FUEL_SELF;
        } else {
            return FUEL_OTHER;
        }
    }

}
