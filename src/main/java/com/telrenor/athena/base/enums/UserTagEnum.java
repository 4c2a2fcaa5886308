/*
 * Defines three customer tags, each pairing a numeric id with a display label, and looks a tag up
 * by its id.
 */
package com.telrenor.athena.base.enums;

public enum UserTagEnum {
	SME(1, "SME"), COR(2, "Mid-Corporate"), RET(3, "Retail");

	private Integer id;

	private String displayName;

	/**
	 * Compares unboxed int values, so equal ids match even as distinct Integer objects; returns
	 * null for a null id or any id other than 1, 2 or 3.
	 */
	public static UserTagEnum findById(Integer id) {
		if (id != null) {
			for (UserTagEnum type : UserTagEnum.values()) {
				if (type.id.intValue() == id.intValue()) {
					return type;
				}
			}
		}

		return null;
	}

	private UserTagEnum(final Integer id, final String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public Integer getId() {
		return this.id;
	}

	public String getDisplayName() {
		return this.displayName;
	}
}
