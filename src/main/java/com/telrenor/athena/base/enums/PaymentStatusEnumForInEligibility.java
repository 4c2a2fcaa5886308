/*
 * Lists reasons, coded 11 to 17, why a payment is held back, each paired with a message text to
 * show.
 */
package com.telrenor.athena.base.enums;

import java.util.Arrays;
import java.util.Optional;

public enum PaymentStatusEnumForInEligibility {
    
    AWAITING_DEMAND_SUPPLY_STATUS_ACCEPTANCE(11, "Demand Supply Status is not accepted for this demand"),
    TRUCK_DETAIL_ABSENT(12, "Truck details are mandatory"),
    AWAITING_TDS(13, "Awaiting TDS declaration"),
    VERY_OLD_PAYMENT(14, "Very old payment, hence not being released"),
    LOADING_TIME_IN_FUTURE(15, "Loading time is greater than current time"),
    SUPPLIER_USER_INVALID(16, "Supplier user status is either invalid or inactive"),
    TRACKING_NOT_ENABLED(17, "Tracking not enabled"),
    /**
     * The lone semicolon closes the constant list and lets the last constant keep a trailing
     * comma.
     */
    ;

    /**
     * Returns an empty Optional rather than null when nothing matches, so 13 gives AWAITING_TDS
     * while 99 or a null code gives empty.
     */
    public static Optional<PaymentStatusEnumForInEligibility> findById(Integer code) {
        return Arrays.stream(PaymentStatusEnumForInEligibility.values()).filter(x -> x.code.equals(code)).findFirst();
    }

    private Integer code;
    private String value;

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    PaymentStatusEnumForInEligibility(Integer code, String value) {
        this.code = code;
        this.value = value;
    }
}
