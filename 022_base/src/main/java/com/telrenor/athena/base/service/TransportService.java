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
 * Many overloads differ only in argument order or type, so check which one a call binds to.
 * headers, queryParams and extraHeaders are all Map<String, String>, so swapping them still
 * compiles.
 */
public interface TransportService {

  /**
   * @param serviceName
   * @param url
   * <p>
   * This method registers new service url internally
   */
  void registerService(String serviceName, String url);

  /**
   * @param url         - Endpoint for sending request
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param clz
   * @param userId      - UserId
   * @param <T>
   * @return
   * @throws TransportException
   */
  <T extends BaseResponseDTO> T executeGet(String url, Map<String, String> headers,
      Map<String, String> queryParams, Class<T> clz, String userId) throws TransportException;

  /**
   * @param clz
   * @param url         - Endpoint for sending request
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param userId      - UserId
   * @param <T>
   * @return
   * @throws TransportException
   */
  <T> T executeGet(Class<T> clz, String url, Map<String, String> headers,
      Map<String, String> queryParams, String userId) throws TransportException;

  /**
   * @param url      - Endpoint for sending request
   * @param request  - Request Body
   * @param headers  - Headers needs to sent
   * @param clz
   * @param userId   - UserId
   * @param <T>
   * @param <V>
   * @return
   */
  <T, V> T executePost(String url, V request, Map<String, String> headers, Class<T> clz,
      String userId) throws TransportException;

  /**
   * @param url      - Endpoint for sending request
   * @param request  - Request Body
   * @param headers  - Headers needs to sent
   * @param clz
   * @param userId   - UserId
   * @param <T>
   * @param <V>
   * @return
   */
  <T, V> T executePut(String url, V request, Map<String, String> headers, Class<T> clz,
      String userId) throws TransportException;

  /**
   * Made to handle get request with requestbody
   * @param url         - Endpoint for sending request
   * @param headers     - Headers needs to sent
   * @param request     - Request Body
   * @param queryParams - Query parameters
   * @param clz
   * @param userId      - UserId
   * @param <T>
   * @param <V>
   * @return
   */
  <T, V> T executeGetWithBody(String url, Map<String, String> headers, V request, Map<String, String> queryParams,
      Class<T> clz,
      String userId) throws TransportException;

  /**
   * @param url       - Endpoint for sending request
   * @param dto       - Request Body
   * @param headers   - Headers needs to sent
   * @param clazz
   * @param requestId - Request id
   * @param <T>
   * @return
   */
  <T extends BaseResponseDTO> T executePost(
      String url, BaseDto dto, Map<String, String> headers, Class<T> clazz,
      String requestId) throws TransportException;

  /**
   * @param url       - Endpoint for sending request
   * @param request   - Request Body
   * @param headers   - Headers needs to sent
   * @param clazz
   * @param requestId - Request id
   * @param <T>
   * @return
   */
  @Deprecated
  <T extends BaseResponseDTO> T executePost(
      String url, BaseRequestDTO request, Map<String, String> headers, Class<T> clazz,
      String requestId) throws TransportException;

  /**
   * @param url       - Endpoint for sending request
   * @param dto       - Request Body
   * @param headers   - Headers needs to sent
   * @param clazz
   * @param protocol  - Protocol to send request
   * @param requestId - Request id
   * @param <T>
   * @return
   */
  <T extends BaseResponseDTO> T executePost(
      String url, BaseDto dto, Map<String, String> headers, Class<T> clazz, Protocol protocol,
      String requestId) throws TransportException;

  /**
   * @param url       - Endpoint for sending request
   * @param request   - Request Body
   * @param headers   - Headers needs to sent
   * @param clazz
   * @param protocol  - Protocol to send request
   * @param requestId - Request id
   * @param <T>
   * @return
   */
  @Deprecated
  <T extends BaseResponseDTO> T executePost(
      String url, BaseRequestDTO request, Map<String, String> headers, Class<T> clazz,
      Protocol protocol, String requestId) throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param dto         - Request Body
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param clazz
   * @param protocol    - Protocol to send request
   * @param requestId   - Request id
   * @param <T>
   * @return
   */
  <T extends BaseResponseDTO> T executePost(
      String url, BaseDto dto, Map<String, String> headers, Map<String, String> queryParams,
      Class<T> clazz, Protocol protocol,
      String requestId) throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param request     - Request Body
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param clazz
   * @param protocol    - Protocol to send request
   * @param requestId   - Request id
   * @param <T>
   * @return
   */
  @Deprecated
  <T extends BaseResponseDTO> T executePost(
      String url, BaseRequestDTO request, Map<String, String> headers,
      Map<String, String> queryParams, Class<T> clazz,
      Protocol protocol, String requestId) throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param request     - Request Body String
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param clazz
   * @param protocol    - Protocol to send request
   * @param requestId   - Request id
   * @param <T>
   * @return
   */
  <T extends BaseResponseDTO> T executePost(
      String url, String request, Map<String, String> headers,
      Map<String, String> queryParams, Class<T> clazz,
      Protocol protocol, String requestId) throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param dto         - Request Body
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param clazz
   * @param requestId   - Request id
   * @param <T>
   * @return
   */
  <T extends BaseResponseDTO> T executePost(
      String url, BaseDto dto, Map<String, String> headers, Map<String, String> queryParams,
      Class<T> clazz, String requestId) throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param request     - Request Body
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param clazz
   * @param requestId   - Request id
   * @param <T>
   * @return
   */
  @Deprecated
  <T extends BaseResponseDTO> T executePost(
      String url, BaseRequestDTO request, Map<String, String> headers,
      Map<String, String> queryParams, Class<T> clazz, String requestId) throws TransportException;


  <T> T executePost(String url, Map<String, String> headers, MultiValueMap<String, Object> formData,
      Class<T> clz,
      String userId) throws TransportException;


  /**
   * @param url         - Endpoint for sending request
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param requestId   - Request id
   * @return
   */
  String executeGet(String url, Map<String, String> headers,
      Map<String, String> queryParams, String requestId) throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param clz
   * @param protocol    - Protocol to send request
   * @param userId      - UserId
   * @param <T>
   * @return
   */
  <T extends BaseResponseDTO> T executeGet(String url, Map<String, String> headers,
      Map<String, String> queryParams, Class<T> clz, Protocol protocol, String userId)
      throws TransportException;

  /**
   * @param url      - Endpoint for sending request
   * @param request  - Request Body
   * @param headers  - Headers needs to sent
   * @param clz
   * @param userId   - UserId
   * @param <T>
   * @param <V>
   * @return
   */
  <T, V> T executePostWithoutAddingDefaultProtocol(String url, V request, Map<String, String> headers, Class<T> clz,
      String userId) throws TransportException;

  /**
   * @param reference   - Generic return type class
   * @param url         - Endpoint for sending request
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param userId      - UserId
   * @return T return type
   */
  <T> T executeGetGeneric(ParameterizedTypeReference<T> reference, String url,
      Map<String, String> headers, Map<String, String> queryParams, String userId)
      throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param request     - Request Body
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param reference   - Generic return type class
   * @param protocol    - Protocol to send request
   * @param userId      - UserId
   * @return T return type
   */
  <T> T executePostGeneric(String url, Object request, Map<String, String> headers,
      Map<String, String> queryParams
      , ParameterizedTypeReference<T> reference, Protocol protocol, String userId)
      throws TransportException;

  /**
   * @param url          - Endpoint for sending request
   * @param request      - Request Body
   * @param headers      - Headers needs to sent
   * @param queryParams  - Query parameters
   * @param extraHeaders - Additional headers
   * @param reference    - Generic return type class
   * @param protocol     - Protocol to send request
   * @param userId       - UserId
   * @return T return type
   */
  <T> T executePostGeneric(String url, Object request, Map<String, String> headers,
      Map<String, String> queryParams, Map<String, String> extraHeaders
      , ParameterizedTypeReference<T> reference, Protocol protocol, String userId)
      throws TransportException;

  /**
   * @param url         - Endpoint for sending request
   * @param request     - Request Body
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param reference   - Generic return type class
   * @param userId      - UserId
   * @return T return type
   */
  <T> T executePutGeneric(String url, Object request, Map<String, String> headers,
      Map<String, String> queryParams,
      ParameterizedTypeReference<T> reference, String userId) throws TransportException;

  /**
   * @param urlSuffix   - Endpoint for sending request
   * @param headers     - Headers needs to sent
   * @param queryParams - Query parameters
   * @param requestBody - Form data request body
   * @param typeRef     - Generic return type class
   * @param userId      - UserId
   * @return T
   */
  <T> T executePost(String urlSuffix,
      Map<String, String> headers,
      Map<String, String> queryParams,
      MultiValueMap<String, Object> requestBody,
      ParameterizedTypeReference<T> typeRef, String userId) throws TransportException;

}
