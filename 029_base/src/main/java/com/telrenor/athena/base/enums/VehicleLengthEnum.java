/*
 * Catalogue of vehicle lengths, each pairing a numeric id with a display label. Each lookup scans
 * values() in declaration order and returns the first match. getByName matches the label ignoring
 * case, while findById and getNameById compare ids. All three return null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleLengthEnum {
	TATA_407(1, "Tempo 407"),
	FOURTEEN_FEET_SXL(2, "14 ft SXL"),
	SEVENTEEN_FEET_SXL(3, "17 ft SXL"),
	NINETEEN_FEET_SXL(4, "19 ft SXL"),
	TWENTY_FEET_SXL(5, "20 ft SXL"),
	TWENTY_ONE_FEET_SXL(6, "21 ft SXL"),
	TWENTY_FOUR_FEET(7, "24 ft"),
	THIRTY_TWO_FEET(8, "32 ft"),
	/**
	 * Ids are not contiguous: 9, 11 and 22 to 26 have no constant, so findById(9) returns null.
	 */
	TWENTY_FOUR_FEET_MXL(10, "24 ft MXL"),
	THIRTY_TWO_FEET_MXL(12, "32 ft MXL"),
	SIX_TYRE(13, "6 Tyre"),
	TEN_TYRE(14, "10 Tyre"),
	TWELVE_TYRE(15, "12 Tyre"),
	FOURTEEN_TYRE(16, "14 Tyre"),
	TWENTY_TWO_FEET_SXL(17, "22 ft SXL"),
	TWENTY_FEET(18, "20 ft"),
	TWENTY_SEVEN_FEET(19, "27 ft"),
	FORTY_FEET(20, "40 ft"),
	TWELVE_FEET(21, "12 ft"),
	TWENTY_THREE_FEET(27, "23 ft"),
	TWENTY_SIX_FEET(28, "26 ft"),
	TWENTY_EIGHT_FEET(29, "28 ft"),
	THIRTY_FEET(30, "30 ft"),
	THIRTY_FOUR_FEET(31, "34 ft"),
	THIRTY_FOUR_FEET_MXL(32, "34 ft MXL"),
	FOUR_TYRE(33, "4 Tyre"),
	FORTY_FIVE_FEET(34, "45 ft");




	private Integer id;
	private String displayName;

	VehicleLengthEnum(Integer id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}


	/**
	 * StringUtils.equalsIgnoreCase never matches a null name against these non-null labels, so
	 * getByName(null) returns null; "14 FT sxl" yields FOURTEEN_FEET_SXL.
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
				// Comparing int values avoids relying on Integer object identity.
				if (type.id.intValue() == id.intValue()) {
					return type;
				}
			}
		}
		return null;
	}

	/**
	 * Same scan as findById but returns the label, e.g. 27 gives "23 ft".
	 */
	public static String getNameById(Integer id) {
		if (id != null) {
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
	
	

}
