/*
 * Maps each field user type to a numeric id and a separate order value; findById turns a stored id
 * back into its constant.
 */
package com.telrenor.athena.base.enums;

public enum  FieldUserTypeEnum {

    ZM(1, 1),
    RM(0, 10),
    CLM(2, 100),
    TSM(4, 1000),
    TDM(5, 1000),
    SA(3, 10000),
    FOS(6, 10000),
    IM(7,0);

    private final int id;
    private final int order;

    FieldUserTypeEnum(int id, int order) {
        this.id = id;
        this.order = order;
    }

    /**
     * Scans values() in declaration order and returns null for an unknown id such as 8, so callers
     * must check the result.
     */
    public static FieldUserTypeEnum findById(int id) {
         for (FieldUserTypeEnum tp : FieldUserTypeEnum.values()) {
            if (tp.id == id) return tp;
        }
        return null;
    }


    public int getId() {
        return this.id;
    }

    public int getOrder() {
        return order;
    }
}
