/*
 * Distinguishes feature phones (code 1) from smartphones (code 2) and maps a numeric code back to
 * its constant.
 */
package com.telrenor.athena.base.enums;

public enum MobileTypeEnum {

    FEATURE_PHONE(1, "Feature Phone"),
    SMART_PHONE(2,"Smart Phone");

    private final Integer code;
    private final String mobileType;

    MobileTypeEnum(Integer code, String mobileType) {
        this.code = code;
        this.mobileType = mobileType;
    }

    /**
     * The int argument is autoboxed for Integer.equals, so values are compared numerically.
     * getByCode(2) returns SMART_PHONE, and any code other than 1 or 2 returns null.
     */
    public static MobileTypeEnum getByCode(int code) {
        for(MobileTypeEnum mobileTypeEnum : MobileTypeEnum.values()) {
            if(mobileTypeEnum.getCode().equals(code)) {
                return mobileTypeEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getMobileType() {
        return mobileType;
    }
}
