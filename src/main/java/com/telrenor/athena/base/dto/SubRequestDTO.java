/*
 * Empty nested request part that ignores unknown JSON properties while binding.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.base.dto.response.BaseDto;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubRequestDTO implements Serializable, BaseDto {
}
