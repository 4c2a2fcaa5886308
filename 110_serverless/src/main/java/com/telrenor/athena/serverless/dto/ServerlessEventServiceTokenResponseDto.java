/*
 * Response body that pairs a ServerlessEventServiceToken with the URL events are sent to. Both
 * values are fixed at construction.
 */
package com.telrenor.athena.serverless.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.beans.ConstructorProperties;

/**
 * Response DTO carrying the token and the URL to send events to.
 * 
 *
 */
public class ServerlessEventServiceTokenResponseDto extends BaseResponseDTO {
	private ServerlessEventServiceToken token;
	private String sendUrl;

	/**
	 * The names match the parameter order, so the object can be built by property name.
	 */
	@ConstructorProperties({ "token", "sendUrl" })
	public ServerlessEventServiceTokenResponseDto(final ServerlessEventServiceToken token, final String sendUrl) {
		this.token = token;
		this.sendUrl = sendUrl;
	}

	public ServerlessEventServiceToken getToken() {
		return token;
	}

	public String getSendUrl() {
		return sendUrl;
	}
}
