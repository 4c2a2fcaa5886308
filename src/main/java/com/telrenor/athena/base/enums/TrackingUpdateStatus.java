/*
 * Numbers the kinds of tracking change, from vehicle to start time, with ids 1 to 5 in declaration
 * order.
 */
package com.telrenor.athena.base.enums;

public enum TrackingUpdateStatus {

    VEHICLE_UPDATED(1),
    DRIVER_NUMBER_UPDATED(2),
    START_PLACE_UPDATED(3),
    END_PLACE_UPDATED(4),
    START_TIME_UPDATED(5);
    private int id;

    public int getId() {
        return id;
    }

    TrackingUpdateStatus(int id) {
        this.id = id;
    }

}
