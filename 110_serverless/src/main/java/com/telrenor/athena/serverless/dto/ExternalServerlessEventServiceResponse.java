/*
 * Holds a JSON reply that Jackson builds through the annotated constructor; status and token are
 * kept here, while code and message go into the inherited base fields.
 */
package com.telrenor.athena.serverless.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telrenor.athena.base.dto.BaseResponseDTO;

public class ExternalServerlessEventServiceResponse extends BaseResponseDTO {
	
	@JsonCreator
	public ExternalServerlessEventServiceResponse(@JsonProperty("message") String message, @JsonProperty("code") int code, @JsonProperty("status") String status, @JsonProperty("token") ExternalServerlessEventServiceToken token) {
		super();
		this.status = status;
		this.token = token;
		// Code and message are set through the inherited setters rather than assigned directly.
		this.setCode(code);
		this.setMessage(message);
	}
	private String status;
	private ExternalServerlessEventServiceToken token;
	public String getStatus() {
		return status;
	}
	public ExternalServerlessEventServiceToken getToken() {
		return token;
	}

	
}
