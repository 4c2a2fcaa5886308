/*
 * Four regions with integer ids, looked up linearly by id; unknown ids give null.
 */
package com.telrenor.athena.base.common;

public enum VyomRegions {
	
	NORTH(1), SOUTH(2), EAST(3), WEST(4);

	private int id;
	
	VyomRegions(int id){
		this.id = id;
	}
	
	VyomRegions findById(Integer id){
		VyomRegions[] vyomRegions = VyomRegions.values();
		for(VyomRegions vyomRegion : vyomRegions){
			// Unboxes id, so a null argument throws NullPointerException.
			if(vyomRegion.getId() == id){
				return vyomRegion;
			}
		}
		return null;
	}

	public int getId() {
		return id;
	}
	
}
