/*
 * Declares the transport calls the base module uses to reach external systems. registerService
 * pairs a base URL with system initials, and every GET, POST and PUT call also takes a
 * systemInitials argument. Most calls take a URL, optional query parameters and headers, and a
 * target Class for the result, and each call can throw TransportException. POST has many overloads
 * that differ by body type (BaseDto, deprecated BaseRequestDTO, raw String, any object or a
 * MultiValueMap) and by an optional Protocol.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

import org.springframework.util.MultiValueMap;

/**
 * With this many executePost overloads, a bare null body can match more than one signature, so a
 * caller may need a cast to pick one.
 */
public interface TransportService {

	/**
	 * The voice-call service calls this with its full endpoint URL and then sends GETs with the
	 * same initials.
	 */
	void registerService(String baseUrl, String initials);

	<T extends BaseResponseDTO> T executeGet(String url, Map<String, String> queryParams, Map<String, String> httpHeaders,
			Class<T> responseType, String systemInitials) throws TransportException;

	<T> T executeGet(Class<T> responseType, String url, Map<String, String> queryParams, Map<String, String> httpHeaders, String systemInitials)
			throws TransportException;

	<T extends BaseResponseDTO> T executePost(String url, BaseDto postData, Map<String, String> httpHeaders,
			Class<T> responseType, String systemInitials) throws TransportException;

	/**
	 * Deprecated BaseRequestDTO twin of the BaseDto overload above, with the same remaining
	 * parameters.
	 */
	@Deprecated
	<T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO postData, Map<String, String> httpHeaders,
			Class<T> responseType, String systemInitials) throws TransportException;

	<T extends BaseResponseDTO> T executePost(String url, BaseDto postData, Map<String, String> httpHeaders,
			Class<T> responseType, Protocol protocol, String systemInitials) throws TransportException;

	/**
	 * Deprecated BaseRequestDTO twin of the BaseDto overload that also takes a Protocol.
	 */
	@Deprecated
	<T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO postData, Map<String, String> httpHeaders,
			Class<T> responseType, Protocol protocol, String systemInitials) throws TransportException;

	<T extends BaseResponseDTO> T executePost(String url, BaseDto postData, Map<String, String> queryParams,
			Map<String, String> httpHeaders, Class<T> responseType, Protocol protocol, String systemInitials)
			throws TransportException;

	/**
	 * Deprecated BaseRequestDTO twin of the BaseDto overload that takes query parameters and a
	 * Protocol.
	 */
	@Deprecated
	<T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO postData, Map<String, String> queryParams,
			Map<String, String> httpHeaders, Class<T> responseType, Protocol protocol, String systemInitials)
			throws TransportException;

	<T extends BaseResponseDTO> T executePost(String url, String postData, Map<String, String> queryParams,
			Map<String, String> httpHeaders, Class<T> responseType, Protocol protocol, String systemInitials)
			throws TransportException;

	<T extends BaseResponseDTO> T executePost(String url, BaseDto postData, Map<String, String> queryParams,
			Map<String, String> httpHeaders, Class<T> responseType, String systemInitials) throws TransportException;

	/**
	 * Deprecated BaseRequestDTO twin of the BaseDto overload that takes query parameters but no
	 * Protocol.
	 */
	@Deprecated
	<T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO postData, Map<String, String> queryParams,
			Map<String, String> httpHeaders, Class<T> responseType, String systemInitials) throws TransportException;

	<T, V> T executePost(String url, V postData, Map<String, String> httpHeaders, Class<T> responseType,
			String systemInitials) throws TransportException;

	<T> T executePost(String url, Map<String, String> queryParams, MultiValueMap<String, Object> postData,
			Class<T> responseType, String systemInitials) throws TransportException;

	<T, V> T executePut(String url, V postData, Map<String, String> httpHeaders, Class<T> responseType,
			String systemInitials) throws TransportException;

	/**
	 * Unlike the typed GETs, this takes no response class and returns a String, which is the form
	 * the voice-call service uses.
	 */
	String executeGet(String url, Map<String, String> queryParams, Map<String, String> httpHeaders, String systemInitials) throws TransportException;

}
