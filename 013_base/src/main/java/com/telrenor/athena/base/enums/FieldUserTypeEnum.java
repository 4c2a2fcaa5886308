/*
 * Ties three field user kinds to integer ids, with a reverse lookup by id.
 */
package com.telrenor.athena.base.enums;

public enum FieldUserTypeEnum {

    RM(0), CLM(2), SA(3);

    int id;


    FieldUserTypeEnum(int id){
        this.id = id;
    }

    FieldUserTypeEnum findById(int id){
        for (FieldUserTypeEnum fieldUserTypeEnum: FieldUserTypeEnum.values()){
            if (fieldUserTypeEnum.id == id){
                return fieldUserTypeEnum;
            }
        }
        // Id 1 and any other unmatched id give null.
        return null;
    }
}
