/*
 * Declares the same request operations as TransportService, plus a BaseRequestDTO-body twin for
 * each of the four BaseDto executePost shapes. Callers choose an overload by the static type of
 * the body and by which optional arguments they hold: query parameters, a Protocol, or both. Each
 * execute method throws the checked TransportException.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

/**
 * None of the fourteen methods has a default body, so an implementing class must define all of
 * them.
 */
public interface GeneralTransportService {
    public void registerService(String serviceName, String baseUrl);

    public <T extends BaseResponseDTO> T executeGet(
            String serviceName,
            Map<String, String> headers,
            Map<String, String> queryParams,
            Class<T> responseType,
            String path)
            throws TransportException;

    /**
     * responseType comes first here, which separates this overload from the previous one that
     * takes the same parameter types. T is unbounded, so any Class may be passed.
     */
    public <T> T executeGet(
            Class<T> responseType,
            String serviceName,
            Map<String, String> headers,
            Map<String, String> queryParams,
            String path)
            throws TransportException;

    /**
     * The compiler picks between this and the BaseDto overload with the same remaining parameters
     * by the static type of the body argument.
     */
    public <T extends BaseResponseDTO> T executePost(
            String serviceName,
            BaseRequestDTO requestBody,
            Map<String, String> headers,
            Class<T> responseType,
            String path)
            throws TransportException;

    /**
     * Adds a Protocol argument just before path.
     */
    public <T extends BaseResponseDTO> T executePost(
            String serviceName,
            BaseRequestDTO requestBody,
            Map<String, String> headers,
            Class<T> responseType,
            Protocol protocol,
            String path)
            throws TransportException;

    /**
     * Takes both queryParams and a Protocol.
     */
    public <T extends BaseResponseDTO> T executePost(
            String serviceName,
            BaseRequestDTO requestBody,
            Map<String, String> headers,
            Map<String, String> queryParams,
            Class<T> responseType,
            Protocol protocol,
            String path)
            throws TransportException;

    /**
     * Takes the body as an already built String, and it is the only overload with a String body.
     */
    public <T extends BaseResponseDTO> T executePost(
            String serviceName,
            String requestBody,
            Map<String, String> headers,
            Map<String, String> queryParams,
            Class<T> responseType,
            Protocol protocol,
            String path)
            throws TransportException;

    /**
     * Takes queryParams but no Protocol.
     */
    public <T extends BaseResponseDTO> T executePost(
            String serviceName,
            BaseRequestDTO requestBody,
            Map<String, String> headers,
            Map<String, String> queryParams,
            Class<T> responseType,
            String path)
            throws TransportException;

    /**
     * Binds only when no bounded overload fits better. A body whose static type is BaseRequestDTO
     * or BaseDto goes to those, so this handles other types, such as a Map.
     */
    public <T, V> T executePost(
            String serviceName,
            V requestBody,
            Map<String, String> headers,
            Class<T> responseType,
            String path)
            throws TransportException;

    /**
     * Returns the response as a String, with no responseType argument.
     */
    public String executeGet(
            String serviceName,
            Map<String, String> headers,
            Map<String, String> queryParams,
            String path)
            throws TransportException;


    /**
     * This and the next three lines are the BaseDto counterparts of the BaseRequestDTO overloads
     * above, matching TransportService's BaseDto signatures exactly.
     */
    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto requestDTO, Map<String, String> headers, Class<T> responseType, String path) throws TransportException;

    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto requestDTO, Map<String, String> headers, Class<T> responseType, Protocol protocol, String path) throws TransportException;

    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto baseDto, Map<String, String> headers, Map<String, String> queryParams, Class<T> responseType, Protocol protocol, String path) throws TransportException;

    public <T extends BaseResponseDTO> T executePost(String serviceName, BaseDto baseDto, Map<String, String> headers, Map<String, String> queryParams, Class<T> responseType, String path) throws TransportException ;
}
