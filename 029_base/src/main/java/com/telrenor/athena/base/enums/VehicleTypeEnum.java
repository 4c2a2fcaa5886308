/*
 * Three vehicle body types, each with a numeric id and display label, with lookups by
 * case-insensitive label or by id that return null on no match.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleTypeEnum {
	OPEN(1, "Open"),
	TRAILER(2, "Trailer"),
	CONTAINER(3, "Container");

	private Integer id;
	private String displayName;

	VehicleTypeEnum(Integer id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	/**
	 * A null or unknown name yields null; "TRAILER" matches TRAILER because case is ignored.
	 */
	public static VehicleTypeEnum getByName(String vehicleTypeName) {
		for (VehicleTypeEnum type : VehicleTypeEnum.values()) {
			if (StringUtils.equalsIgnoreCase(vehicleTypeName, type.displayName)) {
				return type;
			}
		}

		return null;

	}

	/**
	 * A null id, or any id outside 1 to 3 such as 4, returns null.
	 */
	public static String getNameById(Integer id) {
		if (id != null) {
			for (VehicleTypeEnum type : VehicleTypeEnum.values()) {
				if (type.id.intValue() == id.intValue()) {
					return type.getDisplayName();
				}
			}
		}
		return null;
	}

	public static VehicleTypeEnum findById(Integer id) {
		if (id != null) {
			for (VehicleTypeEnum type : VehicleTypeEnum.values()) {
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
}
