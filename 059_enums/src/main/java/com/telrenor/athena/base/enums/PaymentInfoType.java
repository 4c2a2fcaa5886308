/*
 * Four payment info kinds, each tagged with a fixed integer id.
 */
package com.telrenor.athena.base.enums;

public enum PaymentInfoType {
	ADVANCE(1), BALANCE(10), TOTAL(20), RECONCILIATION(30);

	private int id;

	private PaymentInfoType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

}
