/*
 * Gives each tracking source a fixed code; FASTAG has ordinal 1 but code 2.
 */
package com.telrenor.athena.base.enums;

public enum CurrentTrackingSource {
	PRIME(0), FASTAG(2), GPS(1), SIM(3), NOT_AVAILABLE(4);
    private int code;

    public int getCode() {
        return this.code;
    }

    CurrentTrackingSource(int code) {
        this.code = code;
    }

}
