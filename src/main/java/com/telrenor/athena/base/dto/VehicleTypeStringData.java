/*
 * Carries a vehicle's type, length and weight, all as strings.
 */
package com.telrenor.athena.base.dto;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class VehicleTypeStringData {
    private String vehicleType;
    private String vehicleLength;
    private String vehicleWeight;
}
