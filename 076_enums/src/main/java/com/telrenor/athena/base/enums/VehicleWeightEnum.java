/*
 * Holds a fixed set of vehicle weight classes, each with an id, a display label, a numeric
 * capacity and a sort key. The static lookups check the constants in declaration order and return
 * the first match. They match by label (ignoring case) or by id. They return null when nothing
 * matches or the id is null.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleWeightEnum {
	ONE_TON(10, "1 ton", 2.0, 10),
	ONE_POINT_FIVE_TON(20, "1.5 ton", 2.0, 20),
	TWO_TON(30, "2 ton", 2.0, 30),
	TWO_POINT_FIVE_TON(40, "2.5 ton", 2.5, 40),
	THREE_TON(50, "3 ton", 3.0, 50),
	THREE_POINT_FIVE_TON(60, "3.5 ton", 3.5, 60),
	FOUR_TON(70, "4 ton", 4.5, 70),
	FOUR_POINT_FIVE_TON(80, "4.5 ton", 4.5, 80),
	FIVE_TON(90, "5 ton", 5.0, 90),
	FIVE_POINT_FIVE_TON(100, "5.5 ton", 5.5, 100),
	SIX_TON(110, "6 ton", 6.0, 110),
	SIX_POINT_FIVE_TON(120, "6.5 ton", 5.5, 120),
	SEVEN_TON(130, "7 ton", 7.0, 130),
	SEVEN_POINT_FIVE_TON(140, "7.5 ton", 5.5, 140),
	EIGHT_TON(150, "8 ton", 8.0, 150),
	NINE_TON(160, "9 ton", 9.0, 160),
	FOURTEEN_TON(170, "14 ton", 14.0, 170),
	FOURTEEN_POINT_FIVE_TON(180, "14.5 ton", 14.0, 180),
	FIFTEEN_TON(190, "15 ton", 15.0, 190),
	SIXTEEN_TON(200, "16 ton", 16.0, 200),
	TWENTY_TON(210, "20 ton", 20.0, 210),
	TWENTY_ONE_TON(220, "21 ton", 21.0, 220),
	TWENTY_TWO_TON(230, "22 ton", 22.0, 230),
	TWENTY_THREE_TON(240, "23 ton", 22.0, 240),
	TWENTY_FOUR_TON(250, "24 ton", 24.0, 250),
	TWENTY_FIVE_TON(260, "25 ton", 25.0, 260),
	TWENTY_SIX_TON(270, "26 ton", 25.0, 270),
	TWENTY_SEVEN_TON(280, "27 ton", 25.0, 280),
	TWENTY_EIGHT_TON(290, "28 ton", 25.0, 290),
	THIRTY_THREE_TON(300, "33 ton", 32.0, 300),
	THIRTY_FOUR_TON(310, "34 ton", 32.0, 310),
	THIRTY_FIVE_TON(320, "35 ton", 32.0, 320);
	
	private Integer id;
	/**
	 * Capacity is set for each constant and can differ from the number in the label. For example,
	 * 26, 27 and 28 ton all hold 25.0, so capacity cannot serve as a unique key for a constant.
	 */
	private Double capacityValue;
	private Integer sortOrder;
	private String displayName;
	
	VehicleWeightEnum(Integer id, String displayName, Double capacityValue, Integer sortOrder) {
		this.id = id;
		this.displayName = displayName;
		this.capacityValue = capacityValue;
		this.sortOrder = sortOrder;
	}
	
	/**
	 * Returns null for a null or unmatched label. Case is ignored, so "2.5 TON" matches
	 * TWO_POINT_FIVE_TON.
	 */
	public static VehicleWeightEnum getByName(String vehicleWeightName) {
		for (VehicleWeightEnum type : VehicleWeightEnum.values()) {
			if (StringUtils.equalsIgnoreCase(vehicleWeightName, type.displayName)) {
				return type;
			}
		}
		return null;
	}
	
	/**
	 * Performs the same id scan as findById but returns only the label, so 300 gives "33 ton". A
	 * null or unknown id yields null.
	 */
	public static String getNameById(Integer id) {
		if (id != null) {
			for (VehicleWeightEnum type : VehicleWeightEnum.values()) {
				if (type.id == id.intValue()) {
					return type.getDisplayName();
				}
			}
		}
		return null;
	}
	
	public static VehicleWeightEnum findById(Integer id) {
		if (id != null) {
			for (VehicleWeightEnum type : VehicleWeightEnum.values()) {
				// The Integer field is unboxed for an int comparison, so ids are compared by
				// value.
				if (type.id == id.intValue()) {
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
