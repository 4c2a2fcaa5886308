/*
 * Describes the supported FASTAG providers, each with a numeric id, a display name and an icon
 * URL, and finds a provider by its id or by its name.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum FastagProviderEnum {
	ICICI(1, "ICICI", "https://static.example/icons/bank/icici.png"),
	IDFC(2, "IDFC", "https://static.example/bank-icons/IDFC.png");

	private Integer id;

	/**
	 * Compares unboxed values, so equal ids held in different Integer objects still match; a null
	 * or unknown id returns null.
	 */
	public static FastagProviderEnum findById(Integer id) {
		if (id != null) {
			for (FastagProviderEnum type : FastagProviderEnum.values()) {
				if (type.id.intValue() == id.intValue()) {
					return type;
				}
			}
		}
		return null;
	}

	private String displayName;
	private String iconUrl;

	public static FastagProviderEnum getByName(String providerName) {
		for (FastagProviderEnum type : FastagProviderEnum.values()) {
			// The match ignores case and accepts null, so "idfc" finds IDFC, while null or an
			// unknown name returns null.
			if (StringUtils.equalsIgnoreCase(providerName, type.displayName)) {
				return type;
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

	public String getIconUrl() {
		return iconUrl;
	}

	FastagProviderEnum(Integer id, String displayName, String iconUrl) {
		this.id = id;
		this.displayName = displayName;
		this.iconUrl = iconUrl;
	}
}
