/*
 * Declares an HTTP call contract: callers register a service name with a base URL, then issue GET,
 * POST or PUT calls by URL path with a request id. Calls can also carry header and query-parameter
 * maps. Each call returns an instance of the given response class, except the last executeGet,
 * which returns a String; failures are declared as TransportException. The POST overloads differ
 * by body type (BaseDto, deprecated BaseRequestDTO, a String, a generic V or a Map), by optional
 * query parameters and by an optional Protocol.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportException;

import java.util.Map;

public interface TransportService {

  public void registerService(String serviceName, String baseUrl);

  /**
   * The result type must extend BaseResponseDTO. The next overload accepts any type, and it puts
   * Class first because the two would otherwise have the same parameter types.
   */
  public <T extends BaseResponseDTO> T executeGet(
      String urlPath,
      Map<String, String> xHeader,
      Map<String, String> queryParams,
      Class<T> responseClass, String requestId)
      throws TransportException;

  public <T> T executeGet(
      Class<T> responseClass,
      String urlPath,
      Map<String, String> xHeader,
      Map<String, String> queryParams,
      String requestId)
      throws TransportException;

  /**
   * Body as BaseDto, with headers and no query parameters; the Protocol is left to the
   * implementation.
   */
  public <T extends BaseResponseDTO> T executePost(
		  String urlPath,
		  BaseDto requestDTO,
		  Map<String, String> xHeader,
		  Class<T> responseClass, String requestId)
      throws TransportException;

  /**
   * Each of the four deprecated overloads mirrors a BaseDto overload, taking BaseRequestDTO
   * instead.
   */
  @Deprecated
  public <T extends BaseResponseDTO> T executePost(
      String urlPath,
      BaseRequestDTO requestDTO,
      Map<String, String> xHeader,
      Class<T> responseClass, String requestId)
      throws TransportException;

  public <T extends BaseResponseDTO> T executePost(
		  String urlPath,
		  BaseDto requestDTO,
		  Map<String, String> xHeader,
		  Class<T> responseClass,
		  Protocol protocal, String requestId)
      throws TransportException;

  @Deprecated
  public <T extends BaseResponseDTO> T executePost(
      String urlPath,
      BaseRequestDTO requestDTO,
      Map<String, String> xHeader,
      Class<T> responseClass,
      Protocol protocal, String requestId)
      throws TransportException;

  public <T extends BaseResponseDTO> T executePost(
		  String urlPath,
		  BaseDto requestDTO,
		  Map<String, String> xHeader,
		  Map<String, String> queryParams,
		  Class<T> responseClass,
		  Protocol protocal, String requestId)
      throws TransportException;

  @Deprecated
  public <T extends BaseResponseDTO> T executePost(
      String urlPath,
      BaseRequestDTO requestDTO,
      Map<String, String> xHeader,
      Map<String, String> queryParams,
      Class<T> responseClass,
      Protocol protocal, String requestId)
      throws TransportException;

  /**
   * Takes the body as a prepared String; otherwise matches the BaseDto overload with query
   * parameters and a Protocol.
   */
  public <T extends BaseResponseDTO> T executePost(
          String urlPath,
          String requestDTO,
          Map<String, String> xHeader,
          Map<String, String> queryParams,
          Class<T> responseClass,
          Protocol protocal, String requestId)
          throws TransportException;

  public <T extends BaseResponseDTO> T executePost(
		  String urlPath,
		  BaseDto requestDTO,
		  Map<String, String> xHeader,
		  Map<String, String> queryParams,
		  Class<T> responseClass, String requestId)
      throws TransportException;

  @Deprecated
  public <T extends BaseResponseDTO> T executePost(
      String urlPath,
      BaseRequestDTO requestDTO,
      Map<String, String> xHeader,
      Map<String, String> queryParams,
      Class<T> responseClass, String requestId)
      throws TransportException;

  /**
   * Unbounded generic form: any request type V and any response type T, with no query parameters
   * or Protocol.
   */
  public <T, V> T executePost(
      String urlPath,
      V requestDTO,
      Map<String, String> xHeader,
      Class<T> responseClass, String requestId)
      throws TransportException;


  /**
   * Has no header map. Query parameters come before a Map body, and the response type is
   * unbounded.
   */
  public <T> T executePost(String urlPath, Map<String,String> queryParams, Map<String,Object> requestBody, Class<T> klass, String requestId)
      throws TransportException ;

  /**
   * The only PUT operation, shaped like the generic POST.
   */
  public <T, V> T executePut(
		  String urlPath,
		  V requestDTO,
		  Map<String, String> xHeader,
		  Class<T> responseClass, String requestId)
      throws TransportException;

  /**
   * Returns the response as a raw String instead of an instance of a response class.
   */
  public String executeGet(
	      String urlPath,
	      Map<String, String> xHeader,
	      Map<String, String> queryParams, String requestId)
	      throws TransportException;


}
