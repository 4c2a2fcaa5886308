/*
 * Turns a Spring RestClientResponseException into a TransportException that carries the HTTP
 * status and an error code derived from it.
 */
package com.telrenor.athena.base.mapper;

import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;

import java.util.function.Function;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.RestClientResponseException;

public class RestClientResponseExceptionToTransportExceptionMapper {
    public static Function<RestClientResponseException, TransportException> convert
            = (RestClientResponseException e) -> {
        try {
            // valueOf throws IllegalArgumentException for a raw code with no HttpStatus constant,
            // such as 599; the catch then returns a TransportException tagged
            // UNKNOWN_HTTP_EXCEPTION and given no status.
            HttpStatus httpStatus = HttpStatus.valueOf(e.getRawStatusCode());
            TransportErrorCodes transportErrorCode = HttpStatusToTransportErrorCodeMapper.convert.apply(httpStatus);
            return new TransportException(e, transportErrorCode, httpStatus);
        } catch (IllegalArgumentException illegalArgumentException) {
            return new TransportException(e, TransportErrorCodes.UNKNOWN_HTTP_EXCEPTION);
        }
    };
}
