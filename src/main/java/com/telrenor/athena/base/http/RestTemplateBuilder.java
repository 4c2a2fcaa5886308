package com.telrenor.athena.base.http;

import com.telrenor.athena.base.service.config.HttpClientConfig;

import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Builds the {@link RestTemplate} of one service: a pooled Apache HTTP client sized and timed by its
 * {@link HttpClientConfig}, with the protostuff converter next to the default ones.
 */
public final class RestTemplateBuilder {

    private RestTemplateBuilder() {
    }

    public static RestTemplate createNewRestTemplate(HttpClientConfig httpClientConfig) {
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
        connectionManager.setMaxTotal(httpClientConfig.getMaxConnections());
        // The per-route limit equals the total, so calls to a single host may take the whole pool.
        connectionManager.setDefaultMaxPerRoute(httpClientConfig.getMaxConnections());
        HttpComponentsClientHttpRequestFactory requestFactory =
                new HttpComponentsClientHttpRequestFactory(HttpClients.custom().setConnectionManager(connectionManager).build());
        // Both timeouts are in milliseconds.
        requestFactory.setConnectTimeout(httpClientConfig.getConnectTimeout());
        requestFactory.setReadTimeout(httpClientConfig.getReadTimeout());
        RestTemplate restTemplate = new RestTemplate(requestFactory);
        // The converter is appended after the defaults. RestTemplate uses the first converter that
        // accepts a type, so a default one wins wherever it also matches.
        restTemplate.getMessageConverters().add(new ProtostuffHttpMessageConverter<>());
        return restTemplate;
    }
}
