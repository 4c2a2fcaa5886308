/*
 * Lists fuel vendors with an id, a name, a display label and an icon address. Two static lookups
 * find a vendor, one by numeric id and one by case-insensitive name, and each returns null when
 * nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum FuelVendorEnum {

    HPCL(0, "HPCL", "HPCL", "https://assets.example/icons/fuel-vendors/HPCL.png"),
    BPCL(1, "BPCL", "BPCL", "https://assets.example/icons/fuel-vendors/BPCL.png"),
    IOCL(2, "IOCL", "IOCL", "https://assets.example/icons/fuel-vendors/IOCL.png"),
    RELIANCE(3, "Reliance", "Reliance", "https://assets.example/icons/fuel-vendors/Reliance.png");

    private Integer id;
    private String name;
    private String displayName;
    private String iconUrl;

    FuelVendorEnum(int id, String name, String displayName, String iconUrl) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }

    /**
     * A null id skips the loop and returns null, so the method never unboxes a null. An id outside
     * 0 to 3 also gives null.
     */
    public static FuelVendorEnum findById(Integer id) {
        if (id != null) {
            for (FuelVendorEnum type : FuelVendorEnum.values()) {
                // Both sides are unboxed to int so the ids are compared by value. Comparing the
                // Integer objects with == would compare references.
                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
            }
        }

        return null;
    }

    /**
     * Matches against name, not displayName. StringUtils.equalsIgnoreCase returns false for a null
     * argument here, so null input falls through and returns null. For example, "reliance" returns
     * RELIANCE.
     */
    public static FuelVendorEnum getByName(String fuelVendorName) {
        for (FuelVendorEnum type : FuelVendorEnum.values()) {
            if (StringUtils.equalsIgnoreCase(fuelVendorName, type.name)) {
                return type;
            }
        }
        return null;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
