/*
 * Maps payload classes labelled in MT between a numeric id, a display label, a numeric capacity
 * and a sort position. Its static lookups scan linearly and return null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleWeightEnum {

    /**
     * capacityValue always equals the number in the label, and sortOrder runs from 1 to 24 in
     * declaration order, so sorting by either gives the same sequence. Ids are unique but
     * unordered: TWO_MT is 16 while TWO_POINT_FIVE_MT is 1.
     */
    TWO_MT(16, "2 MT", 2.00D, 1),
    TWO_POINT_FIVE_MT(1, "2.5 MT", 2.50D, 2),
    THREE_MT(17, "3 MT", 3.00D, 3),
    THREE_POINT_FIVE_MT(2, "3.5 MT", 3.50D, 4),
    FOUR_POINT_FIVE_MT(3, "4.5 MT", 4.50D, 5),
    FIVE_MT(18, "5 MT", 5.00D, 6),
    FIVE_POINT_FIVE_MT(4, "5.5 MT", 5.50D, 7),
    SIX_MT(19, "6 MT", 6.00D, 8),
    SEVEN_MT(5, "7 MT", 7.00D, 9),
    EIGHT_MT(6, "8 MT", 8.00D, 10),
    NINE_MT(7, "9 MT", 9.00D, 11),
    TEN_MT(9, "10 MT", 10.00D, 12),
    TWELVE_MT(20, "12 MT", 12.00D, 13),
    THIRTEEN_MT(21, "13 MT", 13.00D, 14),
    FOURTEEN_MT(8, "14 MT", 14.00D, 15),
    FIFTEEN_MT(10, "15 MT", 15.00D, 16),
    SIXTEEN_MT(11, "16 MT", 16.00D, 17),
    TWENTY_MT(12, "20 MT", 20.00D, 18),
    TWENTY_ONE_MT(13, "21 MT", 21.00D,19),
    TWENTY_TWO_MT(22, "22 MT", 22.00D,20),
    TWENTY_FOUR_MT(23, "24 MT", 24.00D,21),
    TWENTY_FIVE_MT(14, "25 MT", 25.00D,22),
    THIRTY_TWO_MT(24, "32 MT", 32.00D,23),
    FORTY_MT(15, "40 MT", 40.00D, 24);

    private Integer id;
    private String displayName;
    /**
     * Numeric form of the label, for example 2.5 for "2.5 MT", so capacities can be compared
     * without parsing displayName.
     */
    private Double capacityValue;
    private Integer sortOrder;

    VehicleWeightEnum(Integer id, String displayName, Double capacityValue, Integer sortOrder) {
        this.id = id;
        this.displayName = displayName;
        this.capacityValue = capacityValue;
        this.sortOrder = sortOrder;
    }

    /**
     * Matches the label ignoring case: "5.5 mt" returns FIVE_POINT_FIVE_MT. Both "5.50 MT" and
     * null return null, because the text must match exactly apart from case.
     */
    public static VehicleWeightEnum getByName(String vehicleWeightName) {
        for (VehicleWeightEnum weight : VehicleWeightEnum.values()) {
            if (StringUtils.equalsIgnoreCase(vehicleWeightName, weight.displayName)) {
                return weight;
            }
        }
        return null;
    }

    /**
     * The null check is needed because the comparison unboxes id. Id 9 returns "10 MT".
     */
    public static String getNameById(Integer id) {
        if(id!=null) {
            for (VehicleWeightEnum type : VehicleWeightEnum.values()) {
                if (type.id.intValue() == id.intValue()) {
                    return type.getDisplayName();
                }
            }
        }
        return null;
    }

    /**
     * Returns the constant itself, so callers can also read capacityValue. Id 25 has no entry and
     * gives null.
     */
    public static VehicleWeightEnum findById(Integer id) {
        if(id!=null) {
            for (VehicleWeightEnum type : VehicleWeightEnum.values()) {
                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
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

    public Double getCapacityValue() {
        return capacityValue;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}
