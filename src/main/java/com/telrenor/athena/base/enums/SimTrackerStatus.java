/*
 * Fixed status codes for SIM-based tracking, each constant carrying the integer returned by
 * getCode.
 */
package com.telrenor.athena.base.enums;

public enum SimTrackerStatus {

	NOT_INITIATED(2),
	INITIATED(6),
	LOCATION_AVAILABLE(10),
	LOCATION_NOT_AVAILABLE(14);

	private Integer code;

	public Integer getCode() {
		return code;
	}

	private SimTrackerStatus(Integer code) {
		this.code = code;
	}
}
