/*
 * Education levels, each with an integer code from 1 to 4 and a display label, plus a lookup from
 * code.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

@Getter
public enum EducationLevelEnum {

    SCHOOL_DROPOUT(1, "School Passout"),
    TENTH_PASS(2, "10th Pass"),
    TWELFTH_PASS(3, "12th Pass"),
    GRADUATE_AND_ABOVE(4, "Graduate And Above");

    private final Integer code;
    private final String educationLevel;

    EducationLevelEnum(Integer code, String educationLevel) {
        this.code = code;
        this.educationLevel = educationLevel;
    }

    /**
     * The int argument is boxed for Integer.equals, so values match by number. Any code outside 1
     * to 4 returns null; for example, 3 gives TWELFTH_PASS and 0 gives null.
     */
    public static EducationLevelEnum getByCode(int code) {
        for (EducationLevelEnum educationLevelEnum : values()) {
            if (educationLevelEnum.getCode().equals(code)) {
                return educationLevelEnum;
            }
        }
        return null;
    }
}
