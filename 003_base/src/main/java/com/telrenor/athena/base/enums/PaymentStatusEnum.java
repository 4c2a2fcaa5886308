/*
 * Maps numeric payment status codes to display labels and offers lookup by code plus fixed code
 * lists for status groups. Each constant pairs a code with a label. findById scans the constants
 * in declaration order, and the two list methods build a new mutable list on every call, so
 * callers may change what they get back.
 */
package com.telrenor.athena.base.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@AllArgsConstructor
public enum PaymentStatusEnum {
    NOT_INITIATED(0,"Not Initiated"),
    ON_HOLD(5, "On hold"),
    AWAITING_KYC(8, "KYC pending"),
    INITIATED(10,"Initiated"),
    PENDING(20, "Pending"),
    COMPLETED(50,  "Completed"),
    @Deprecated FAILED(100,  "Failed"),
    VERIFICATION_PENDING(200, "Verification pending"),
    CANCELLED(300, "Cancelled"),
    @Deprecated EXPIRED(500, "Expired");

    private static final Logger log = LoggerFactory.getLogger(PaymentStatusEnum.class);
    @Getter
    private Integer code;
    @Getter
    private String value;

    /**
     * Compares with equals on the boxed Integer, so a null code matches nothing, gets logged and
     * returns null; for example 20 returns PENDING and 7 returns null.
     */
    public static PaymentStatusEnum findById(Integer code) {

        for(PaymentStatusEnum item : PaymentStatusEnum.values()) {
            if(item.code.equals(code))
                return item;
        }

        log.info("No payment status enum found for code {}", code);
        return null;
    }

    /**
     * Returns the codes 10, 20 and 50 in that order.
     */
    public static List<Integer> getValidActionByUser() {

        List<Integer> list = new ArrayList<Integer>(3);

        list.add(PaymentStatusEnum.INITIATED.getCode());
        list.add(PaymentStatusEnum.PENDING.getCode());
        list.add(PaymentStatusEnum.COMPLETED.getCode());

        return list;
    }

    public static List<Integer> getPendingPaymentStatuses() {
        return new ArrayList<>(Arrays.asList(//Arrays.asList does not return java.util.ArrayList.
                NOT_INITIATED.getCode(),
                INITIATED.getCode(),
                PENDING.getCode(),
                VERIFICATION_PENDING.getCode()
        ));
    }
}
