/*
 * Request DTO holding three vehicle classification ids; subclasses pass them up through the
 * three-argument constructor, while the no-argument one leaves all three null.
 */
package com.telrenor.athena.base.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.Data;

@Data
public class VehicleTypeLengthAndWeightDto extends BaseRequestDTO {

	private Integer vehicleTypeId;
	private Integer vehicleLengthId;
	private Integer vehicleWeightId;

	public VehicleTypeLengthAndWeightDto(Integer vehicleTypeId, Integer vehicleLengthId, Integer vehicleWeightId) {
		super();
		this.vehicleTypeId = vehicleTypeId;
		this.vehicleLengthId = vehicleLengthId;
		this.vehicleWeightId = vehicleWeightId;
	}
	public VehicleTypeLengthAndWeightDto() {
		super();
	}
}
