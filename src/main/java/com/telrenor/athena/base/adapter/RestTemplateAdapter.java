package com.telrenor.athena.base.adapter;

import com.telrenor.athena.base.exception.TransportException;

import java.net.URI;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * This interface is a replacement for 'RestTemplate' class.
 */
public interface RestTemplateAdapter {
    /**
     * This method is analogous to {@link org.springframework.web.client.RestTemplate#exchange(String, HttpMethod, HttpEntity, Class, Object...)}
     */
    <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity,
                                   Class<T> responseType, Object... uriVariables)
            throws TransportException;


    /**
     * This method is analogous to {@link org.springframework.web.client.RestTemplate#exchange(URI, HttpMethod, HttpEntity, Class)}
     */
    <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity,
                                   Class<T> responseType)
            throws TransportException;

    /**
     * This method is analogous to {@link org.springframework.web.client.RestTemplate#exchange(URI, HttpMethod, HttpEntity, ParameterizedTypeReference)}
     */
    <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity,
                                   ParameterizedTypeReference<T> responseType)
            throws TransportException;
}
