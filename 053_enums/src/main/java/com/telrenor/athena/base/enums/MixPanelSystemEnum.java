/*
 * Two-valued system marker, demand and supply, with id and case-insensitive name lookups that
 * return null on no match.
 */
package com.telrenor.athena.base.enums;

import org.apache.commons.lang3.StringUtils;

public enum MixPanelSystemEnum {

	DEMAND(0,"Demand"),
	SUPPLY(1,"Supply");

	
	private Integer id;
	private String name;

	private MixPanelSystemEnum(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public static MixPanelSystemEnum findById(Integer id){
		if(id != null){
			for(MixPanelSystemEnum type : MixPanelSystemEnum.values()){
				if(type.id.intValue() == id.intValue()){
					return type;
				}
			}
		}
		return null;
	}
	/**
	 * Matches the name field ignoring case, so "supply" gives SUPPLY; a null name matches nothing
	 * and returns null.
	 */
	public static MixPanelSystemEnum getByName(String systemName){
		for(MixPanelSystemEnum type : MixPanelSystemEnum.values()){
			if(StringUtils.equalsIgnoreCase(systemName, type.name)){
				return type;
			}
		}
		return null;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}
	

}
