/*
 * Builds a GET request to an external token service and turns its reply into a
 * ServerlessEventServiceToken. Spring injects the base URL, endpoint path, service code, topic
 * code and auth key from configuration. getToken combines these with the caller's key to form a
 * URL, query parameters and a Basic Authorization header, then passes them to
 * TransportService.executeGet. A reply whose code is not 200 yields null; otherwise the reply's
 * token and expiry are copied together with the request's codes and key.
 */
package com.telrenor.athena.serverless.client.impl;

import com.codahale.metrics.annotation.ExceptionMetered;
import com.codahale.metrics.annotation.Timed;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.athena.serverless.client.ServerlessEventService;
import com.telrenor.athena.serverless.dto.ExternalServerlessEventServiceResponse;
import com.telrenor.athena.serverless.dto.ServerlessEventServiceToken;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotNull;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Serverless event service is used for generating token which will be used for
 * sending data from client.
 *
 */
@Service
public class ServerlessEventServiceImpl implements ServerlessEventService {

	private static final Logger log = LoggerFactory.getLogger(ServerlessEventServiceImpl.class);

	/**
	 * Base prefix that is joined directly to getTokenEndPoint with no separator, so any slash
	 * between them must be part of one of the two values.
	 */
	@Value("${serverless.url}")
	private String url;

	@Value("${serverless.getToken.endPoint}")
	private String getTokenEndPoint;

	/**
	 * The service code is used three ways: as the last URL path segment, as the Basic auth user
	 * name, and as a value copied into the returned token.
	 */
	@Value("${serverless.serviceCode}")
	private String serviceCode;

	@Value("${serverless.topicCode}")
	private String topicCode;

	@Value("${serverless.authKey}")
	private String authKey;

	/**
	 * The same name is passed to every executeGet call; what it selects is decided inside
	 * TransportService.
	 */
	private String cacheName = "api.serverless";

	@Autowired
	TransportService transportService;

	/**
	 * Joins user and pass with a colon and Base64-encodes the result; for example, user "a" and
	 * pass "b" give "a:b", which becomes "Basic YTpi".
	 */
	private String createBasicAuthHeader(final String user, final String pass) {
		final String credentials = user + ":" + pass;
		final byte[] encodedBytes = Base64.encodeBase64(credentials.getBytes());
		return "Basic " + new String(encodedBytes);
	}

	@Override
	@Timed
	@ExceptionMetered
	public ServerlessEventServiceToken getToken(@NotNull final String tokenKey) throws TransportException {

		// The local variable shadows the field, so the field is read as this.url; for example,
		// "/api" + "/token" + "/" + "svc" gives "/api/token/svc".
		final String url = this.url + this.getTokenEndPoint + "/" + this.serviceCode;
		final Map<String, String> requestParam = new HashMap<String, String>();
		requestParam.put("topic_code", this.topicCode);

		// The caller's key is sent as the "key" query parameter next to topic_code, and it is
		// echoed back in the result.
		requestParam.put("key", tokenKey);
		final Map<String, String> headersMap = new HashMap<>();
		headersMap.put("Authorization", this.createBasicAuthHeader(this.serviceCode, this.authKey));

		final ExternalServerlessEventServiceResponse externalServerlessEventServiceResponse = transportService
				.executeGet(url, requestParam, headersMap, ExternalServerlessEventServiceResponse.class, this.cacheName);

		// Any code other than 200 returns null instead of throwing, so callers must check for null
		// before using the token.
		if (externalServerlessEventServiceResponse.getCode() != 200) {
			return null;
		}

		// Only the service token and expiry time come from the reply; the service code, topic code
		// and key are taken from this request.
		return new ServerlessEventServiceToken(externalServerlessEventServiceResponse.getToken().getServiceToken(),
				externalServerlessEventServiceResponse.getToken().getExpireTime(), this.serviceCode, this.topicCode,
				tokenKey);

	}
}
