/*
 * Numeric codes 1 to 7 for wallet transaction kinds; getValue scans the constants and returns the
 * match in an Optional, which is empty for an unknown or null code.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum SupplyWalletTransactionType {
	CREDIT(1), DEBIT(2), CASHBACK(3), REFUND(4), CASHBACK_DEBIT(5),CREDIT_TO_CASH(6),REVERSE_CREDIT(7);

	private Integer code;

	public static Optional<SupplyWalletTransactionType> getValue(Integer value) {
		for (SupplyWalletTransactionType e : values()) {
			if (e.code.equals(value)) {
				return Optional.of(e);
			}
		}
		return Optional.empty();
	}

	public Integer getCode() {
		return code;
	}

	SupplyWalletTransactionType(Integer code) {
		this.code = code;
	}
}
