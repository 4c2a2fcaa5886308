/*
 * Declares the contract for outbound calls: each operation takes a target url, header and
 * parameter maps and a serviceName, and reports failure through the checked TransportException.
 * The generic GET and POST variants return the BaseResponseDTO subtype named by the caller's Class
 * argument, while one GET variant returns a plain String. The POST overloads differ only in which
 * extras they accept: a BaseRequestDTO or a raw String body, a Protocol, and a separate
 * query-parameter map. registerService pairs a serviceName with a url.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

/**
 * Every execute method receives serviceName alongside the url. The argument named params is a
 * string map in the GET forms but a BaseRequestDTO in several POST forms, so check each overload's
 * parameter types before passing arguments.
 */
public interface TransportService {

    <T extends BaseResponseDTO> T executeGet(final String url,
                                             final Map<String, String> headers,
                                             final Map<String, String> params,
                                             final Class<T> valueType,
                                             final String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(final String url,
                                              final BaseRequestDTO params,
                                              final Map<String, String> headers,
                                              final Class<T> valueType,
                                              final String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(final String url,
                                              final BaseRequestDTO params,
                                              final Map<String, String> headers,
                                              final Class<T> valueType,
                                              final Protocol protocol,
                                              final String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(final String url,
                                              final String body,
                                              final Map<String, String> headers,
                                              final Map<String, String> params,
                                              final Class<T> valueType,
                                              final Protocol protocol,
                                              final String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(final String url,
                                              final BaseRequestDTO body,
                                              final Map<String, String> headers,
                                              final Map<String, String> params,
                                              final Class<T> valueType,
                                              final Protocol protocol,
                                              final String serviceName) throws TransportException;

    <T extends BaseResponseDTO> T executePost(final String url,
                                              final BaseRequestDTO params,
                                              final Map<String, String> headers,
                                              final Map<String, String> queryParams,
                                              final Class<T> valueType,
                                              final String serviceName) throws TransportException;

    /**
     * Unlike the generic executeGet, it takes no Class argument and returns a String instead of a
     * typed response object.
     */
    String executeGet(final String url,
                      final Map<String, String> headers,
                      final Map<String, String> params,
                      final String serviceName) throws TransportException;

    /**
     * Declares no checked exception, unlike every execute method, so a failure here cannot surface
     * as a TransportException.
     */
    void registerService(String serviceName, String serviceUrl);
}
