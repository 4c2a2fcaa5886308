/*
 * Empty serializable request base that also implements BaseDto; Jackson skips unknown JSON
 * properties instead of failing when binding a request into it.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.base.dto.response.BaseDto;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
public class BaseRequestDTO implements Serializable, BaseDto {

	private static final long serialVersionUID = -7949306876351634982L;

}
