/*
 * Defines four compass regions, each with a fixed numeric id from 1 to 4, and looks up a region by
 * its id.
 */
package com.telrenor.athena.base.common;

public enum VyomRegions {
    NORTH(1),SOUTH(2),EAST(3),WEST(4);
    private int id;
    private VyomRegions(int id) {
        this.id=id;
    }
    public VyomRegions findById(Integer id) {
        for (VyomRegions vyomRegions : VyomRegions.values()) {
            // Checking for null first avoids an unboxing exception in the int comparison, so a
            // null or unmatched id returns null.
            if (id!=null && vyomRegions.getId()==id) {
                return vyomRegions;
            }
        }
        return null;
    }
    public int getId() {
        return this.id;
    }

}
