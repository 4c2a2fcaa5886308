/*
 * Declares HTTP GET, POST, PUT, PATCH and DELETE calls built from a URL suffix, optional URL
 * parameter and header maps, and a service name. Responses are decoded either into a Class, often
 * bounded by BaseResponseDTO, or into a ParameterizedTypeReference for generic types such as
 * lists; one GET returns a plain String. POST bodies may be a BaseDto, a deprecated
 * BaseRequestDTO, a String, form data or any object, and some overloads also take a Protocol.
 * Every method except registerService declares TransportException.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.util.MultiValueMap;

/**
 * TransportService - A transport service interface which abstracts the transport protocol.
 */
public interface TransportService 
{
    /**
     * Takes a service URL and a cache name. Every execute method except executeDelete instead
     * receives a service or serviceName string as its last argument, alongside a URL suffix or
     * url.
     */
    public void registerService(final String serviceUrl, final String cacheName);

    // GET with EMPTY body, ignore Accept header
    public <T extends BaseResponseDTO> T executeGet(
            final String urlSuffix,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final String service) throws TransportException;

    // GET with EMPTY body, parse and send response as it is, don't ensure SUCCESS
    public <T> T executeGet(
            final Class<T> clazz,
            final String urlSuffix,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final String service) throws TransportException;

    /**
     * A BaseDto request binds here, rather than to the generic <T,V> executePost of the same
     * arity, only while responseType is a Class of a BaseResponseDTO subtype; with any other
     * response class, only the generic form applies. Overload choice is made at compile time from
     * the static type of the request, so a bare null request should be cast to pick between this
     * and the deprecated BaseRequestDTO sibling.
     */
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseDto request,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final String service) throws TransportException;

    // POST with AUTH Header, APPLICATION_JSON Content Type and body of type BaseRequestDTO
    @Deprecated
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseRequestDTO requestDto,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final String service) throws TransportException;

    // POST, parse and send response as it is, don't ensure SUCCESS
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseDto request,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final Protocol protocol,
            final String service) throws TransportException;
    
    // POST, parse and send response as it is, don't ensure SUCCESS
    @Deprecated
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseRequestDTO requestDto,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final Protocol protocol,
            final String service) throws TransportException;
    
    /**
     * Takes urlParams before headerParams, and both are Map<String, String>, so swapping them
     * still compiles. The String-body and deprecated BaseRequestDTO overloads have the same eight
     * parameters; a String argument binds to the String overload, while a BaseDto binds here.
     */
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseDto baseDto,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final Protocol protocol,
            final String service) throws TransportException;

    // POST, parse and send response as it is, don't ensure SUCCESS
    @Deprecated
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseRequestDTO requestDto,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final Protocol protocol,
            final String service) throws TransportException;

    // POST, parse and send response as it is, don't ensure SUCCESS
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final String body,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Class<T> clazz,
            final Protocol protocol,
            final String service) throws TransportException;
    
    // POST, parse and send response as it is, don't ensure SUCCESS
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseDto request,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final String service) throws TransportException;

    // POST, parse and send response as it is, don't ensure SUCCESS
    @Deprecated
    public <T extends BaseResponseDTO> T executePost(
            final String urlSuffix,
            final BaseRequestDTO requestDto,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final String service) throws TransportException;

    // POST, parse and send response as it is, don't ensure SUCCESS
    // Generic post service for external client as well
    public <T,V> T executePost(
            final String urlSuffix,
            final V body,
            final Map<String, String> headerParams,
            final Class<T> clazz,
            final String service) throws TransportException;


    // PUT, parse request and send response as it is, don't ensure SUCCESS
    // Generic put service for external client as well
    public <T,V> T executePut(
            final String urlSuffix,
            final V body,
            final Map<String, String> headerParams,
            final Class<T> clazz,
            final String service) throws TransportException;

    /**
     * Sends a body with a GET. HTTP gives a GET body no defined meaning, so servers and proxies
     * may ignore or reject it. Here the body sits between urlParams and the header map, which is
     * named headers.
     */
    public <T, V> T executeGetWithBody(
            final String urlSuffix,
            final Map<String, String> urlParams,
            final V body,
            final Map<String, String> headers,
            final Class<T> clazz,
            final String service) throws TransportException;

    /**
     * Form fields go in a MultiValueMap, so one key can carry several values. headerParams
     * precedes formData here; the ParameterizedTypeReference variant further down also takes
     * urlParams first. T is unbounded.
     */
    public <T> T executePost(
            final String urlSuffix,
            final Map<String, String> headerParams,
            final MultiValueMap<String,Object> formData,
            final Class<T> responseType,
            final String service)
            throws TransportException;

    <T,V> T executePostWithoutAddingDefaultProtocol(
            final String urlSuffix,
            final V body,
            final Map<String, String> headerParams,
            final Class<T> clazz,
            final String service
    ) throws TransportException;
    
    
    /**
     * Returns a String instead of a typed object, leaving decoding to the caller; with no Class
     * argument and four parameters, it cannot be confused with the five-parameter typed
     * executeGet.
     */
    public String executeGet(
            final String url,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final String serviceName)
            throws TransportException;
    
    /**
     * Follows the first executeGet's argument order but adds a Protocol before service, making six
     * parameters. T must be a BaseResponseDTO subtype, unlike the Class-first executeGet, which
     * accepts any type.
     */
    public <T extends BaseResponseDTO> T executeGet(
            final String url,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Class<T> responseType,
            final Protocol protocol,
            final String service) throws TransportException;
    
    <T> T executeGetGeneric(final ParameterizedTypeReference<T> typeReference,
            final String urlSuffix,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final String service) throws TransportException;
    
    /*
     * Generic methods to support response type in the form of generic list of JSON objects. 
     */
    <T> T executePostGeneric(
            final String urlSuffix,
            final Object body,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final ParameterizedTypeReference<T> typeReference,
            final Protocol protocol,
            final String serviceName) throws TransportException;

    <T> T executePostGeneric(
            final String urlSuffix,
            final Object body,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final Map<String, String> extraHeaders,
            final ParameterizedTypeReference<T> typeReference,
            final Protocol protocol,
            final String serviceName) throws TransportException;
	
    <T> T executePutGeneric(
            final String urlSuffix,
            final Object body,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final ParameterizedTypeReference<T> typeReference,
            final String serviceName) throws TransportException;
    
    <T> T executePost(
            final String urlSuffix, 
            final Map<String,String> urlParams,
            final Map<String,String> headerParams,
            final MultiValueMap<String,Object> formData,
            final ParameterizedTypeReference<T> typeReference,
            final String service) throws TransportException;

    <T> T executePatchGeneric(
            final String urlSuffix,
            final Object body,
            final Map<String, String> urlParams,
            final Map<String, String> headerParams,
            final ParameterizedTypeReference<T> typeReference,
            final String serviceName) throws TransportException;

    <T> T executeDelete(
            final String urlSuffix,
            final Map<String, String> urlParam,
            final Map<String, String> headerParams,
            final Class<T> clazz
    ) throws TransportException;

}
