/*
 * Defines wallet transfer kinds, each tied to a fixed numeric code. getValue maps a stored code
 * back to its constant, and getFuelTransferType picks one of the two fuel kinds by comparing phone
 * numbers.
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
    MONTHLY(11),
    TRIP_ADVANCE(12),
    TRIP_BALANCE(13),
    PRICE_QUOTE(14),
    REQUEST_LOAD(15),
    RECOVERY(16),
    RATE_CORRECTION(17),
    CROSS_DOCKING_CHARGES(18),
    SETTLEMENT(19),
    DRY_RUN_CHARGES(20),
    DAMAGE_CHARGES(21),
    LATE_DELIVERY_CHARGES(22),
    MISCELLANEOUS_CHARGES(23)
    ;

    private Integer code;

    public static Optional<SupplyWalletTransferType> getValue(final Integer value) {
        for (final SupplyWalletTransferType e : SupplyWalletTransferType.values()) {
            // Every constant has a non-null code, so a null or unknown value matches none and
            // yields Optional.empty(), e.g. 24 gives empty.
            if (e.code.equals(value)) {
                return Optional.of(e);
            }
        }
        return Optional.empty();
    }

    public static SupplyWalletTransferType getFuelTransferType(final String remitterPhoneNo, final String beneficiaryPhoneNo) {
        // Uses an exact string match and throws if remitterPhoneNo is null; "98" against "98"
        // gives FUEL_SELF.
        if(remitterPhoneNo.equals(beneficiaryPhoneNo)){
            return FUEL_SELF;
        }else{
            return FUEL_OTHER;
        }
    }

    public Integer getCode() {
        return code;
    }

    SupplyWalletTransferType(final Integer code) {
        this.code = code;
    }
}
