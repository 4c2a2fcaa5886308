/*
 * Numeric codes for wallet transaction outcomes; getValue returns the constant for a code, or an
 * empty Optional when no constant matches or the code is null.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum SupplyWalletTransactionStatus {
	SUCCESS(1), FAILED(2), PENDING(3),REFUND(4);

	private Integer code;

	public static Optional<SupplyWalletTransactionStatus> getValue(Integer value) {
		for (SupplyWalletTransactionStatus e : values()) {
			if (e.code.equals(value)) {
				return Optional.of(e);
			}
		}
		return Optional.empty();
	}

	public Integer getCode() {
		return code;
	}

	SupplyWalletTransactionStatus(Integer code) {
		this.code = code;
	}
}
