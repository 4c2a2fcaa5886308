/*
 * Maps vehicle length and tyre-count categories between a numeric id, a display label and a sort
 * position. Its static lookups scan values() one by one and return null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleLengthEnum {


    /**
     * Ids are unique but unrelated to position: for example, FOUR_TYRE has id 33 but order 2. The
     * order argument runs from 1 to 26 in declaration order.
     */
    TATA_407(1, "Tempo 407", 1),
    FOUR_TYRE(33, "4 Tyre", 2),
    SIX_TYRE(13, "6 Tyre", 3),
    TEN_TYRE(14, "10 Tyre", 4),
    TWELVE_TYRE(15, "12 Tyre", 5),
    FOURTEEN_TYRE(16, "14 Tyre", 6),

    TWELVE_FEET(21, "12 ft", 7),
    FOURTEEN_FEET_SXL(2, "14 ft SXL", 8),
    SEVENTEEN_FEET_SXL(3, "17 ft SXL", 9),
    NINETEEN_FEET_SXL(4, "19 ft SXL", 10),
    TWENTY_FEET_SXL(5, "20 ft SXL", 11),
    TWENTY_FEET(18, "20 ft", 12),
    TWENTY_ONE_FEET_SXL(6, "21 ft SXL", 13),
    TWENTY_TWO_FEET_SXL(17, "22 ft SXL", 14),
    TWENTY_THREE_FEET(27, "23 ft", 15),
    TWENTY_FOUR_FEET(7, "24 ft", 16),
    TWENTY_FOUR_FEET_MXL(10, "24 ft MXL", 17),
    TWENTY_SIX_FEET(28, "26 ft", 18),
    TWENTY_SEVEN_FEET(19, "27 ft", 19),
    THIRTY_FEET(30, "30 ft", 20),
    THIRTY_TWO_FEET(8, "32 ft", 21),
    THIRTY_TWO_FEET_MXL(12, "32 ft MXL", 22),
    THIRTY_FOUR_FEET(31, "34 ft", 23),
    THIRTY_FOUR_FEET_MXL(32, "34 ft MXL", 24),
    FORTY_FEET(20, "40 ft", 25),
    FORTY_FIVE_FEET(34, "45 ft", 26);


    private Integer id;
    private String displayName;
    private Integer order;

    VehicleLengthEnum(Integer id, String displayName, Integer order) {
        this.id = id;
        this.displayName = displayName;
        this.order = order;
    }



    /**
     * Matches the label ignoring case, so "4 TYRE" returns FOUR_TYRE. A null or unknown name
     * matches no entry and yields null.
     */
    public static VehicleLengthEnum getByName(String vehicleLengthName) {
        for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
            if (StringUtils.equalsIgnoreCase(vehicleLengthName, type.displayName)) {
                return type;
            }
        }
        return null;
    }

    /**
     * The null check comes first because the loop unboxes id. Id 33 returns FOUR_TYRE, while an
     * unused id such as 9 returns null.
     */
    public static VehicleLengthEnum findById(Integer id) {
        if(id!=null) {
            for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
                if (type.id.intValue() == id.intValue()) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Runs the same scan as findById but returns only the label, so callers cannot tell an unknown
     * id from a null one.
     */
    public static String getNameById(Integer id) {
        if(id!=null) {
            for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
                if (type.id.intValue() == id.intValue()) {
                    return type.displayName;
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

    public Integer getOrder() {
        return order;
    }
}
