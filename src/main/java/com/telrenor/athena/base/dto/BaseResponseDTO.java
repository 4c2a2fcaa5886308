/*
 * Common response envelope holding a numeric status code, a message and validation errors; Jackson
 * omits null fields, so an unset message or error list is left out, while the primitive code is
 * always written.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseResponseDTO implements Serializable{

	private static final long serialVersionUID = 1012981356588067789L;

	private int code;
	
	private String message;

	private List<ValidationError> validationErrors;
	
}
