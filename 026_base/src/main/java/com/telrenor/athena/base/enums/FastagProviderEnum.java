/*
 * Lists FASTag providers, each with a numeric id and a display name, and finds a provider from
 * either value. Both lookups scan the constants in declaration order and return null when nothing
 * matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum FastagProviderEnum {

    ICICI(1, "ICICI"),
    IDFC(2, "IDFC");


    Integer id;
    String displayName;

    public static FastagProviderEnum findById(Integer id) {
        if (id != null) {
            for (FastagProviderEnum type : FastagProviderEnum.values()) {
                // Compares unboxed ints, so equal ids held in distinct Integer objects still
                // match; a null id skips the loop and yields null.
                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
            }
        }
        return null;
    }

    public static FastagProviderEnum getByName(String providerName) {
        for (FastagProviderEnum type : FastagProviderEnum.values()) {
            // Ignores case, so "icici" finds ICICI; a null name matches no constant.
            if (StringUtils.equalsIgnoreCase(providerName, type.displayName)) {
                return type;
            }
        }
        return null;
    }

    private FastagProviderEnum(Integer id, String displayName) {
        this.id = id;
        this.displayName = displayName;

    }
}
