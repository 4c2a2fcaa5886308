/*
 * Two constants, each carrying a fixed int id returned by getId.
 */
package com.telrenor.athena.base.enums;

public enum System {
	DEMAND(0), SUPPLY(1);
	private int id;
	private System(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
}
