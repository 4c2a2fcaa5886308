/*
 * Lists three vehicle body types with an id, a label and an order, and finds a type from its label
 * or its id, returning null when nothing matches.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum VehicleTypeEnum {

	OPEN(1, "Open", 1),
	TRAILER(2, "Trailer", 3),
	CONTAINER(3, "Container", 2);

	private Integer id;
	private String displayName;
	/**
	 * Order differs from id, so sorting by order gives Open, Container, Trailer.
	 */
	private Integer order;

	VehicleTypeEnum(Integer id, String displayName, Integer order) {
		this.id = id;
		this.displayName = displayName;
		this.order = order;
	}

	/**
	 * Only case is ignored, so "container" finds CONTAINER and a null name finds nothing.
	 */
	public static VehicleTypeEnum getByName(String vehicleTypeName) {
		for (VehicleTypeEnum type : VehicleTypeEnum.values()) {
			if (StringUtils.equalsIgnoreCase(vehicleTypeName, type.displayName)) {
				return type;
			}
		}
		return null;
	}
	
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
	
	/**
	 * A null id returns null without scanning; ids 1 to 3 map to the three constants.
	 */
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

	public Integer getOrder() {
		return order;
	}

}
