/*
 * Declares how callers get a serverless event token: either by passing every request value
 * themselves or by passing only the token key.
 */
package com.telrenor.athena.serverless.client;

import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.serverless.dto.ServerlessEventServiceToken;

public interface ServerlessEventService {
    ServerlessEventServiceToken getToken(String topicCode, String tokenKey, String serviceCode, String authKey)
            throws TransportException, ProcessingException;

    /**
     * Only the token key is given here; the implementation decides where the topic code, service
     * code and auth key come from.
     */
    ServerlessEventServiceToken getToken(String tokenKey) throws TransportException, ProcessingException;


}
