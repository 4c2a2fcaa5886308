/*
 * Gives each reason a payment cannot yet complete a numeric code and a message. It also keeps two
 * subsets: reasons that block payment eligibility, and statuses that record which transfer mode
 * was started. All three lists are built on first request and then cached in static fields, so
 * later calls return the same instances. Lookup by code searches the cached full list.
 */
package com.telrenor.athena.base.enums;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * This is just to explain why the payment status is not eligible for completion
 */
public enum PaymentStatusDetailedEnum {

    SUPPLER_PHYSICALLY_UNVERIFIED(9, "Supplier is not physically verified"),
    AWAITING_DEMAND_SUPPLY_STATUS_ACCEPTANCE(11, "Demand Supply Status is not accepted for this demand"),
    TRUCK_DETAIL_ABSENT(12, "Truck details are mandatory"),
    AWAITING_TDS(13, "Awaiting TDS declaration"),
    VERY_OLD_PAYMENT(14, "Very old payment, hence not being released"),
    LOADING_TIME_IN_FUTURE(15, "Loading time is greater than current time"),
    SUPPLIER_USER_INVALID(16, "Supplier user status is either invalid or inactive"),
    TRACKING_NOT_ENABLED(17, "Tracking not enabled"),
    AWAITING_KYC(18, "KYC pending"),
    POD_UNAPPROVED(19, "Pod Not approved for this demand"),
    IMPS_INITIATED(21, "Payment Initiated with IMPS Mode"),
    NEFT_INITIATED(22, "Payment Initiated with NEFT Mode"),
    DL_UNVERIFIED(23, "Driving License is not verified"),
    RC_UNVERIFIED(24, "Registration Certificate is not verified"),
    PLACEMENT_NOT_CONFIRMED(25, "Pilot phone no. confirmation pending");

    private Integer code;
    private String value;

    /**
     * Each list is null until its getter first runs. Arrays.asList gives a fixed size, so add and
     * remove throw. Callers must not replace elements, because the same instance is handed to
     * every later caller.
     */
    private static List<PaymentStatusDetailedEnum> ineligiblePaymentStatusList = null;
    private static List<PaymentStatusDetailedEnum> paymentModeRelatedStatusList = null;
    private static List<PaymentStatusDetailedEnum> paymentStatusDetailedEnums = null;

    /**
     * Streams the cached full list in declaration order. x.code.equals(null) is false, so a null
     * or unknown code gives an empty Optional. Codes 10 and 20 are unused.
     */
    public static Optional<PaymentStatusDetailedEnum> findById(Integer code) {
        return PaymentStatusDetailedEnum.getAll().stream()
                .filter((x)-> x.code.equals(code))
                .findFirst();
    }

    /**
     * Holds nine reasons, codes 11 to 19. It leaves out SUPPLER_PHYSICALLY_UNVERIFIED (9), the two
     * mode statuses (21, 22) and the verification and placement reasons (23 to 25), so membership
     * alone does not say whether a status is in this group.
     */
    public static List<PaymentStatusDetailedEnum> getIneligiblePaymentStatusList() {
        if(Objects.isNull(ineligiblePaymentStatusList)) {
            ineligiblePaymentStatusList = Arrays.asList(
                    PaymentStatusDetailedEnum.AWAITING_DEMAND_SUPPLY_STATUS_ACCEPTANCE,
                    PaymentStatusDetailedEnum.TRUCK_DETAIL_ABSENT,
                    PaymentStatusDetailedEnum.AWAITING_TDS,
                    PaymentStatusDetailedEnum.VERY_OLD_PAYMENT,
                    PaymentStatusDetailedEnum.LOADING_TIME_IN_FUTURE,
                    PaymentStatusDetailedEnum.SUPPLIER_USER_INVALID,
                    PaymentStatusDetailedEnum.TRACKING_NOT_ENABLED,
                    PaymentStatusDetailedEnum.AWAITING_KYC,
                    PaymentStatusDetailedEnum.POD_UNAPPROVED
            );
        }
        return ineligiblePaymentStatusList;
    }

    /**
     * Only IMPS_INITIATED and NEFT_INITIATED, the statuses that record which transfer mode was
     * started, not a reason payment is blocked.
     */
    public static List<PaymentStatusDetailedEnum> getPaymentModeRelatedStatusList() {
        if(Objects.isNull(paymentModeRelatedStatusList)) {
            paymentModeRelatedStatusList = Arrays.asList(
                    PaymentStatusDetailedEnum.IMPS_INITIATED,
                    PaymentStatusDetailedEnum.NEFT_INITIATED
            );
        }
        return paymentModeRelatedStatusList;
    }

    /**
     * Caches values() as a list once, so later calls avoid copying the array that values() returns
     * each time.
     */
    public static List<PaymentStatusDetailedEnum> getAll() {
        if(Objects.isNull(paymentStatusDetailedEnums)) {
            paymentStatusDetailedEnums = Arrays.asList(PaymentStatusDetailedEnum.values());
        }
        return paymentStatusDetailedEnums;
    }

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    PaymentStatusDetailedEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }
}
