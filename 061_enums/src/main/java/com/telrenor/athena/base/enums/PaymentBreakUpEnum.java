/*
 * Labels for the parts of a payment breakdown, each tied to a numeric code; getValue resolves a
 * code to its entry.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum PaymentBreakUpEnum {

	RECHARGE_AMOUNT(14, "Recharge amount"),
	TDS(15, "TDS Deductions"),
	CASHBACK(16, "Cashback to Your money");

	private Integer code;
	private String value;

	public static Optional<PaymentBreakUpEnum> getValue(Integer value) {
		for (PaymentBreakUpEnum e : values()) {
			// Looks up by code, not by label; a null or unknown code yields an empty Optional.
			if (e.code.equals(value)) {
				return Optional.of(e);
			}
		}
		return Optional.empty();
	}
	
	public Integer getCode() {
		return code;
	}

	public String getValue() {
		return value;
	}

	PaymentBreakUpEnum(Integer code, String value) {
		this.code = code;
		this.value = value;
	}

}
