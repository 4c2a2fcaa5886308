/*
 * Pairs the two trip states with integer codes 5 and 10.
 */
package com.telrenor.athena.base.enums;

public enum TripStatus {

    ONGOING(5),
    COMPLETED(10),
    ;

    private Integer code;

    TripStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
