/*
 * Labels the key fields shown for a wallet transaction, each with a numeric code and a display
 * label. The static getValue looks a code up and wraps the result in an Optional, while the
 * instance getValue returns the label.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum SupplyWalletTransactionKeys {
	TO(1, "To"), 
	BANK(2, "Bank"), 
	ACCOUNT_NUMBER(3, "Account number"), 
	IFSC(4, "IFSC"), 
	VOUCHER_NUMBER(5, "Voucher number"), 
	VENDOR(6, "Vendor"), 
	CID(7, "CID"), 
	TRUCK_NUMBER(8, "Truck number"), 
	AADHAR_NUMBER(9, "Aadhaar number"), 
	MOBILE_NUMBER(10, "Mobile No."), 
	TRIP_ID(11, "Trip id"), 
	AMOUNT_TYPE(12, "Amount type"), 
	REMARKS(13, "Remarks"), 
	NAME(14, "Name"), 
	ISSUER_BANK(15, "Issuer bank"), 
	FASTAG_REF_NO(16, "FASTag ref. no."), 
	/**
	 * Code 20 is declared before codes 17 to 19. getValue matches by code, not position, so this
	 * ordering does not change its results.
	 */
	OTHERPAYMODE_REF_NO(20, "Direct pay ref. no."), 
	TOLL_PLAZA(17, "Toll plaza"),
	REFERENCE_ID(18, "Reference ID"),
	PAYMENT_MODE(19, "Payment mode");
	;

	private Integer code;
	private String value;

	public static Optional<SupplyWalletTransactionKeys> getValue(Integer value) {
		for (SupplyWalletTransactionKeys e : values()) {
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

	SupplyWalletTransactionKeys(Integer code, String value) {
		this.code = code;
		this.value = value;
	}
}
