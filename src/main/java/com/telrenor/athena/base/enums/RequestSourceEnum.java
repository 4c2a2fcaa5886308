/*
 * Lists the sources a request can come from, each with an integer id exposed through getId. The
 * ids are not contiguous, and this enum offers no lookup from id back to constant.
 */
package com.telrenor.athena.base.enums;

public enum RequestSourceEnum {

	WEB(1),
	APP(3),
	WAP(5),
	ME(7),
	DEMAND(8),	//demand engine
	SUPPLY(9),	//supply engine
	INLAND(10),
	CE(11),
	PA(12),
	SDK(13),
	RECOM(14),
	POD(15),
	EWAY(16),
	BRIDGE(17),
	FASTAG(18),
	DS_INCENTIVE(19),
	DS_VRE(20),
	DS_ANALYTICS(21),
	ETA(22),
	DEMAND_RECOM(23),	//demand recommendation engine
	SUPPLY_RECOM(24),	//supply recommendation engine
	OPS(25),
	CE_TWO(26),
	DS_FULFILLMENT(27),
	PAYMENTS(28),
	PAYMENTS_INCENTIVE(29),
	FUEL(30),
	EXTERNAL_PAYMENTS(31),
	PRIME(32)
	;

	private int id;

	public int getId() {
		return id;
	}

	private RequestSourceEnum(int id) {
		this.id = id;
	}
}
