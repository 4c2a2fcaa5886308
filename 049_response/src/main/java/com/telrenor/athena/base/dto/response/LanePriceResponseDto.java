/*
 * Abstract lane response that adds quote, incentive and timeout integers to the base lane fields.
 */
package com.telrenor.athena.base.dto.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality and hash codes use only these three fields, so instances differing only in inherited
 * fields compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
public abstract class LanePriceResponseDto extends LaneBaseResponseDto {
	private static final long serialVersionUID = -8316797855686797282L;

	private Integer quoteAmount;
	private Integer incentiveAmount;
	private Integer timeOutInSecond;
}
