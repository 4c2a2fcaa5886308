/*
 * Marks a feature as internal, code 0, or external, code 1.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

@Getter
public enum FeatureTypeEnum {

    INTERNAL(0),
    EXTERNAL(1);

    private Integer code;

    FeatureTypeEnum(Integer val) {
        this.code = val;
    }

    /**
     * Instance method that does not use its receiver; it scans every constant and returns null
     * when no code matches.
     */
    FeatureTypeEnum getByCode(int code) {
        for (FeatureTypeEnum featureTypeEnum : FeatureTypeEnum.values()) {
            if (featureTypeEnum.getCode().equals(code)) {
                return featureTypeEnum;
            }
        }
        return null;
    }
}
