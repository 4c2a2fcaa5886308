/*
 * FASTag providers, each with an id, a display name and an icon URL, plus lookups by id and by
 * name that return null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import org.apache.commons.lang3.StringUtils;

@Getter
public enum  FastagProviderEnum {
    ICICI(1, "ICICI", "https://cdn.example/icons/bank/icici.png"),
    IDFC(2, "IDFC", "https://cdn.example/icons/bank/idfc.png"),
    RIVIGO(3, "RIVIGO", "https://cdn.example/icons/bank/in-house.png");

    /**
     * Fixed-size list of the two providers used for MOPS; RIVIGO is not in it.
     */
    public static List<FastagProviderEnum> getFastagProviderForMOPS = Arrays.asList(ICICI, IDFC);

    private Integer id;
    private String displayName;
    private String iconUrl;

    /**
     * Compares the unboxed id with each constant. A null id skips the scan and returns null, as
     * does any id outside 1 to 3.
     */
    public static FastagProviderEnum findById(Integer id) {
        if (id != null) {
            for (FastagProviderEnum type : values()) {
                if (type.id == id.intValue()) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * StringUtils makes the match case-insensitive and null-safe, so "idfc" returns IDFC and null
     * returns null.
     */
    public static FastagProviderEnum getByName(String providerName) {
        for (FastagProviderEnum type : values()) {
            if (StringUtils.equalsIgnoreCase(providerName, type.displayName)) {
                return type;
            }
        }
        return null;
    }

    FastagProviderEnum(Integer id, String displayName, String iconUrl) {
        this.id = id;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }

}
