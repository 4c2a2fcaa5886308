/*
 * Fixed integer response codes; getCode returns the number, so VERSION_OLD gives 11.
 */
package com.telrenor.athena.base.dto.response;

public enum ResponseCodeEnum {
	SUCCESS(0), VALIDATION_ERROR(1), FAILURE(2), VERSION_OLD(11);

	private Integer code;

	private ResponseCodeEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
