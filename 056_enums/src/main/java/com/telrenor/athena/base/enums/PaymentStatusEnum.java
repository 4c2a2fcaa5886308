/*
 * Maps each overall payment status to a numeric code and a display text. The codes are spaced
 * apart (0 to 500) and are read back through findById. Helper methods return code lists for user
 * actions and pending states.
 */
package com.telrenor.athena.base.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * Represents single table to map payment status with corresponding code.
 */
@Slf4j
public enum  PaymentStatusEnum {

    NOT_INITIATED(0, "Not Initiated"),
    ON_HOLD(5, "On hold"),
    CURRENTLY_INELIGIBLE(8, "Currently ineligible for payment"),
    INITIATED(10, "Initiated"),
    PENDING(20, "Pending"),
    COMPLETED(50, "Completed"),
    /**
     * Deprecated constants are still returned by findById and getAll.
     */
    @Deprecated
    FAILED(100, "Failed"),
    VERIFICATION_PENDING(200, "Verification pending"),
    CANCELLED(300, "Cancelled"),
    @Deprecated
    EXPIRED(500, "Expired");

    private Integer code;
    private String value;

    /**
     * Returns null for an unknown or null code after logging at info level, so callers must check
     * for null.
     */
    public static PaymentStatusEnum findById(Integer code){
        for(PaymentStatusEnum item : PaymentStatusEnum.values()){
            if(item.code.equals(code)){
                return item;
            }
        }

        log.info("No payment status enum found for code {}", code);
        return null;
    }

    /**
     * Returns a new mutable list of codes 10, 20 and 50 on each call.
     */
    public static List<Integer> getValidActionByUser(){
        List<Integer> list = new ArrayList<>(3);
        list.add(PaymentStatusEnum.INITIATED.getCode());
        list.add(PaymentStatusEnum.PENDING.getCode());
        list.add(PaymentStatusEnum.COMPLETED.getCode());
        return list;
    }

    /**
     * Gives codes 0, 10, 20 and 200 in a fixed-size list.
     */
    public static List<Integer> getPendingPaymentStatuses() {
        return Arrays.asList(NOT_INITIATED.getCode(), INITIATED.getCode(), PENDING.getCode(), VERIFICATION_PENDING.getCode());
    }

    public static List<PaymentStatusEnum> getAll() {
        return Arrays.asList(PaymentStatusEnum.values());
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
