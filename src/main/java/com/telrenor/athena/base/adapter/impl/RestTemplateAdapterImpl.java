/*
 * Wraps a RestTemplate so that callers see one checked exception type. Each exchange overload
 * delegates to the matching RestTemplate call. Any RestClientException goes to
 * toTransportException together with the URL as text.
 */
package com.telrenor.athena.base.adapter.impl;

import com.telrenor.athena.base.adapter.RestTemplateAdapter;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.mapper.RestClientResponseExceptionToTransportExceptionMapper;

import java.net.URI;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestClientResponseException;
import org.springframework.web.client.RestTemplate;

/**
 * {@link RestTemplateAdapter} over a {@link RestTemplate}: error responses and client failures reach the caller as
 * {@link TransportException}.
 */
public class RestTemplateAdapterImpl implements RestTemplateAdapter {

    private final RestTemplate restTemplate;

    /**
     * The template is used as given, so its converters, timeouts and error handler decide which
     * failures reach the catch blocks.
     */
    public RestTemplateAdapterImpl(RestTemplate restTemplate) {
        this.restTemplate = restTemplate;
    }

    @Override
    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity,
                                          Class<T> responseType, Object... uriVariables) throws TransportException {
        try {
            // uriVariables fill the placeholders of the URL template in order.
            return restTemplate.exchange(url, method, requestEntity, responseType, uriVariables);
        } catch (RestClientException e) {
            throw toTransportException(url, e);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity,
                                          Class<T> responseType) throws TransportException {
        try {
            return restTemplate.exchange(url, method, requestEntity, responseType);
        } catch (RestClientException e) {
            // URI forms report the URL through toString, so the exception carries the same kind of
            // text as the String form.
            throw toTransportException(url.toString(), e);
        }
    }

    @Override
    public <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity,
                                          ParameterizedTypeReference<T> responseType) throws TransportException {
        try {
            return restTemplate.exchange(url, method, requestEntity, responseType);
        } catch (RestClientException e) {
            throw toTransportException(url.toString(), e);
        }
    }

    private static TransportException toTransportException(String url, RestClientException e) {
        // Failures that carry an HTTP response go to the mapper, which turns them into a
        // TransportException.
        if (e instanceof RestClientResponseException) {
            return RestClientResponseExceptionToTransportExceptionMapper.convert(url, (RestClientResponseException) e);
        }
        // Failures with no response, such as connection errors, timeouts or conversion errors, end
        // up here as UNKNOWN_EXCEPTION, keeping the original exception as the cause.
        return new TransportException(url, e.getMessage(), e, TransportErrorCodes.UNKNOWN_EXCEPTION);
    }
}
