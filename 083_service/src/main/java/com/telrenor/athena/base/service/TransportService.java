/*
 * Declares the calls for sending GET, POST and PUT requests to a named service or URL and getting
 * the reply back as a typed object or, in one GET overload, as a String. Most overloads differ
 * only in which of request body, headers, query parameters and Protocol they accept, and each
 * execute method declares TransportException. registerService pairs a service name with a port,
 * and most execute overloads also take a service name as their first argument.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

import org.springframework.util.MultiValueMap;

public interface TransportService {

    /**
     * The port is passed as a String, not a number, so any parsing or checking of it is left to
     * the implementation.
     */
    public void registerService(String serviceName, String servicePort);

    /**
     * Typed GET whose result is returned as classType, which must extend BaseResponseDTO; headers
     * and query parameters are single-valued maps, so a repeated key cannot be expressed.
     */
    public <T extends BaseResponseDTO> T executeGet(String serviceName,
                                                    Map<String, String> queryParameters,
                                                    Map<String, String> headers,
                                                    Class<T> classType, String apiName)
            throws TransportException;

    /**
     * Unlike the other GET overloads, the response type comes first, the target is a full request
     * URL, T is unbounded, and serviceName comes last.
     */
    public <T> T executeGet(Class<T> responseType, String requestUrl, Map<String, String> queryParams, Map<String, String> headers, String serviceName) throws TransportException;
    /**
     * Current form of the deprecated BaseRequestDTO overload that follows; the request must be a
     * BaseDto.
     */
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto request,Map<String, String> headers,
                                                     Class<T> classType,String apiName)throws TransportException;

    @Deprecated
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseRequestDTO request,
                                                     Map<String, String> headers,
                                                     Class<T> classType, String apiName)
            throws TransportException;
    /**
     * Adds an explicit Protocol; overloads without one leave that choice to the implementation.
     */
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto request,
                                                     Map<String, String> headers,
                                                     Class<T> classType, Protocol protocol,
                                                     String apiName)
            throws TransportException;

    @Deprecated
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseRequestDTO request,
                                                     Map<String, String> headers,
                                                     Class<T> classType, Protocol protocol,
                                                     String apiName)
            throws TransportException;

    /**
     * Fullest typed POST form, taking body, headers, query parameters and Protocol together.
     */
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto request,
                                                     Map<String, String> headers,
                                                     Map<String, String> queryParameter,
                                                     Class<T> classType, Protocol protocol,
                                                     String apiName)
            throws TransportException;

    @Deprecated
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseRequestDTO request,
                                                     Map<String, String> headers,
                                                     Map<String, String> queryParameter,
                                                     Class<T> classType, Protocol protocol,
                                                     String apiName)
            throws TransportException;

    /**
     * Takes the body as a ready-made String instead of a DTO, with the same headers, query
     * parameters and Protocol as the overload above.
     */
    public <T extends BaseResponseDTO> T executePost(String serviceName, String body,
                                                     Map<String, String> headers,
                                                     Map<String, String> queryParameter,
                                                     Class<T> classType, Protocol protocol,
                                                     String apiName)
            throws TransportException;

    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto request,
                                                     Map<String, String> headers,
                                                     Map<String, String> queryParameter,
                                                     Class<T> classType, String apiName)
            throws TransportException;

    @Deprecated
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseRequestDTO request,
                                                     Map<String, String> headers,
                                                     Map<String, String> queryParameter,
                                                     Class<T> classType, String apiName)
            throws TransportException;
    /**
     * Generic form: request and response types are unbounded, so neither has to extend the DTO
     * base types.
     */
    public <T, V> T executePost(String serviceName, V request,Map<String,String> headers,Class<T> classType,String apiName)
        throws TransportException;

    /**
     * GET that also carries a request body of any type V, alongside query parameters and headers.
     */
    public <T, V> T executeGetWithBody(String serviceName, Map<String, String> queryParameter, V request,
                                               Map<String, String> headers, Class<T> classType, String apiName)
            throws TransportException;

    /**
     * Multipart POST: the first argument is a URL rather than a service name, and the
     * MultiValueMap allows several values under one form field name.
     */
    public <T> T executePost(String url, Map<String, String> headers, MultiValueMap<String, Object> multiPartFormData, Class<T> responseType, String apiName) throws TransportException;
    /**
     * The only PUT operation, with the same unbounded generic shape as the generic executePost.
     */
    public <T, V> T executePut(String serviceName, V request,Map<String,String> headers,Class<T> classType,String apiName)
            throws TransportException;

    /**
     * Returns a String rather than a typed object, and takes a requestUri in place of apiName.
     */
    public String executeGet(String serviceName, Map<String, String> queryParameters, Map<String, String> headers, String requestUri)
            throws TransportException;

    /**
     * Typed GET with an explicit Protocol and a requestUri in place of apiName.
     */
    public <T extends BaseResponseDTO> T executeGet(String serviceName, Map<String, String> queryParameters, Map<String, String> headers, Class<T> classType, Protocol protocol, String requestUri)
            throws TransportException;
}
