/*
 * Holds the token part of the external service's reply. Jackson builds it through the annotated
 * constructor, mapping the snake_case JSON fields service_token, service_key and expire_time. The
 * fields are set only there and exposed through getters; the service reads serviceToken and
 * expireTime.
 */
package com.telrenor.athena.serverless.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telrenor.athena.base.dto.SubResponseDTO;

/**
 * This is used for receiving the token from the external serverless service.
 * 
 *
 */
public class ExternalServerlessEventServiceToken extends SubResponseDTO {
	private String serviceToken;
	private String serviceKey;
	private String expireTime;

	 /**
	  * If a named JSON field is absent, Jackson passes null for that argument.
	  */
	 @JsonCreator
	public ExternalServerlessEventServiceToken(
		 @JsonProperty("service_token") final String serviceToken,
		 @JsonProperty("service_key") final String serviceKey,
		 @JsonProperty("expire_time") final String expireTime) {
		this.serviceKey = serviceKey;
		this.serviceToken = serviceToken;
		this.expireTime = expireTime;
	}

	public String getServiceToken() {
		return serviceToken;
	}

	public String getServiceKey() {
		return serviceKey;
	}

	public String getExpireTime() {
		return expireTime;
	}
	
}
