/*
 * Catalogues vehicle weight classes, each with a numeric id, a tonnage label, a capacity number
 * and a sort order, and resolves a class from a label or an id. The static lookups scan values()
 * in declaration order and return null when nothing matches, so callers must check for null.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleWeightEnum {

    /**
     * In every constant the id equals the sort order, running 10 to 320 in steps of 10.
     */
    ONE_T(10, "1 t", 2.0, 10), ONE_POINT_FIVE_T(20, "1.5 t", 2.0, 20), TWO_T(30, "2 t", 2.0, 30), TWO_POINT_FIVE_T(40, "2.5 t", 2.5, 40), THREE_T(50, "3 t", 3.0, 50), THREE_POINT_FIVE_T(60, "3.5 t", 3.5, 60), FOUR_T(70, "4 t", 4.5, 70), FOUR_POINT_FIVE_T(80, "4.5 t",
            4.5, 80), FIVE_T(90, "5 t", 5.0, 90), FIVE_POINT_FIVE_T(100, "5.5 t", 5.5, 100), SIX_T(110, "6 t", 6.0, 110), SIX_POINT_FIVE_T(120, "6.5 t", 5.5, 120), SEVEN_T(130, "7 t", 7.0, 130), SEVEN_POINT_FIVE_T(140, "7.5 t", 5.5, 140), EIGHT_T(150, "8 t", 8.0,
            150), NINE_T(160, "9 t", 9.0, 160), FOURTEEN_T(170, "14 t", 14.0, 170), FOURTEEN_POINT_FIVE_T(180, "14.5 t", 14.0, 180), FIFTEEN_T(190, "15 t", 15.0, 190), SIXTEEN_T(200, "16 t", 16.0, 200), TWENTY_T(210, "20 t", 20.0, 210), TWENTY_ONE_T(220, "21 t", 21.0,
            220), TWENTY_TWO_T(230, "22 t", 22.0, 230), TWENTY_THREE_T(240, "23 t", 22.0, 240), TWENTY_FOUR_T(250, "24 t", 24.0, 250), TWENTY_FIVE_T(260, "25 t", 25.0, 260), TWENTY_SIX_T(270, "26 t", 25.0, 270), TWENTY_SEVEN_T(280, "27 t", 25.0, 280), TWENTY_EIGHT_T(290,
            "28 t", 25.0, 290), THIRTY_THREE_T(300, "33 t", 32.0, 300), THIRTY_FOUR_T(310, "34 t", 32.0, 310), THIRTY_FIVE_T(320, "35 t", 32.0, 320);

    private Integer id;

    private String displayName;

    /**
     * Not always the tonnage in the label, e.g. ONE_T carries 2.0 and FOUR_T carries 4.5, so code
     * needing capacity should read this field rather than parse the label.
     */
    private Double capacityValue;

    private Integer sortOrder;

    private VehicleWeightEnum(Integer id, String displayName, Double capacityValue, Integer sortOrder) {
        this.id = id;
        this.displayName = displayName;
        this.capacityValue = capacityValue;
        this.sortOrder = sortOrder;
    }

    /**
     * Matches labels ignoring case, e.g. "14.5 T" yields FOURTEEN_POINT_FIVE_T; a null or unknown
     * label returns null.
     */
    public static VehicleWeightEnum getByName(String vehicleWeightName) {
        for (VehicleWeightEnum ele : VehicleWeightEnum.values()) {
            if (StringUtils.equalsIgnoreCase(vehicleWeightName, ele.getDisplayName())) {
                return ele;
            }
        }
        return null;
    }

    /**
     * Returns the label for an id, e.g. 300 gives "33 t"; a null id, or one between the steps such
     * as 15, returns null.
     */
    public static String getNameById(Integer id) {
        if (id != null) {
            for (VehicleWeightEnum ele : VehicleWeightEnum.values()) {
                // Compares unboxed ints, because == on Integer objects would compare references
                // for ids outside the small cached range.
                if (ele.getId().intValue() == id.intValue()) {
                    return ele.getDisplayName();
                }
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getNameById but returns the constant itself, or null for a null or
     * unmatched id.
     */
    public static VehicleWeightEnum findById(Integer id) {
        if (id != null) {
            for (VehicleWeightEnum ele : VehicleWeightEnum.values()) {
                if (ele.getId().intValue() == id.intValue()) {
                    return ele;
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
