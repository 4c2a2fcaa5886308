package com.telrenor.athena.serverless.client;

import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.serverless.dto.ServerlessEventServiceToken;

/**
 * Serverless event service is used for generating a token which will be used
 * for sending event data from client.
 *
 */
public interface ServerlessEventService {

	/**
	 * This endpoint will generate a token which will be used for event reporting
	 *
	 * @param tokenSerialKey key for which the token is requested
	 * @return a token for the key
	 */
	ServerlessEventServiceToken getToken(String tokenSerialKey) throws TransportException;

}
