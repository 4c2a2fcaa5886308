/*
 * Lists delivery timing states, each with a numeric id and a label for display.
 */
package com.telrenor.athena.base.enums;

public enum TrackingStatus {

    DELAYED(1, "Delayed"),
    ON_TIME(2, "On Time"),
    ARRIVING_EARLY(3, "Arriving early"),
    /**
     * The label reads "Unknown", not the constant's name.
     */
    NOT_AVAILABLE(4, "Unknown"),
	;
    private int id;
	private String displayString;

    public int getId() {
        return id;
    }

	public String getDisplayString() {
		return displayString;
	}

	TrackingStatus(int id, String displayString) {
        this.id = id;
		this.displayString = displayString;
    }

}
