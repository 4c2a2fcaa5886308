/*
 * Pairs each field user type with a numeric id and a separate order value, and resolves types by
 * id.
 */
package com.telrenor.athena.base.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum FieldUserTypeEnum {
    ZM(1, 1),
    RM(0, 10),
    CLM(2, 100),
    TSM(4, 1000),
    TDM(5, 1000),
    SA(3, 10000),
    FOS(6, 10000),
    IM(7, 0),
    CBM(8, 100),
    BDO(9, 5000),
    RAM(10, 500);

    @Getter
    private final int id;
    @Getter
    private final int order;

    /**
     * Scans every constant; an unmatched id returns null, so callers must check it.
     */
    public static FieldUserTypeEnum findById(int id) {
        for (FieldUserTypeEnum fieldUserTypeEnum : FieldUserTypeEnum.values()) {
            if (fieldUserTypeEnum.id == id)
                return fieldUserTypeEnum;
        }
        return null;
    }


}
