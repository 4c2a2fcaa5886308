/*
 * Three fuel vendors, each with a numeric id, name, display name and icon value, looked up by id
 * or by case-insensitive name.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum FuelVendorEnum {
    /*
     * Returning iconUrl as a unicode, which will be front-end specific.
     */
    HPCL(0, "HPCL", "HPCL", "&#xe601;"),
    BPCL(1, "BPCL", "BPCL", "&#xe601;"),
    IOCL(2, "IOCL", "IOCL", "&#xe601;");

    /**
     * Boxed, but findById compares through intValue, so Integer identity never affects the match.
     */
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
     * Compares unboxed int values, so id 1 finds BPCL; a null id or one outside 0 to 2 returns
     * null.
     */
    public static FuelVendorEnum findById(Integer id) {
        if(id != null) {
            for (FuelVendorEnum type : FuelVendorEnum.values()) {
                if (type.getId().intValue() == id.intValue()) {
                    return type;
                }
            }
        }
        return null;
    }
    
    /**
     * Matches the name field ignoring case, so "iocl" returns IOCL; a null or unknown name falls
     * through to null.
     */
    public static FuelVendorEnum getByName(String fuelVendorName){
        for(FuelVendorEnum type: values()) {
            if(StringUtils.equalsIgnoreCase(fuelVendorName, type.name)){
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
