package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

/**
 * Service for Sending requests between Micro-Services and registering services
 */
public interface TransportService {

  /**
   * The call methods below are overloads told apart by argument order, type and count. For GET, a
   * Class in fourth place maps into a BaseResponseDTO subtype, while a Class in first place maps
   * into any type. For the five-argument POST, a BaseDto request picks the current overload, a
   * BaseRequestDTO request picks the deprecated one, and any other type picks the generic V form.
   * Every call takes a trailing key.
   */
  void registerService(String serviceName, String serviceId);

  <T extends BaseResponseDTO> T executeGet(String servicePath, Map<String, String> headers,
      Map<String, String> requestParams, Class<T> responseClass, String key) throws TransportException ;

  <T> T executeGet(Class<T> responseClass,String servicePath, Map<String, String> headers,
      Map<String, String> requestParams, String key)throws TransportException;

  <T extends BaseResponseDTO> T executePost(String servicePath, BaseDto request,
      Map<String, String> headers, Class<T> responseClass, String key) throws TransportException;

  /**
   * @deprecated As request is by DTO and not by BaseRequest
   */
  @Deprecated
  <T extends BaseResponseDTO> T  executePost(String servicePath, BaseRequestDTO request,
      Map<String, String> headers, Class<T> responseClass, String key) throws TransportException;

  <T extends BaseResponseDTO> T executePost(String servicePath, BaseDto request,
      Map<String, String> headers, Class<T> responseClass, Protocol protocol, String key) throws TransportException;

  /**
   * @deprecated As request is by DTO and not by BaseRequest
   */
  @Deprecated
  <T extends BaseResponseDTO> T executePost(String servicePath, BaseRequestDTO request,
      Map<String, String> headers, Class<T> responseClass, Protocol protocol, String key) throws TransportException;

  <T extends BaseResponseDTO> T executePost(String servicePath, BaseDto request,
      Map<String, String> headers, Map<String, String> requestParams, Class<T> responseClass,
      Protocol protocol, String key) throws TransportException;

  /**
   * @deprecated As request is by DTO and not by BaseRequest
   */
  @Deprecated
  <T extends BaseResponseDTO> T executePost(String servicePath, BaseRequestDTO request,
      Map<String, String> headers, Map<String, String> requestParams, Class<T> responseClass,
      Protocol protocol, String key) throws TransportException;


  <T extends BaseResponseDTO> T executePost(String servicePath, String request,
      Map<String, String> headers, Map<String, String> requestParams, Class<T> responseClass,
      Protocol protocol, String key) throws TransportException;

  <T extends BaseResponseDTO> T executePost(String servicePath, BaseDto request,
      Map<String, String> headers, Map<String, String> requestParams, Class<T> responseClass,
      String key) throws TransportException;

  /**
   * @deprecated As request is by DTO and not by BaseRequest
   */
  @Deprecated
  <T extends BaseResponseDTO> T executePost(String servicePath, BaseRequestDTO request,
      Map<String, String> headers, Map<String, String> requestParams, Class<T> responseClass, String key) throws TransportException;

  /**
   * To make a generic POST call
   * @param servicePath the domain base path
   * @param request the JSON Object to be passed as request
   * @param headers request headers
   * @param responseClass generic class whose object is to be returned as response
   * @param key The unique key of the request for logging purposes
   * @return Object of class T
   * @throws TransportException When microservice responds with an error or any other errors
   */
  <T, V> T executePost(String servicePath, V request,
                       Map<String, String> headers, Class<T> responseClass, String key)
      throws TransportException;

  /**
   * This is the only GET without a response class. It returns a String instead of a mapped object,
   * so any parsing is left to the caller.
   */
  String executeGet(String servicePath, Map<String, String> headers,
                          Map<String, String> requestParams, String key)throws TransportException;
}
