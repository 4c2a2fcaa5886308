/*
 * Odvt view record with vehicle type, length and weight ids, weight visibility and display order.
 */
package com.telrenor.athena.queue.dto;

import lombok.Data;

@Data
public class OdvtViewQueueData {

    private Integer odvtId;
    private Integer vehicleTypeId;
    private Integer vehicleLengthId;
    private Integer vehicleWeightId;
    private Boolean isWeightVisible;
    private Integer vehicleOrder;
}
