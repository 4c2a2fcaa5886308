/*
 * Declares a contract for calling named remote services over GET or POST and returning each reply
 * as a typed response object. registerService pairs a service name with a URL. Every execute
 * method takes a service name, headers, a response class and a url, and reports failure as
 * TransportException.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

public interface TransportService {
    public void registerService(String serviceName, String url);
    
    /**
     * The responseType argument fixes T, so the caller gets a BaseResponseDTO subtype back without
     * a cast.
     */
    public <T extends BaseResponseDTO> T executeGet(String serviceName, Map<String, String> headers,
            Map<String, String> queryParams, Class<T> responseType, String url) throws TransportException;
    
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseRequestDTO requestDTO,
            Map<String, String> headers, Class<T> responseType, String url) throws TransportException;
    
    /**
     * Same as the DTO overload above, plus an explicit Protocol argument.
     */
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseRequestDTO requestDTO,
            Map<String, String> headers, Class<T> responseType, Protocol protocol, String url)
            throws TransportException;
    
    /**
     * Sends form parameters instead of a request DTO, with an explicit Protocol.
     */
    public <T extends BaseResponseDTO> T executePost(String serviceName, Map<String, String> formParams,
            Map<String, String> headers, Class<T> responseType, Protocol protocol, String url)
            throws TransportException;
    
    public <T extends BaseResponseDTO> T executePost(String serviceName, Map<String, String> formParams,
            Map<String, String> headers, Class<T> responseType, String url)
            throws TransportException;
}
