/*
 * Declares the contract for GET, POST and PUT calls to named services: registerService takes a
 * name and a URL, and each execute method takes a URL, headers and a serviceName, returns a value
 * typed by the requested class and declares TransportException. POST overloads vary by body type
 * (BaseDto, the deprecated BaseRequestDTO, a String, a generic V, or multi-value parameters with
 * no body), by optional query params and by an optional Protocol. Most overloads bound the result
 * type by BaseResponseDTO, while a few accept any class.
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

    void registerService(String serviceName, String url);

    <T extends BaseResponseDTO> T executeGet(String url, Map<String, String> headers, Map<String, String> params,
            Class<T> responseType, String serviceName) throws TransportException;

    <T>T executeGet(Class<T> responseType, String url, Map<String, String> headers, Map<String, String> params, String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(String url, BaseDto body, Map<String, String> headers,
                                              Class<T> responseType, String serviceName) throws TransportException;

    /**
     * Deprecated twin of the BaseDto overload above; each BaseRequestDTO variant below likewise
     * mirrors a BaseDto variant whose other parameters are the same.
     */
    @Deprecated
    <T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO body, Map<String, String> headers, Class<T> responseType,
            String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(String url, BaseDto body, Map<String, String> headers,
                                              Class<T> responseType, Protocol protocol, String serviceName)
            throws TransportException;

    @Deprecated
    <T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO body, Map<String, String> headers, Class<T> responseType,
                                              Protocol protocol, String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(String url, BaseDto body, Map<String, String> headers,
                                              Map<String,String> params, Class<T> responseType,
                                              Protocol protocol, String serviceName) throws TransportException;

    @Deprecated
    <T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO body, Map<String, String> headers, Map<String,String> params, Class<T> responseType,
                                              Protocol protocol, String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(String url, String body, Map<String, String> headers,
                                              Map<String,String> params, Class<T> responseType,
                                              Protocol protocol, String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(String url, BaseDto body, Map<String, String> headers,
                                              Map<String,String> params, Class<T> responseType,
                                              String serviceName) throws TransportException;

    @Deprecated
    <T extends BaseResponseDTO> T executePost(String url, BaseRequestDTO body, Map<String, String> headers,
                                              Map<String,String> params, Class<T> responseType, String serviceName) throws TransportException;

    <T,V> T executePost(String url, V body, Map<String, String> headers, Class<T> responseType,
                        String serviceName) throws TransportException;

    <T> T executePost(String url, Map<String, String> headers, MultiValueMap<String, Object> params,
                      Class<T> responseType, String serviceName) throws TransportException;

    public <T,V> T executePut(String url, V body, Map<String, String> headers, Class<T> responseType, String serviceName) throws TransportException;

    /**
     * Takes no response class and returns a String instead of a typed object.
     */
    public String executeGet(String url, Map<String, String> headers, Map<String,String> params, String serviceName) throws TransportException;


    public <T extends BaseResponseDTO> T executeGet(String url, Map<String, String> headers, Map<String,String> params,
                                                    Class<T> responseType, Protocol protocol, String serviceName) throws TransportException;

}
