/*
 * Abstract request base that adds lane and odvt ids to the inherited vehicle type, length and
 * weight ids; its generated equals, hashCode and toString include those inherited ids too.
 */
package com.telrenor.athena.base.dto.request;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public abstract class LaneBaseRequestDto extends VehicleTypeLengthAndWeightDto {
	private static final long serialVersionUID = -8316797855686797282L;
	private Integer laneId;
	private Integer odvtId;

	public LaneBaseRequestDto(Integer laneId, Integer odvtId, Integer vehicleTypeId, Integer vehicleLengthId,
			Integer vehicleWeightId) {
		super(vehicleTypeId, vehicleLengthId, vehicleWeightId);
		this.laneId = laneId;
		this.odvtId = odvtId;
	}

	/**
	 * The implicit no-argument super constructor runs here, so all three vehicle ids stay null.
	 */
	public LaneBaseRequestDto(Integer laneId, Integer odvtId) {
		this.laneId = laneId;
		this.odvtId = odvtId;
	}

	public LaneBaseRequestDto() {
		super();
	}
}
