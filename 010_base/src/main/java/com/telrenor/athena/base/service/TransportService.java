/*
 * Declares a contract for sending GET and POST calls and returning the reply as a caller-chosen
 * BaseResponseDTO subtype, with failures reported as TransportException. Every execute method
 * takes a service name, and one POST overload also takes a Protocol.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

/**
 * Each execute method takes a Class<T> bounded by BaseResponseDTO, so callers get a typed result
 * without casting.
 */
public interface TransportService {
    /**
     * Takes a base URL with a service name and returns nothing.
     */
    void registerService (String baseUrl, String service);

    <T extends BaseResponseDTO> T executeGet(String url, Map<String, String> httpHeadersMap,
                                             Map<String, String> uriVariablesMap, Class<T> responseType, String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO requestDto, Map<String, String> httpHeadersMap,
                                              Class<T> responseType, String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO requestDto, Map<String, String> httpHeadersMap,
                                              Class<T> responseType, Protocol protocol, String serviceName) throws TransportException;

}
