/*
 * Maps three field user kinds to integer ids; findById looks an id up by a linear scan of
 * values().
 */
package com.telrenor.athena.base.enums;

public enum FieldUserTypeEnum {
    RM(0), CLM(2), SA(3);
    private final int id;

    FieldUserTypeEnum(int id) { this.id = id; }

    public  static FieldUserTypeEnum findById(int id) {
        for(FieldUserTypeEnum t : values()) {
            if(t.id == id) {
                return t;
            }
        }
        // Unmatched ids such as 1 return null.
        return null;
    }

    public int getId() { return id; }
}
