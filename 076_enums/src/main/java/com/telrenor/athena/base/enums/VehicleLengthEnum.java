/*
 * Holds a fixed set of vehicle length and body types, each with a numeric id, a display label and
 * an order value. The static lookups check the constants in declaration order and return the first
 * match, or null if none matches. They can match by label, ignoring case, or by id.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleLengthEnum {
	SIX_TYRE_NINETEEN_FEET(10, "6 tyre(19 ft)", 10),
	TEN_TYRE(20, "10 tyre", 20),
	TWELVE_TYRE(30, "12 tyre", 30),
	FOURTEEN_TYRE(40, "14 tyre", 40),
	EIGHTEEN_TYRE(50, "18 tyre", 50),
	TWENTY_TWO_TYRE(60, "22 tyre", 60),
	NINETEEN_TO_TWENTY_TWO_FEET_SXL(70, "19-22 ft sxl", 70),
	TWENTY_FOUR_FEET_SXL(80, "24 ft sxl", 80),
	TWENTY_FOUR_FEET_MXL(90, "24 ft mxl", 90),
	THIRTY_TWO_FEET_SXL(100, "32 ft sxl", 100),
	THIRTY_TWO_FEET_MXL(110, "32 ft mxl", 110),
	LCV_FOURTEEN_TO_SEVENTEEN_FEET(120, "LCV (14-17ft)", 120),
	TATA_407(130, "Tempo 407", 130),
	HIGH_BED(140, "High bed", 140),
	SEMI_BED(150, "Semi bed", 150),
	LOW_BED(160, "Low bed", 160);
	
	private Integer id;
	private String displayName;
    private Integer order;
	
	VehicleLengthEnum(Integer id, String displayName, Integer order) {
		this.id = id;
		this.displayName = displayName;
        this.order = order;
	}
	
	/**
	 * Returns null for a null or unmatched label. Case is ignored, so "high BED" gives HIGH_BED.
	 */
	public static VehicleLengthEnum getByName(String vehicleLengthName) {
		for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
			if (StringUtils.equalsIgnoreCase(vehicleLengthName, type.displayName)) {
				return type;
			}
		}
		return null;
	}
	
	public static VehicleLengthEnum findById(Integer id) {
		if (id != null) {
			for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
				// The Integer field is unboxed to int here, so ids are compared by value. Ids run
				// in steps of 10 from 10 to 160, so 25 finds nothing and the method returns null.
				if (type.id == id.intValue()) {
					return type;
				}
			}
		}
		return null;
	}

	public static String getNameById(Integer id) {
		if (id != null) {
			for (VehicleLengthEnum type : VehicleLengthEnum.values()) {
				if (type.id == id.intValue()) {
					return type.getDisplayName();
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
