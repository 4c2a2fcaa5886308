/*
 * Maps a fixed set of vehicle size and bed categories to numeric ids, display labels and sort
 * orders, and resolves an entry back from a label or an id. Every lookup scans values() in
 * declaration order and returns null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleLengthEnum {
    /**
     * Each constant's id equals its order, both rising by 10 from 10 to 180, so sorting by either
     * keeps this listing order.
     */
    SIX_TYRE_NINETEEN_FEET(10, "6 tyre(19 ft)", 10),
    TEN_TYRE(20, "10 tyre", 20),
    TWELVE_TYRE(30, "12 tyre", 30),
    FOURTEEN_TYRE(40, "14 tyre", 40),
    EIGHTEEN_TYRE(50, "18 tyre", 50),
    TWENTY_TWO_TYRE(60, "22 tyre", 60),
    LCV_FOURTEEN_TO_SEVENTEEN_FEET(70, "LCV (14-17ft)", 70),
    TATA_407(80, "Tempo 407", 80),
    NINETEEN_TO_TWENTY_TWO_FEET_SXL(90, "19-22 ft sxl", 90),
    TWENTY_FOUR_FEET_SXL(100, "24 ft sxl", 100),
    TWENTY_FOUR_FEET_MXL(110, "24 ft mxl", 110),
    THIRTY_TWO_FEET_SXL(120, "32 ft sxl", 120),
    THIRTY_TWO_FEET_SXL_HQ(130, "32 ft sxl HQ", 130),
    THIRTY_TWO_FEET_MXL(140, "32 ft mxl", 140),
    THIRTY_TWO_FEET_MXL_HQ(150, "32 ft mxl HQ", 150),
    HIGH_BED(160, "High bed", 160),
    SEMI_BED(170, "Semi bed", 170),
    LOW_BED(180, "Low bed", 180);

    private Integer id;
    private String displayName;
    private Integer order;

    VehicleLengthEnum(Integer id, String displayName, Integer order) {
        this.id = id;
        this.displayName = displayName;
        this.order = order;
    }

    public static VehicleLengthEnum getByName(String vehicleLengthName) {
        for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
            // The match ignores case, so "10 TYRE" resolves to TEN_TYRE; a null name matches
            // nothing because every label is non-null.
            if (StringUtils.equalsIgnoreCase(vehicleLengthName, type.getDisplayName())) {
                return type;
            }
        }
        return null;
    }

    public static VehicleLengthEnum findById(final Integer id) {
        VehicleLengthEnum vehicleLength = null;
        // A null id skips the loop, so intValue is never called on null.
        if (id != null) {
            for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
                // Comparing unboxed ints avoids Integer reference comparison, which can fail for
                // ids above 127 such as 130.
                if (type.getId().intValue() == id.intValue()) {
                    vehicleLength = type;
                    break;
                }
            }
        }
        return vehicleLength;
    }

    /**
     * Same scan as findById but yields the label, e.g. 20 gives "10 tyre"; a null or unknown id
     * gives null.
     */
    public static String getNameById(final Integer id) {
        String displayName = null;
        if (id != null) {
            for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
                if (type.getId().intValue() == id.intValue()) {
                    displayName = type.getDisplayName();
                    break;
                }
            }
        }
        return displayName;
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
