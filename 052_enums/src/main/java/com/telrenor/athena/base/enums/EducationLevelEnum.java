/*
 * Maps each education level to a numeric code and a display label, with a linear lookup from code
 * back to its constant.
 */
package com.telrenor.athena.base.enums;

public enum EducationLevelEnum {

    SCHOOL_DROPOUT(1, "School Passout"), TENTH_PASS(2, "10th Pass"), TWELFTH_PASS(3, "12th Pass"), GRADUATE_AND_ABOVE(4, "Graduate And Above");

    private Integer code;
    private String educationLevel;

    EducationLevelEnum(Integer code, String educationLevel) {
        this.code = code;
        this.educationLevel = educationLevel;
    }

    /**
     * This is an instance method, so it must be called on some constant; it scans values() in
     * order, e.g. 3 gives TWELFTH_PASS, and any code outside 1 to 4 gives null.
     */
    EducationLevelEnum getByCode(int code) {
        for (EducationLevelEnum educationLevelEnum : EducationLevelEnum.values()) {
            if (educationLevelEnum.getCode().equals(code)) {
                return educationLevelEnum;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getEducationLevel() {
        return educationLevel;
    }
}
