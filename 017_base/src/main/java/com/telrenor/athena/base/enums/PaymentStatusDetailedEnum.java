/*
 * Detailed payment status codes, each with a message. Codes 11 to 18 give reasons a payment is
 * held back, and codes 21 and 22 record the transfer mode a payment was started with. Static
 * getters return these groups as lists that are built on first call and then kept in static
 * fields. findById maps a stored code back to its constant.
 */
package com.telrenor.athena.base.enums;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public enum PaymentStatusDetailedEnum {
    AWAITING_DEMAND_SUPPLY_STATUS_ACCEPTANCE(11, "Demand Supply Status is not accepted for this demand"),
    TRUCK_DETAIL_ABSENT(12, "Truck details are mandatory"),
    AWAITING_TDS(13, "Awaiting TDS declaration"),
    VERY_OLD_PAYMENT(14, "Very old payment, hence not being released"),
    LOADING_TIME_IN_FUTURE(15, "Loading time is greater than current time"),
    SUPPLIER_USER_INVALID(16, "Supplier user status is either invalid or inactive"),
    TRACKING_NOT_ENABLED(17, "Tracking not enabled"),
    AWAITING_KYC(18, "KYC pending"),

    IMPS_INITIATED(21, "Payment Initiated with IMPS Mode"),
    NEFT_INITIATED(22, "Payment Initiated with NEFT Mode");

    private Integer code;
    private String value;
    /**
     * Null until the matching getter first runs; after that the getter returns the same list
     * instance on every call.
     */
    private static List<PaymentStatusDetailedEnum> ineligiblePaymentStatusList = null;
    private static List<PaymentStatusDetailedEnum> paymentModeRelatedStatusList = null;
    private static List<PaymentStatusDetailedEnum> paymentStatusDetailedEnums = null;

    /**
     * Compares with equals on the boxed code, so findById(22) gives NEFT_INITIATED, while a null
     * or unknown code gives an empty Optional rather than an exception.
     */
    public static Optional<PaymentStatusDetailedEnum> findById(Integer code) {
        return Arrays.stream(PaymentStatusDetailedEnum.values()).filter(x -> x.code.equals(code)).findFirst();
    }

    public static List<PaymentStatusDetailedEnum> getIneligiblePaymentStatusList() {
        if (Objects.isNull(ineligiblePaymentStatusList)) {
            // Arrays.asList gives a fixed-size list, so callers that try to add or remove entries
            // get UnsupportedOperationException.
            ineligiblePaymentStatusList = Arrays.asList(AWAITING_DEMAND_SUPPLY_STATUS_ACCEPTANCE, TRUCK_DETAIL_ABSENT, AWAITING_TDS, VERY_OLD_PAYMENT,
                    LOADING_TIME_IN_FUTURE, SUPPLIER_USER_INVALID, TRACKING_NOT_ENABLED, AWAITING_KYC);
        }
        return ineligiblePaymentStatusList;
    }

    public static List<PaymentStatusDetailedEnum> getPaymentModeRelatedStatusList() {
        if (Objects.isNull(paymentModeRelatedStatusList)) {
            // Holds only the two mode statuses, codes 21 and 22, kept apart from the hold reasons.
            paymentModeRelatedStatusList = Arrays.asList(IMPS_INITIATED, NEFT_INITIATED);
        }
        return paymentModeRelatedStatusList;
    }

    public static List<PaymentStatusDetailedEnum> getAll() {
        if (Objects.isNull(paymentStatusDetailedEnums)) {
            // Holds every constant in declaration order: codes 11 to 18, then 21 and 22.
            paymentStatusDetailedEnums = Arrays.asList(PaymentStatusDetailedEnum.values());
        }
        return paymentStatusDetailedEnums;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getValue() {
        return this.value;
    }

    PaymentStatusDetailedEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

}
