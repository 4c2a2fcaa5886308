/*
 * Catalogues vehicle length and tyre-count types, each with a numeric id, a display label and an
 * order value, and resolves a type from either a label or an id. Each static lookup scans values()
 * in declaration order and returns null rather than throwing when nothing matches, so callers must
 * check for null.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleLengthEnum {

    TEN_TYRE(10, "10 Tyre", 10),
    TWELVE_TYRE(20, "12 Tyre", 20),
    FOURTEEN_TYRE(30, "14 Tyre", 30),
    FOURTEEN_FEET(40, "14 ft", 40),
    SEVENTEEN_FEET(50, "17 ft", 50),
    NINETEEN_TO_TWENTY_TWO_FEET(60, "19-22 ft", 60),
    TWENTY_FOUR_FEET_MXL(70, "24 ft MXL", 70),
    TWENTY_FOUR_FEET_SXL(80, "24 ft SXL", 80),
    THIRTY_TWO_FEET_MXL(90, "32 ft MXL", 90),
    THIRTY_TWO_FEET_MXL_HQ(100, "32 ft MXL HQ", 100),
    THIRTY_TWO_FEET_SXL(110, "32 ft SXL", 110),
    THIRTY_TWO_FEET_SXL_HQ(120, "32 ft SXL HQ", 120),
    THIRTY_FOUR_FEET_MXL(130, "34 ft MXL", 130),
    THIRTY_FOUR_FEET_MXL_HQ(140, "34 ft MXL HQ", 140),
    THIRTY_FOUR_FEET_SXL(150, "34 ft SXL", 150),
    THIRTY_FOUR_FEET_SXL_HQ(160, "34 ft SXL HQ", 160),
    EIGHTEEN_TYRE(170, "18 Tyre", 170),
    NINETEEN_FEET(180, "19 ft", 180),
    TWENTY_TWO_TYRE(190, "22 Tyre", 190),
    TATA_407(200, "Tempo 407", 200),
    HIGH_BED_FORTY_FEET(210, "High bed – 40 ft", 210),
    HIGH_BED_TWENTY_EIGHT_TO_THIRTY_TWO_FEET(220, "High bed – 28-32 ft", 220),
    SEMI_HIGH_BED_FORTY_FEET(230, "Semi-high bed – 40 ft", 230),
    SEMI_HIGH_BED_TWENTY_EIGHT_TO_THIRTY_TWO_FEET(240, "Semi-high bed – 28-32 ft", 240),
    LOW_BED_FORTY_FEET(250, "Low bed – 40 ft", 250),
    /**
     * In every constant the id and the order value are equal, running 10 to 260 in steps of 10, so
     * sorting by either gives the same sequence.
     */
    LOW_BED_TWENTY_EIGHT_TO_THIRTY_TWO_FEET(260, "Low bed – 28-32 ft", 260);

    private Integer id;

    private String displayName;

    private Integer order;

    private VehicleLengthEnum(Integer id, String displayName, Integer order){
        this.id = id;
        this.displayName = displayName;
        this.order = order;
    }

    /**
     * Matches labels ignoring case, e.g. "24 FT mxl" gives TWENTY_FOUR_FEET_MXL; a null or unknown
     * label gives null, since no display name is null. The bed labels contain a dash character
     * that must match exactly.
     */
    public static VehicleLengthEnum getByName(String vehicleLengthName){
        for(VehicleLengthEnum ele : VehicleLengthEnum.values()){
            if(StringUtils.equalsIgnoreCase(vehicleLengthName, ele.getDisplayName())){
                return ele;
            }
        }
        return null;
    }

    /**
     * A null id, or one falling between the steps such as 35, returns null.
     */
    public static VehicleLengthEnum findById(Integer id) {
        if(id != null){
            for(VehicleLengthEnum ele : VehicleLengthEnum.values()){
                // Compares the unboxed values, because == on two Integer objects compares
                // references and can miss equal ids above the small cached range.
                if(ele.getId().intValue() == id.intValue()){
                    return ele;
                }
            }
        }

        return null;
    }

    /**
     * Runs the same scan as findById but returns the label, e.g. 200 gives "Tempo 407"; a null or
     * unknown id gives null.
     */
    public static String getNameById(Integer id) {
        if(id != null){
            for(VehicleLengthEnum ele : VehicleLengthEnum.values()){
                if(ele.getId().intValue() == id.intValue()){
                    return ele.getDisplayName();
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
