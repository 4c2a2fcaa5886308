/*
 * Internal token record returned by the service's getToken. It pairs the external token and its
 * expiry with the service code, topic code and key used to request it. All five values are set
 * once by the constructor and read through getters.
 */
package com.telrenor.athena.serverless.dto;

import com.telrenor.athena.base.dto.SubResponseDTO;

import java.beans.ConstructorProperties;

/**
 * This DTO will be used internally by serverless event service.
 * 
 *
 */
public class ServerlessEventServiceToken extends SubResponseDTO {

	private String token;
	
	/**
	 * Kept as the unparsed string from the external reply.
	 */
	private String expireTime;

	private String serviceCode;
	
	private String topicCode;

	private String tokenKey;

	/**
	 * Lists the property names in constructor-argument order, so libraries that map by name can
	 * build the object without a no-argument constructor.
	 */
	@ConstructorProperties({ "token", "expireTime", "serviceCode", "topicCode","tokenKey" })
	public ServerlessEventServiceToken(final String token,
									   final String expireTime,
									   final String serviceCode, final String topicCode,final String tokenKey) {
		this.token = token;
		this.expireTime = expireTime;
		this.serviceCode = serviceCode;
		this.topicCode = topicCode;
		this.tokenKey = tokenKey;
	}

	public String getToken() {
		return this.token;
	}

	public String getExpireTime() {
		return this.expireTime;
	}

	public String getServiceCode() {
		return this.serviceCode;
	}

	public String getTopicCode() {
		return this.topicCode;
	}

	public String getTokenKey() {
		return tokenKey;
	}
}
