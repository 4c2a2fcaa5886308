package com.telrenor.athena.base.mapper;

import com.telrenor.athena.base.exception.TransportErrorCodes;

import java.util.function.Function;

import org.springframework.http.HttpStatus;

/**
 * 
 * Utility class to provide mapping between {@link HttpStatus} to {@link TransportErrorCodes}
 */
public class HttpStatusToTransportErrorCodeMapper 
{
    /**
     * A null status throws NullPointerException.
     */
    public static Function<HttpStatus, TransportErrorCodes> convert = (httpStatus) -> 
    {
        if(httpStatus.is4xxClientError())
        {
            return TransportErrorCodes.HTTP_CLIENT_ERROR_EXCEPTION; // 4xx - HTTP client error; 
        }
        else if(httpStatus.is5xxServerError())
        {
            return TransportErrorCodes.HTTP_SERVER_ERROR_EXCEPTION; // 5xx - HTTP server error; 
        }

        // Statuses outside 4xx and 5xx, such as 1xx, 2xx and 3xx, map here.
        return TransportErrorCodes.REST_CLIENT_RESPONSE_EXCEPTION;
    };
}
