/*
 * Allowed client payment cycles, each carrying its length in days, from 0 to 60.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

@Getter
public enum ClientPaymentCycleEnum {
    ZERO_DAYS(0),
    SEVEN_DAYS(7),
    FIFTEEN_DAYS(15),
    THIRTY_DAYS(30),
    FORTY_FIVE(45),
    SIXTY_DAYS(60);

    private Integer days;

    private ClientPaymentCycleEnum(Integer days) {
        this.days = days;
    }
}
