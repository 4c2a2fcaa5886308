/*
 * Fixed set of FASTag providers, each with an integer id, a display name and an icon URL. Lookups
 * go by id or by case-insensitive display name and return null on no match. A separate list holds
 * the subset offered for MOPS.
 */
package com.telrenor.athena.base.enums;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum FastagProviderEnum {
    ICICI(1, "ICICI", "https://cdn.example/icons/bank/icici.png"),
    IDFC(2, "IDFC", "https://cdn.example/icons/bank/idfc.png"),
    RIVIGO(3, "RIVIGO", "https://cdn.example/icons/bank/own.png");

    /**
     * Holds ICICI and IDFC only, so RIVIGO is left out; Arrays.asList gives a fixed-size list.
     */
    public static List<FastagProviderEnum> getFastagProviderForMOPS = Arrays.asList(ICICI, IDFC);

    public static FastagProviderEnum findById(Integer id) {
        if (id != null) {
            for (FastagProviderEnum type : FastagProviderEnum.values()) {
                // Comparing int values rather than Integer references makes ids above the Integer
                // cache range still match.
                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
            }
        }
        // Reached for a null id or one not in 1 to 3.
        return null;
    }

    public static FastagProviderEnum getByName(String providerName) {
        for (FastagProviderEnum type : FastagProviderEnum.values()) {
            // equalsIgnoreCase is null-safe, so a null name matches nothing and yields null, while
            // "idfc" returns IDFC.
            if (StringUtils.equalsIgnoreCase(providerName, type.displayName)) {
                return type;
            }
        }
        return null;
    }

    public Integer getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    private Integer id;

    public String getIconUrl() {
        return iconUrl;
    }

    private String displayName;

    private String iconUrl;

    FastagProviderEnum(Integer id, String displayName, String iconUrl) {
        this.id = id;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }
}
