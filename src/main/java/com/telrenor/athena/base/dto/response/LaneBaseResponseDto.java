/*
 * Abstract response base that holds lane, odvt and vehicle ids in one class; its generated equals
 * and toString cover only these five fields, not SubResponseDTO's.
 */
package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.SubResponseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public abstract class LaneBaseResponseDto extends SubResponseDTO {
	private static final long serialVersionUID = -8316797855686797282L;
	private Integer laneId;
	private Integer odvtId;
	private Integer vehicleTypeId;
	private Integer vehicleLengthId;
	private Integer vehicleWeightId;
}
