/*
 * Contract for calling named remote services. registerService takes a protocol name and a service
 * URL, and the execute methods send GET or POST calls with headers, query or URL parameters and
 * request bodies. Generic overloads bind the reply to the BaseResponseDTO subclass given by
 * responseType, while one GET returns a String instead. Each execute method declares
 * TransportException, and serviceName identifies the target service in every call.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

public interface TransportService {

	public void registerService(String protocol, String serviceUrl); 
	
	public <T extends BaseResponseDTO> T executeGet(final String url, 
													final Map<String, String> headers, 
													final Map<String, String> queryParams,
													final Class<T> responseType,
													final String serviceName) throws TransportException;
	
	/**
	 * This overload and the next one take an explicit Protocol; the remaining POST overloads take
	 * none.
	 */
	public <T extends BaseResponseDTO> T executePost(final String url, 
														final BaseRequestDTO request, 
														final Map<String, String> headers, 
														final Class<T> responseType,
														final Protocol protocol,
														final String serviceName) throws TransportException;

	public <T extends BaseResponseDTO> T executePost(final String url,
														final BaseRequestDTO request,
														final Map<String, String> headers,
														final Map<String, String> urlParameters,
														final Class<T> responseType,
														final Protocol protocol, final String serviceName) throws TransportException;

    /**
     * Unlike the generic GET, this returns a String rather than a typed response DTO.
     */
    public String executeGet(String url, Map<String, String> headers, Map<String, String> queryParams, String serviceName) throws TransportException;

	public <T extends BaseResponseDTO> T executePost(final String url,
													 final BaseRequestDTO request,
													 final Map<String, String> headers,
													 final Map<String, String> urlParameters,
													 final Class<T> responseType,
													 final String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(final String url,
											  final BaseRequestDTO request,
											  final Map<String, String> headers,
											  final Class<T> responseType,
											  final String serviceName) throws TransportException;
}
