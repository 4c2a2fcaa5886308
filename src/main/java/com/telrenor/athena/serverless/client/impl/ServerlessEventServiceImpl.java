/*
 * Fetches a serverless event token over HTTP GET through TransportService and turns the reply into
 * a ServerlessEventServiceToken. The four-argument getToken builds the URL, the query parameters
 * and a Basic Authorization header, then checks the reply's code field before reading the nested
 * token. The one-argument getToken passes the configured topic code, service code and auth key
 * into the four-argument form. Both take their base URL and endpoint from Spring properties
 * injected when the bean is created.
 */
package com.telrenor.athena.serverless.client.impl;

import com.codahale.metrics.annotation.ExceptionMetered;
import com.codahale.metrics.annotation.Timed;
import com.telrenor.athena.base.enums.BaseResponseCodeEnum;
import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.athena.serverless.client.ServerlessEventService;
import com.telrenor.athena.serverless.dto.ExternalServerlessEventServiceResponse;
import com.telrenor.athena.serverless.dto.ServerlessEventServiceToken;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotNull;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ServerlessEventServiceImpl implements ServerlessEventService {
    private static final Logger log = LoggerFactory.getLogger(ServerlessEventServiceImpl.class);
    @Value("${serverless.url}")
    private String url;

    @Value("${serverless.getToken.endPoint}")
    private String getTokenEndPoint;

    /**
     * The trailing colon makes an empty string the default when the property is missing. This
     * field and the two below are used only by the one-argument getToken.
     */
    @Value("${serverless.serviceCode:}")
    private String serviceCode;

    @Value("${serverless.topicCode:}")
    private String topicCode;

    @Value("${serverless.authKey:}")
    private String authKey;

    /**
     * Passed to executeGet as the cache name, so every token request shares this one cache.
     */
    private String cacheName = "api.serverless";

    @Autowired
    TransportService transportService;

    /**
     * Joins user and pass with a colon and Base64-encodes the result. For example, user "svc" and
     * pass "k" encode the string "svc:k". getBytes uses the platform's default charset.
     */
    private String createBasicAuthHeader(String user, String pass) {
        String credentials = user + ":" + pass;
        byte[] encodedBytes = Base64.encodeBase64(credentials.getBytes());
        return "Basic " + new String(encodedBytes);
    }

    @Timed
    @ExceptionMetered
    @Override
    public ServerlessEventServiceToken getToken(@NotNull String topicCode, @NotNull String tokenKey, @NotNull String serviceCode, @NotNull String authKey) throws TransportException, ProcessingException {
        // The local url hides the field, so this.url is needed to reach the configured base. For
        // example, a base of A, an endpoint of /token and a service code of S give A/token/S.
        String url = this.url + this.getTokenEndPoint + "/" + serviceCode;
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("topic_code", topicCode);
        requestParam.put("key", tokenKey);
        Map<String, String> headersMap = new HashMap<>();
        // The service code is also the Basic auth user name, and the auth key is the password.
        headersMap.put("Authorization", createBasicAuthHeader(serviceCode, authKey));
        ExternalServerlessEventServiceResponse externalServerlessEventServiceResponse = transportService.executeGet(url, requestParam, headersMap, ExternalServerlessEventServiceResponse.class, cacheName);
        // The check is on the code field in the response body. Any value other than 200 becomes a
        // ProcessingException carrying the enum constant's name.
        if (externalServerlessEventServiceResponse.getCode() != 200) {
            throw new ProcessingException(BaseResponseCodeEnum.UNABLE_TO_PROCESS_THIS_REQUEST.name());
        }
        // Only serviceToken and expireTime are read from the nested token; serviceKey is dropped.
        // The three request values are copied into the result so callers can tell which request
        // produced it.
        return new ServerlessEventServiceToken(externalServerlessEventServiceResponse.getToken().getServiceToken(), externalServerlessEventServiceResponse.getToken().getExpireTime(), serviceCode, topicCode, tokenKey);
    }

    @Override
    public ServerlessEventServiceToken getToken(@NotNull String tokenKey) throws TransportException, ProcessingException {
        // Uses the configured fields, so this form only works if the serverless.topicCode,
        // serviceCode and authKey properties are set.
        return getToken(this.topicCode, tokenKey, this.serviceCode, this.authKey);
    }


}
