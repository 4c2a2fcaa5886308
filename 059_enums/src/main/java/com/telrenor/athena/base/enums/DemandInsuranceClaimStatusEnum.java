/*
 * Lists the four claim states, each pairing a numeric code with a label, and maps a code back to
 * its constant by scanning values(), logging and returning null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum DemandInsuranceClaimStatusEnum {

    CAN_CLAIM(0, "Can claim"),
    PENDING(10, "Pending"),
    APPROVED(20, "Approved"),
    REJECTED(30, "Rejected");

    private static final Logger log = LoggerFactory.getLogger(DemandInsuranceClaimStatusEnum.class);

    private Integer code;
    private String value;

    public static DemandInsuranceClaimStatusEnum findById(Integer code) {
        for (DemandInsuranceClaimStatusEnum item : DemandInsuranceClaimStatusEnum.values()) {
            // Value comparison via equals: a null code matches nothing and returns null;
            // findById(20) yields APPROVED.
            if(item.code.equals(code)) {
                return item;
            }
        }
        log.info("No insurance claim status enum found for code {}",code);
        return null;

    }

    public Integer getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    private DemandInsuranceClaimStatusEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

}
