/*
 * Insurance claim statuses for demand, each with a numeric code that steps by 10 and a display
 * label, plus a lookup from code.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Getter
public enum DemandInsuranceClaimStatusEnum {
    CAN_CLAIM(0, "Can claim"),
    PENDING(10, "Pending"),
    APPROVED(20, "Approved"),
    REJECTED(30, "Rejected"),
    EXPIRED(40, "Expired");

    /**
     * Scans the constants using Integer.equals. A null or unknown code matches nothing, is logged
     * at info level and returns null; for example, 20 gives APPROVED and 25 gives null.
     */
    public static DemandInsuranceClaimStatusEnum findById(Integer code) {

        for (DemandInsuranceClaimStatusEnum item : DemandInsuranceClaimStatusEnum.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        log.info("No insurance claim status enum found for code {}",code);
        return null;

    }

    private Integer code;
    private String value;

    DemandInsuranceClaimStatusEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }
}
