/*
 * Catalogue of vehicle weight classes, each holding a numeric id, a display label and a capacity
 * number. Lookups scan values() in declaration order: getByName matches the label ignoring case,
 * while findById and getNameById match the id. Each returns null on null or unmatched input.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleWeightEnum {
	TWO_POINT_FIVE_MT(1, "2.5 MT", 2.5),
	THREE_POINT_FIVE_MT(2, "3.5 MT", 3.5),
	FOUR_POINT_FIVE_MT(3, "4.5 MT", 4.5),
	FIVE_POINT_FIVE_MT(4, "5.5 MT", 5.5),
	SEVEN_MT(5, "7 MT", 7.0),
	EIGHT_MT(6, "8 MT",  8.0),
	NINE_MT(7, "9 MT", 9.0),
	/**
	 * Ids do not follow capacity order: id 8 holds 14.0 while id 9 holds 10.0, so sort by
	 * capacityValue rather than by id.
	 */
	FOURTEEN_MT(8, "14 MT",  14.0),
	TEN_MT(9, "10 MT",  10.0),
	FIFTEEN_MT(10, "15 MT", 15.0),
	SIXTEEN_MT(11, "16 MT", 16.0),
	TWENTY_MT(12, "20 MT", 20.0),
	TWENTY_ONE_MT(13, "21 MT", 21.0),
	TWENTY_FIVE_MT(14, "25 MT", 25.0),
	FORTY_MT(15, "40 MT", 40.0),
	TWO_MT(16, "2 MT", 2.0),
	THREE_MT(17, "3 MT", 3.0),
	FIVE_MT(18, "5 MT", 5.0),
	SIX_MT(19, "6 MT", 6.0),
	TWELVE_MT(20, "12 MT", 12.0),
	THIRTEEN_MT(21, "13 MT", 13.0),
	TWENTY_TWO_MT(22, "22 MT", 22.0),
	TWENTY_FOUR_MT(23, "24 MT", 24.0),
	THIRTY_TWO_MT(24, "32 MT", 32.0);

	private Integer id;
	private String displayName;
	/**
	 * Numeric form of the label, e.g. "2.5 MT" holds 2.5.
	 */
	private Double capacityValue;

	VehicleWeightEnum(Integer id, String displayName, Double capacityValue) {
		this.id = id;
		this.displayName = displayName;
		this.capacityValue = capacityValue;
	}


	public static VehicleWeightEnum getByName(String vehicleWeightName) {
		for (VehicleWeightEnum weight : VehicleWeightEnum.values()) {
			// The whole label must match, so "2.5" alone finds nothing and the method returns
			// null.
			if (StringUtils.equalsIgnoreCase(vehicleWeightName, weight.displayName)) {
				return weight;
			}
		}

		return null;

	}

	public static String getNameById(Integer id) {
		if (id != null) {
			for (VehicleWeightEnum type : VehicleWeightEnum.values()) {
				if (type.id.intValue() == id.intValue()) {
					return type.getDisplayName();
				}
			}
		}
		return null;
	}

	public static VehicleWeightEnum findById(Integer id) {
		if (id != null) {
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

}
