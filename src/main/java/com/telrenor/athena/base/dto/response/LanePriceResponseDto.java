/*
 * Abstract response that adds market price, incentive amount and timeout seconds to the lane
 * response fields; its equals and hashCode compare only these three values.
 */
package com.telrenor.athena.base.dto.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public abstract class LanePriceResponseDto extends LaneBaseResponseDto {
	private static final long serialVersionUID = -8316797855686797282L;
	private Integer marketPrice;
	private Integer incentiveAmount;
	private Integer timeOutInSecond;

	/**
	 * Inherited lane and vehicle ids stay null until their setters are called.
	 */
	public LanePriceResponseDto(Integer marketPrice, Integer incentiveAmount, Integer timeOutInSecond) {
		super();
		this.marketPrice = marketPrice;
		this.incentiveAmount = incentiveAmount;
		this.timeOutInSecond = timeOutInSecond;
	}
	public LanePriceResponseDto() {
		super();
	}
}
