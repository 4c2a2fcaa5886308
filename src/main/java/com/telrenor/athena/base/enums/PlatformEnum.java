/*
 * Identifies the client platform a request comes from by numeric code; no lookup from code back to
 * a constant is defined here.
 */
package com.telrenor.athena.base.enums;

public enum PlatformEnum {

    FREIGHT_WEB(0),
    FREIGHT_APP(1),
    FREIGHT_ADMIN(5),
    EWB_WEB(10),
    EWB_APP(11),
    FLEET_APP(20)
    ;


    /**
     * Codes are grouped by product family: web and app variants sit next to each other, and blocks
     * start at 0, 10 and 20.
     */
    private int code;

    public int getCode() {return code;}

    PlatformEnum(int code) {
        this.code = code;
    }
}
