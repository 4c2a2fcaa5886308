package com.telrenor.athena.base.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class VehicleTypeLengthAndWeightDto extends BaseRequestDTO {
	private Integer vehicleTypeId;
	private Integer vehicleLengthId;
	private Integer vehicleWeightId;
}
