/*
 * Abstract response holding one price entry keyed by several ids; Lombok @Data generates
 * accessors, equals, hashCode and toString, and order defaults to 0 while the boxed fields default
 * to null.
 */
package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Data;

@Data
public abstract class RateExchanageDto extends BaseResponseDTO {

	private static final long serialVersionUID = -7434410722975928829L;
	private Integer odId;
	private Integer odvtId;
	private Integer vehicleTypeId;
	private Integer vehicleLengthId;
	private Integer vehicleWeightId;
	private Double price;
	private int order;
}
