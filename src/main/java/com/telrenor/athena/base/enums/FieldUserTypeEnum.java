/*
 * Pairs each field user role with a numeric id and an order weight, and maps an id back to its
 * role.
 */
package com.telrenor.athena.base.enums;

public enum FieldUserTypeEnum {

    ZM(1,1),
    RM(0,10),
    CLM(2,100),
    TSM(4,1000),
    TDM(5,1000),
    SA(3,10000),
    FOS(6,10000),
    IM(7,0),
    CBM(8,100),
    BDO(9,5000),
    RAM(10,500),
    SRM(11,10000),
    SP(12,1000);


    private final int id;

    private final int order;

    FieldUserTypeEnum(int id,int order) {
        this.id = id;
        this.order = order;
    }

    /**
     * Scans the constants in declaration order and returns null for an unknown id, so callers must
     * check. Ids are unique, but order values repeat (TSM and TDM are both 1000), so order cannot
     * stand in for id.
     */
    public static FieldUserTypeEnum findById(int id) {
        for (FieldUserTypeEnum fieldUserTypeEnum : FieldUserTypeEnum.values()) {
            if (fieldUserTypeEnum.id == id) {
                return fieldUserTypeEnum;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }
}
