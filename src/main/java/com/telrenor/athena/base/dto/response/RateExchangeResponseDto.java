/*
 * Abstract response payload for a rate exchange result, with Lombok's @Data generating accessors,
 * equals, hashCode and toString for the fields below.
 */
package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.SubResponseDTO;

import lombok.Data;

@Data
public abstract class RateExchangeResponseDto extends SubResponseDTO {

	private static final long serialVersionUID = -7434410722975928829L;

	
	private Integer userId;
	private Integer laneId;
	private Integer odvtId;
	private Integer vehicleTypeId;
	private Integer vehicleLengthId;
	private Integer vehicleWeightId;
	private Double marketPrice;
	/**
	 * Unlike the boxed fields above, which may be null, this primitive defaults to zero.
	 */
	private int order;


}
