/*
 * Lists four region constants with ids 1 to 4. findById scans them and returns null for a null or
 * unmatched id instead of throwing.
 */
package com.telrenor.athena.base.common;

/**
 * @description : This class maintains all the Vyom regions.
 */
public enum VyomRegions
{
    NORTH(1),
    SOUTH(2),
    EAST(3),
    WEST(4);

    private int id;
    VyomRegions(int id)
    {
        this.id = id;
    }

    public static VyomRegions findById(Integer id)
    {
        VyomRegions[] vyomRegions = VyomRegions.values();
        for(VyomRegions vyomRegion: vyomRegions)
        {
            // The null check sits inside the loop, so a null id never matches and falls through to
            // the final null return.
            if(id != null && vyomRegion.getId() == id)
                return vyomRegion;
        }
        return null;
    }

    public int getId()
    {
        return id;
    }
}
