/*
 * Base DTO that carries a map of extra field data keyed by name, which can be read or replaced as
 * a whole.
 */
package com.telrenor.athena.base.dto;

import java.util.Map;

public class AbstractDtoWithExtraFieldsData {
	private Map<String, Object> extraFieldsData;

	public Map<String, Object> getExtraFieldsData() {
		return extraFieldsData;
	}

	public void setExtraFieldsData(Map<String, Object> extraFieldsData) {
		this.extraFieldsData = extraFieldsData;
	}
}
