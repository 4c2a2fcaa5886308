/*
 * Sends HTTP GET, POST, PUT, PATCH and DELETE requests through RestTemplateAdapter instances that
 * are built once per service key and kept in a static cache. Most calls share the same steps:
 * validate the path, fetch the cached adapter, build headers, build the URI, exchange, then unwrap
 * the body. getHttpHeaders sets Content-Type and Accept from a Protocol and copies tracing ids
 * from the logging MDC. Calls routed through getResponse turn any non-2xx status into a
 * TransportException, while the others return the body as it arrives. registerService must run
 * before the first request for a service, because the adapter's client config is read only when
 * that adapter is first built.
 */
package com.telrenor.athena.base.service.impl;

import com.telrenor.athena.base.adapter.RestTemplateAdapter;
import com.telrenor.athena.base.adapter.impl.RestTemplateAdapterImpl;
import com.telrenor.athena.base.common.Constants;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.http.RestTemplateBuilder;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.athena.base.service.config.HttpClientConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class TransportServiceImpl implements TransportService {

    private static final Logger log = LoggerFactory.getLogger(TransportServiceImpl.class);
    /**
     * One adapter per key, shared by every instance because the map is static. Entries are added
     * only by getCachedRestTemplateAdapter and nothing removes them, so an adapter lives for the
     * rest of the process. ConcurrentHashMap lets the first, unlocked lookup run without a lock.
     */
    private static final Map<String, RestTemplateAdapter> httpSenderCache = new ConcurrentHashMap<>();
    private static final Map<String, String> serviceToInitialsMap = new HashMap<>();


    @Autowired
    private ApplicationContext applicationContext;

    /**
     * The second put makes the cache name resolve to itself, so callers may pass either the URL or
     * the name as serviceUrl and get the same initials. Registering after an adapter has already
     * been cached for that key has no effect on that adapter.
     */
    @Override
    public void registerService(String serviceUrl, String cacheName) {
        log.info("Registering service : {} with cache name : {}", serviceUrl, cacheName);
        serviceToInitialsMap.put(serviceUrl, cacheName);
        serviceToInitialsMap.put(cacheName, cacheName);
    }

    /**
     * Only reorders the arguments for the generic overload below, so it inherits that overload's
     * lack of a status check.
     */
    @Override
    public <T extends BaseResponseDTO> T executeGet(String requestPath, Map<String, String> params, Map<String, String> headersMap,
        Class<T> classType, String serviceUrl) throws TransportException {

        return executeGet(classType, requestPath, params, headersMap, serviceUrl);
    }


    /**
     * Returns the body as it arrives: a non-2xx status that reaches here is not checked, unlike
     * the calls that go through getResponse.
     */
    @Override
    public <T> T executeGet(Class<T> responseType, String requestPath, Map<String, String> params, Map<String, String> headersMap,
                                       String serviceUrl)
        throws TransportException {
        validate(requestPath);
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders headers = getHttpHeaders(headersMap, Constants.DEFAULT_PROTOCOL);
        // fromHttpUrl accepts only an absolute http or https URL; a relative or malformed path
        // throws IllegalArgumentException, which is not wrapped in TransportException.
        UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(requestPath);
        if (params != null) {
            params.forEach(builder::queryParam);
        }
        HttpEntity<String> entity = new HttpEntity<>(headers);
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(builder.build().encode().toUri(), HttpMethod.GET, entity, responseType);
        return responseEntity.getBody();
    }

    /**
     * The headers are exactly the caller's map: no Content-Type, Accept or tracing ids are added.
     * The path is not validated and the status is not checked.
     */
    @Override
    public <T,V> T executePostWithoutAddingDefaultProtocol(String requestPath, V body, Map<String, String> headersMap,
                                                           Class<T> responseType, String serviceUrl) throws TransportException {

        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders headers = new HttpHeaders();
        if (headersMap != null) {
            headersMap.forEach(headers::add);
        }
        HttpEntity<V> entity = new HttpEntity<>(body, headers);
        ResponseEntity<T> responseEntity =
                restTemplateAdapter.exchange(requestPath, HttpMethod.POST, entity, responseType);
        return responseEntity.getBody();

    }

    /**
     * Same as the Class-based GET, but a ParameterizedTypeReference keeps generic element types
     * (such as a List of DTOs) for deserialisation, and the response goes through getResponse, so
     * a non-2xx status throws.
     */
    @Override
    public <T> T executeGetGeneric(ParameterizedTypeReference<T> responseType, String requestPath, Map<String, String> params,
                                   Map<String, String> headersMap, String serviceUrl)
            throws TransportException {

        validate(requestPath);
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders headers = getHttpHeaders(headersMap, Constants.DEFAULT_PROTOCOL);
        HttpEntity<String> entity = new HttpEntity<>(headers);
        URI uri = createUri(params, requestPath);
        log.info("Executing Get request with uri : {}",uri);
        ResponseEntity<T> responseEntity = restTemplateAdapter.exchange(uri, HttpMethod.GET, entity, responseType);
        return getResponse(requestPath, responseEntity);
    }

    private URI createUri(Map<String, String> params, String requestPath) {
        UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(requestPath);
        if (params != null) {
            params.forEach(builder::queryParam);
        }
        return builder.build().encode().toUri();
    }

    /**
     * The caller's headers go in first, so the Content-Type and Accept set below replace any value
     * the caller gave for those names.
     */
    private HttpHeaders getHttpHeaders(Map<String, String> headersMap, Protocol protocol) {
        HttpHeaders headers = new HttpHeaders();
        if (headersMap != null) {
            headersMap.forEach(headers::add);
        }
        // HttpHeaders matches names without regard to case, so set replaces a caller's
        // "content-type" as well as "Content-Type".
        headers.set(HttpHeaders.CONTENT_TYPE, protocol.getApplicationType());
        headers.set(HttpHeaders.ACCEPT, protocol.getApplicationType());
        //Add tracing ids
        setHeaderUsingMdc(headers, "x-b3-traceid", "X-B3-TraceId");
        // Tracing headers are set only when the MDC holds a non-empty value, and set replaces any
        // caller-supplied header of the same name.
        setHeaderUsingMdc(headers, "x-b3-spanid", "X-B3-SpanId");
        setHeaderUsingMdc(headers, "x-span-export", "X-Span-Export");
        return headers;
    }

    /**
     * The BaseDto and BaseRequestDTO overloads differ only in the static type of the request; both
     * fill in Constants.DEFAULT_PROTOCOL and reach the protocol-taking version.
     */
    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseDto request, Map<String, String> headersMap,
        Class<T> classType, String serviceUrl) throws TransportException {

        return executePost(requestPath, request, headersMap, classType, Constants.DEFAULT_PROTOCOL, serviceUrl);

    }

    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseRequestDTO request, Map<String, String> headersMap,
        Class<T> classType, String serviceUrl) throws TransportException {

        return executePost(requestPath, request, headersMap, classType, Constants.DEFAULT_PROTOCOL, serviceUrl);

    }

    /**
     * Fails fast on an empty path or a null request before any adapter is created, then posts to
     * the path unchanged and checks the status through getResponse.
     */
    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseDto request, Map<String, String> headersMap,
        Class<T> classType, Protocol protocol, String serviceUrl) throws TransportException {

        validatePost(requestPath, request);
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders httpHeaders = getHttpHeaders(headersMap, protocol);
        HttpEntity<BaseDto> entity = new HttpEntity<>(request, httpHeaders);
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(requestPath, HttpMethod.POST, entity, classType);
        return getResponse(requestPath, responseEntity);

    }

    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseRequestDTO request, Map<String, String> headersMap,
        Class<T> classType, Protocol protocol, String serviceUrl) throws TransportException {

        validatePost(requestPath, request);
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders httpHeaders = getHttpHeaders(headersMap, protocol);
        // The entity is typed HttpEntity<BaseDto> even for a BaseRequestDTO, which works because
        // the request is passed as a BaseDto here and to validatePost.
        HttpEntity<BaseDto> entity = new HttpEntity<>(request, httpHeaders);
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(requestPath, HttpMethod.POST, entity, classType);
        return getResponse(requestPath, responseEntity);

    }

    /**
     * Same as the protocol-taking POST but with query parameters, so the target is a URI built by
     * createUri rather than the raw path string.
     */
    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseDto request, Map<String, String> params,
        Map<String, String> headersMap, Class<T> classType, Protocol protocol, String serviceUrl) throws TransportException {

        validatePost(requestPath, request);
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders httpHeaders = getHttpHeaders(headersMap, protocol);
        HttpEntity<BaseDto> entity = new HttpEntity<>(request, httpHeaders);
        URI uri = createUri(params, requestPath);
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(uri, HttpMethod.POST, entity, classType);
        return getResponse(requestPath, responseEntity);

    }

    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseRequestDTO request, Map<String, String> params,
        Map<String, String> headersMap, Class<T> classType, Protocol protocol, String serviceUrl) throws TransportException {

        validatePost(requestPath, request);
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders httpHeaders = getHttpHeaders(headersMap, protocol);
        HttpEntity<BaseDto> entity = new HttpEntity<>(request, httpHeaders);
        URI uri = createUri(params, requestPath);
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(uri, HttpMethod.POST, entity, classType);
        return getResponse(requestPath, responseEntity);

    }

    /**
     * No path validation here: an empty path fails inside UriComponentsBuilder.fromHttpUrl instead
     * of raising URL_MISSING.
     */
    @Override
    public <T> T executePostGeneric(String requestPath, Object requestObject, Map<String, String> params,
                                    Map<String, String> headersMap, ParameterizedTypeReference<T> type, Protocol protocol, String serviceUrl)
            throws TransportException {

        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders httpHeaders = getHttpHeaders(headersMap, protocol);
        HttpEntity<Object> entity = new HttpEntity<>(requestObject, httpHeaders);
        URI uri = createUri(params, requestPath);
        log.info("Executing Post request at url : {}", requestPath);
        ResponseEntity<T> responseEntity = restTemplateAdapter.exchange(uri, HttpMethod.POST, entity, type);
        return getResponse(requestPath, responseEntity);
    }

    @Override
    public <T> T executePostGeneric(String requestPath, Object requestObject, Map<String, String> params,
                                    Map<String, String> headersMap, Map<String, String> extraHeaders,
                                    ParameterizedTypeReference<T> type, Protocol protocol, String serviceUrl)
            throws TransportException {

        // When both maps hold the same key, extraHeaders is copied last and wins; headersMap {A:1}
        // with extraHeaders {A:2} sends A:2. Either map may be null.
        Map<String, String> allHeaders = new HashMap<>();
        if (headersMap != null) {
            allHeaders.putAll(headersMap);
        }
        if (extraHeaders != null) {
            allHeaders.putAll(extraHeaders);
        }
        return executePostGeneric(requestPath, requestObject, params, allHeaders, type, protocol, serviceUrl);
    }

    /**
     * Content-Type is multipart/form-data and Accept is JSON. Caller headers are added afterwards
     * with add, so a caller Accept is appended to the JSON one rather than replacing it.
     */
    @Override
    public <T> T executePost(String requestPath, Map<String, String> params, Map<String, String> headersMap,
                             MultiValueMap<String, Object> multiPartFormData,
                             ParameterizedTypeReference<T> responseType, String serviceUrl) throws TransportException {
        try {
            RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.MULTIPART_FORM_DATA);
            headers.set(HttpHeaders.ACCEPT, Protocol.PROTOCOL_JSON.getApplicationType());
            if (headersMap != null) {
                headersMap.forEach(headers::add);
            }
            URI uri = createUri(params, requestPath);

            // A new form is built so that each MultipartFile can be replaced by a part carrying
            // its own headers and file name, while every other value is copied unchanged in its
            // original order.
            MultiValueMap<String, Object> formRequest = new LinkedMultiValueMap<>();
            // multiPartFormData must not be null; a null map throws NullPointerException here,
            // which the catch below wraps.
            multiPartFormData.forEach((k, v) -> {
                List<Object> values = new LinkedList<Object>();
                for (Object obj : v) {
                    // A raw MultipartFile cannot be written by the form converter, so it is turned
                    // into a resource-backed entity by getRequestEntity.
                    if (obj instanceof MultipartFile) {
                        MultipartFile fl = ((MultipartFile) obj);
                        HttpEntity<?> fileEntity = getRequestEntity(k, fl);
                        values.add(fileEntity);
                    } else {
                        values.add(obj);
                    }
                }
                formRequest.put(k, values);
            });
            HttpEntity<MultiValueMap<String, Object>> entity = new HttpEntity<MultiValueMap<String, Object>>(formRequest, headers);
            log.debug("Request Object : {}", entity.getBody());
            ResponseEntity<T> responseEntity = restTemplateAdapter.exchange(uri, HttpMethod.POST, entity, responseType);
            return responseEntity.getBody();
        } catch (Exception e) {
            log.error(String.format("error [%s] in transport service", e.getMessage()), e);
            throw new TransportException(requestPath, e.getMessage(), e, TransportErrorCodes.UNKNOWN_EXCEPTION);
        }
    }

    /**
     * Builds one form part for a file: its content type, a Content-Disposition header naming both
     * the field and the original file name, and a stream-backed body.
     */
    private HttpEntity<?> getRequestEntity(String name, MultipartFile theMultipartFile) {
        HttpHeaders theFileHeader = new HttpHeaders();
        // An empty or blank content type falls back to application/octet-stream, so the part
        // always declares a Content-Type.
        if (StringUtils.isNotBlank(theMultipartFile.getContentType())) {
            theFileHeader.add(HttpHeaders.CONTENT_TYPE, theMultipartFile.getContentType());
        } else {
            theFileHeader.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        }
        // The original file name is inserted without escaping, so a name containing a double quote
        // produces a malformed header value.
        theFileHeader.add(HttpHeaders.CONTENT_DISPOSITION,
                String.format("form-data; name=\"%s\"; filename=\"%s\"", name, theMultipartFile.getOriginalFilename()));
        try {
            return new HttpEntity<>(new MultipartInputStreamFileResource(theMultipartFile.getInputStream(),
                    theMultipartFile.getOriginalFilename()), theFileHeader);
        } catch (IOException e) {
            // IOException is checked and cannot leave the forEach lambda, so it is rethrown
            // unchecked; the caller's catch turns it into a TransportException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends a pre-serialised String body under the given protocol's headers. There is no
     * validatePost call here, so an empty path or a null body is not rejected before sending.
     */
    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, String body, Map<String, String> params,
        Map<String, String> headersMap, Class<T> classType, Protocol protocol, String serviceUrl) throws TransportException {

        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders httpHeaders = getHttpHeaders(headersMap, protocol);
        HttpEntity<String> entity = new HttpEntity<>(body, httpHeaders);
        URI uri = createUri(params, requestPath);
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(uri, HttpMethod.POST, entity, classType);
        return getResponse(requestPath, responseEntity);

    }

    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseDto request, Map<String, String> params,
        Map<String, String> headersMap, Class<T> classType, String serviceUrl) throws TransportException {

        return executePost(requestPath, request, params, headersMap, classType, Constants.DEFAULT_PROTOCOL, serviceUrl);

    }

    @Override
    public <T extends BaseResponseDTO> T executePost(String requestPath, BaseRequestDTO request, Map<String, String> params,
        Map<String, String> headersMap, Class<T> classType, String serviceUrl) throws TransportException {

        return executePost(requestPath, request, params, headersMap, classType, Constants.DEFAULT_PROTOCOL, serviceUrl);

    }


    /**
     * Posts any body type as JSON with tracing headers, posting to the raw path without query
     * parameters. The status is not checked, and every failure is wrapped as UNKNOWN_EXCEPTION.
     */
    @Override
    public <T, V> T executePost(String requestPath, V body, Map<String, String> headersMap, Class<T> responseType,
                                           String serviceUrl) throws TransportException {
        try {
            RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
            HttpHeaders headers = getHttpHeaders(headersMap, Protocol.PROTOCOL_JSON);
            HttpEntity<V> entity = new HttpEntity<>(body, headers);
            ResponseEntity<T> responseEntity =
                restTemplateAdapter.exchange(requestPath, HttpMethod.POST, entity, responseType);
            return responseEntity.getBody();
        } catch (Exception e) {
            throw new TransportException(requestPath, e.getMessage(), e, TransportErrorCodes.UNKNOWN_EXCEPTION);
        }
    }


    /**
     * Sends a body with a GET request. Whether the body reaches the server depends on the HTTP
     * client underneath the adapter. The status is not checked.
     */
    @Override
    public <T,V> T executeGetWithBody(String requestPath, Map<String, String> params, V body, Map<String, String> headersMap, Class<T> responseType,
                               String serviceUrl) throws TransportException {
        try {
            RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
            HttpHeaders headers = getHttpHeaders(headersMap, Protocol.PROTOCOL_JSON);
            HttpEntity<V> entity = new HttpEntity<>(body, headers);
            UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(requestPath);
            if (params != null) {
                params.forEach(builder::queryParam);
            }
            log.info("Request body : {}", entity.getBody());
            ResponseEntity<T> responseEntity =
                    restTemplateAdapter.exchange(builder.build().encode().toUri(), HttpMethod.GET, entity, responseType);
            return responseEntity.getBody();
        } catch (Exception e) {
            throw new TransportException(requestPath, e.getMessage(), e, TransportErrorCodes.UNKNOWN_EXCEPTION);
        }
    }

    /**
     * Unlike the params-taking multipart POST, the form is sent as given, so any MultipartFile
     * values are not wrapped into file parts here.
     */
    @Override
    public <T> T executePost(String requestPath, Map<String, String> headersMap,
                                           MultiValueMap<String, Object> multiPartFormData,
                                           Class<T> responseType, String serviceUrl) throws
        TransportException {

        try {

            RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
            HttpHeaders headers = new HttpHeaders();
            headers.setContentType(MediaType.MULTIPART_FORM_DATA);
            headers.set(HttpHeaders.ACCEPT, Protocol.PROTOCOL_JSON.getApplicationType());
            if (headersMap != null) {
                headersMap.forEach(headers::add);
            }

            HttpEntity<MultiValueMap<String, Object>> entity =
                new HttpEntity<>(multiPartFormData, headers);
            ResponseEntity<T> responseEntity =
                restTemplateAdapter.exchange(requestPath, HttpMethod.POST, entity, responseType);
            return responseEntity.getBody();
        } catch (Exception e) {
            log.error(String.format("error [%s] in transport service", e.getMessage()), e);
            throw new TransportException(requestPath, e.getMessage(), e, TransportErrorCodes.UNKNOWN_EXCEPTION);
        }
    }

    /**
     * JSON PUT that logs the request body at info level and returns the response body without
     * checking the status.
     */
    @Override
    public <T,V> T executePut(String requestPath, V body, Map<String, String> headersMap, Class<T> responseType,
        String serviceUrl) throws TransportException {
        try {
            RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
            HttpHeaders headers = getHttpHeaders(headersMap, Protocol.PROTOCOL_JSON);
            HttpEntity<V> entity = new HttpEntity<>(body, headers);
            log.info("Request body : {}", entity.getBody());
            ResponseEntity<T> responseEntity =
                restTemplateAdapter.exchange(requestPath, HttpMethod.PUT, entity, responseType);
            return responseEntity.getBody();
        } catch (Exception e) {
            throw new TransportException(requestPath, e.getMessage(), e, TransportErrorCodes.UNKNOWN_EXCEPTION);
        }
    }

    /**
     * Like executePut, but it adds query parameters and a generic response type, and it checks the
     * status through getResponse.
     */
    @Override
    public <T> T executePutGeneric(String requestPath, Object body, Map<String, String> params,
        Map<String, String> headersMap, ParameterizedTypeReference<T> responseType, String serviceUrl) throws TransportException {
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders headers = getHttpHeaders(headersMap, Protocol.PROTOCOL_JSON);
        HttpEntity<Object> entity = new HttpEntity<>(body, headers);
        URI uri = createUri(params, requestPath);
        log.info("Request body : {}", entity.getBody());
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(uri, HttpMethod.PUT, entity, responseType);
        return getResponse(requestPath, responseEntity);
    }

    /**
     * Same flow as executePutGeneric with the PATCH method.
     */
    @Override
    public <T> T executePatchGeneric(String requestPath, Object body, Map<String, String> params,
                                   Map<String, String> headersMap, ParameterizedTypeReference<T> responseType, String serviceUrl) throws TransportException {
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders headers = getHttpHeaders(headersMap, Protocol.PROTOCOL_JSON);
        HttpEntity<Object> entity = new HttpEntity<>(body, headers);
        URI uri = createUri(params, requestPath);
        log.info("Request body : {}", entity.getBody());
        ResponseEntity<T> responseEntity =
                restTemplateAdapter.exchange(uri, HttpMethod.PATCH, entity, responseType);
        return getResponse(requestPath, responseEntity);
    }

    /**
     * There is no serviceUrl parameter: the adapter key is whatever registerService stored for
     * this exact requestPath, and a path that was never registered yields null, which selects the
     * shared DEFAULT adapter.
     */
    @Override
    public <T> T executeDelete(String requestPath, Map<String, String> params,
        Map<String, String> headersMap, Class<T> responseType) throws TransportException {
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceToInitialsMap.get(requestPath));
        HttpHeaders headers = getHttpHeaders(headersMap, Protocol.PROTOCOL_JSON);
        // The body is null, so only headers and query parameters are sent, and the log line below
        // always prints null.
        HttpEntity<Object> entity = new HttpEntity<>(null, headers);
        URI uri = createUri(params, requestPath);
        log.info("Request body : {}", entity.getBody());
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(uri, HttpMethod.DELETE, entity, responseType);
        return getResponse(requestPath, responseEntity);
    }

    /**
     * Returns the raw response text. Headers are only the caller's, with no Content-Type, Accept
     * or tracing ids, and the path is not validated, though the status is still checked.
     */
    @Override
    public String executeGet(String requestPath, Map<String, String> params, Map<String, String> headersMap, String serviceUrl)
        throws TransportException {

        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders headers = new HttpHeaders();
        if (headersMap != null) {
            headersMap.forEach(headers::add);
        }
        UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(requestPath);
        if (params != null) {
            params.forEach(builder::queryParam);
        }
        HttpEntity<String> entity = new HttpEntity<>(headers);
        ResponseEntity<String> responseEntity =
            restTemplateAdapter.exchange(builder.build().encode().toUri(), HttpMethod.GET, entity, String.class);

        return getResponse(requestPath, responseEntity);
    }

    /**
     * Checks the path first, so an empty path is reported as URL_MISSING even when the request is
     * also null.
     */
    private void validatePost(String requestPath, BaseDto request) throws TransportException {
        validate(requestPath);

        if (request == null) {
            // A null request is reported with INPUT_MISSING.
            throw new TransportException(requestPath, "No defined url was found url " + requestPath,
                TransportErrorCodes.INPUT_MISSING);
        }
    }

    /**
     * Returns the adapter for a key, building it on first use. The initials are read before the
     * lock and are used only if this call builds the adapter.
     */
    public RestTemplateAdapter getCachedRestTemplateAdapter(String serviceUrl) {
        // Every call with a null serviceUrl shares the single adapter stored under "DEFAULT".
        String url = (serviceUrl != null) ? serviceUrl : "DEFAULT";
        String configInitials = serviceToInitialsMap.get(url);

        RestTemplateAdapter restTemplateAdapter = httpSenderCache.get(url);
        if (restTemplateAdapter == null) {
            // Double-checked creation: the second lookup under the class lock keeps two threads
            // that both missed from each building and storing an adapter, so the first one stored
            // is the one every later call receives.
            synchronized (TransportServiceImpl.class) {
                //check again before initializing
                restTemplateAdapter = httpSenderCache.get(url);
                if (restTemplateAdapter == null) {
                    // The config is taken from the Spring context on each creation, and the
                    // RestTemplate is built from it after any per-service update.
                    HttpClientConfig httpClientConfig = applicationContext.getBean(HttpClientConfig.class);
                    // Per-service values are applied only for a named service; a serviceUrl that
                    // was never registered passes null initials here.
                    if (serviceUrl != null) {
                        httpClientConfig.updateValuesForInitials(configInitials);
                    }
                    RestTemplate restTemplate = RestTemplateBuilder.createNewRestTemplate(httpClientConfig);
                    restTemplateAdapter = new RestTemplateAdapterImpl(restTemplate);
                    httpSenderCache.put(url, restTemplateAdapter);
                }
            }
        }
        return restTemplateAdapter;
    }

    /**
     * Same as the default-protocol GET except that the caller chooses the protocol for
     * Content-Type and Accept, and the status is checked through getResponse.
     */
    @Override
    public <T extends BaseResponseDTO> T executeGet(String requestPath, Map<String, String> params, Map<String, String> headersMap,
        Class<T> classType, Protocol protocol, String serviceUrl) throws TransportException {

        validate(requestPath);
        RestTemplateAdapter restTemplateAdapter = getCachedRestTemplateAdapter(serviceUrl);
        HttpHeaders headers = getHttpHeaders(headersMap, protocol);
        UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(requestPath);
        if (params != null) {
            params.forEach(builder::queryParam);
        }
        HttpEntity<String> entity = new HttpEntity<>(headers);
        ResponseEntity<T> responseEntity =
            restTemplateAdapter.exchange(builder.build().encode().toUri(), HttpMethod.GET, entity, classType);
        return getResponse(requestPath, responseEntity);
    }

    /**
     * Reads the MDC key for the current thread, so tracing ids appear only when the calling thread
     * has them set.
     */
    private void setHeaderUsingMdc(HttpHeaders headers, String headerKey, String mdcKey) {
        if (com.telrenor.athena.base.utils.StringUtils.isNotEmpty(MDC.get(mdcKey))) {
            headers.set(headerKey, MDC.get(mdcKey));
        }
    }

    /**
     * Rejects a null or empty path with URL_MISSING before any adapter or URI is built.
     */
    private void validate(String requestPath) throws TransportException {

        if (com.telrenor.athena.base.utils.StringUtils.isEmpty(requestPath)) {
            throw new TransportException(requestPath, "No defined url was found url " + requestPath,
                TransportErrorCodes.URL_MISSING);
        }
    }

    /**
     * Shared final step for the checking calls: a response with no body yields null, and that null
     * is returned after a 2xx status.
     */
    private <T> T getResponse(String requestPath, ResponseEntity<T> responseEntity) throws TransportException {
        HttpStatus responseCode = responseEntity.getStatusCode();
        T responseDTO = responseEntity.hasBody() ? responseEntity.getBody() : null;
        checkHttpResponse(requestPath, responseDTO, responseCode);
        return responseDTO;
    }

    /**
     * Only 2xx passes. The message is chosen by status: 404 and 500 have fixed texts, 401 and 403
     * share the unauthorized text, and any other status, for example 503, keeps the generic text
     * with the status appended. Every case throws REQUEST_TYPE_ERROR_EXCEPTION carrying the
     * status.
     */
    private <T> void checkHttpResponse(String requestPath, T responseDTO, HttpStatus responseCode) throws TransportException {
        if (!responseCode.is2xxSuccessful()) {
            // The whole response body goes into the error log, not a summary.
            log.error("Invalid response received. Response code : {} and  data : {} ",
                responseCode, (responseDTO == null ? "null" : responseDTO));
            String errorMessage = "Unknown Error at destination. Response Code : " + responseCode;
            switch (responseCode) {
                case NOT_FOUND:
                    errorMessage = "Requested URL Does Not exist at destination. Response Code : 404";
                    break;
                case INTERNAL_SERVER_ERROR:
                    errorMessage = "Internal Server Error at destination. Response Code : 500";
                    break;
                case FORBIDDEN:
                case UNAUTHORIZED:
                    errorMessage = "Request unauthorized. Response Code : " + responseCode;
                    break;
                default:
            }
            throw new TransportException(requestPath, errorMessage,
                TransportErrorCodes.REQUEST_TYPE_ERROR_EXCEPTION, responseCode);
        }
    }

    /**
     * Gives a stream-backed resource a file name, so the multipart writer treats the part as a
     * file upload rather than a plain value.
     */
    private static class MultipartInputStreamFileResource extends InputStreamResource {

        private final String filename;

        MultipartInputStreamFileResource(InputStream inputStream, String filename) {
            super(inputStream);
            this.filename = filename;
        }

        @Override
        public String getFilename() {
            return this.filename;
        }

        /**
         * -1 means the length is unknown, so nothing reads the stream just to measure it; the
         * stream can be read only once and must stay unread until the body is written.
         */
        @Override
        public long contentLength() {
            return -1;
        }
    }
}
