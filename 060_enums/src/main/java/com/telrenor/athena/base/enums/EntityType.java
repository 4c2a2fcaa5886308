/*
 * Gives each entity kind a fixed integer id, one through six, read via getId.
 */
package com.telrenor.athena.base.enums;

public enum EntityType {
    SUPPLIER(1), TRUCK(2), DRIVER(3), DEMAND_COMPANY(4), DEMAND_USER(5), BENEFICIARY(6);

    private final int id;
    public int getId() {
        return id;
    }
    EntityType(int id){
        this.id=id;
    }

}
