/*
 * Lists payment lifecycle states with a numeric code and a label. It resolves a code to a state,
 * logging when none matches, and groups codes for user actions and for pending payments. The full
 * list of states is cached after first use.
 */
package com.telrenor.athena.base.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum PaymentStatusEnum {
    NOT_INITIATED(0, "Not Initiated"),
    ON_HOLD(5, "On hold"),
    CURRENTLY_INELIGIBLE(8, "Currently ineligible for payment"),
    INITIATED(10, "Initiated"),
    PENDING(20, "Pending"),
    COMPLETED(50, "Completed"),
    FAILED(100, "Failed"),
    VERIFICATION_PENDING(200, "Verification pending"),
    TO_BE_RECONCILED(201, "To be reconciled"),
    REFUND(210, "refund"),
    CANCELLED(300, "Cancelled"),
    EXPIRED(500, "Expired");

    /**
     * Used only to record lookups that find no state.
     */
    private static final Logger log = LoggerFactory.getLogger(PaymentStatusEnum.class);

    private Integer code;
    private String value;


    /**
     * Built by getAll on first call and shared after that.
     */
    private static List<PaymentStatusEnum> paymentStatusEnumList = null;

    /**
     * Scans in declaration order. A null or unknown code is logged at info level and returns null,
     * so callers must check the result.
     */
    public static PaymentStatusEnum findById(Integer code) {
        for (PaymentStatusEnum item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        log.info("No payment status enum found for code {}", code);
        return null;
    }

    /**
     * Returns a new mutable list on each call holding codes 10, 20 and 50 (initiated, pending,
     * completed).
     */
    public static List<Integer> getValidActionByUser() {
        List<Integer> list = new ArrayList<>(3);
        list.add(PaymentStatusEnum.INITIATED.getCode());
        list.add(PaymentStatusEnum.PENDING.getCode());
        list.add(PaymentStatusEnum.COMPLETED.getCode());
        return list;
    }
    public static List<Integer> getPendingPaymentStatuses() {
        // Codes 0, 10, 20 and 200. The list has a fixed size but is new on each call.
        return Arrays.asList(NOT_INITIATED.getCode(), INITIATED.getCode(), PENDING.getCode(), VERIFICATION_PENDING.getCode());
    }

    /**
     * Returns the same cached list on every call after the first, so callers must not modify it.
     */
    public static List<PaymentStatusEnum> getAll() {
        if(Objects.isNull(paymentStatusEnumList)) {
            paymentStatusEnumList = Arrays.asList(PaymentStatusEnum.values());
        }
        return paymentStatusEnumList;
    }

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    PaymentStatusEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }
}
