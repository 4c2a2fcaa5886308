/*
 * Gives each request source a fixed numeric id, read through getId; the ids are not contiguous.
 */
package com.telrenor.athena.base.enums;

public enum RequestSourceEnum {

	WEB(1), APP(3), WAP(5), ME(7), DEMAND(8), SUPPLY(9), INLAND(10), 
	CE(11), PA(12),SDK(13),RECOM(14),POD(15),EWAY(16),BRIDGE(17);
	
	
	private int id;
	
	
	RequestSourceEnum(int id){
		this.id = id;
	}


	public int getId() {
		return id;
	}
}
