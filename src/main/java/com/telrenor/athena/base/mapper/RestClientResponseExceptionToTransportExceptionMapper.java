/*
 * Builds a TransportException from a Spring RestClientResponseException, picking the error code
 * from the raw HTTP status through HttpStatusToTransportErrorCodeMapper. A status code that
 * HttpStatus cannot resolve gives UNKNOWN_HTTP_EXCEPTION and no status. The Function field and the
 * static method share this logic; the method also records the endpoint.
 */
package com.telrenor.athena.base.mapper;

import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;

import java.util.function.Function;

import lombok.NonNull;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.RestClientResponseException;

/**
 * 
 * Utility class to provide mapping between a {@link RestClientResponseException} to {@link TransportException}
 */
public final class RestClientResponseExceptionToTransportExceptionMapper 
{
    private RestClientResponseExceptionToTransportExceptionMapper() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static Function<RestClientResponseException, TransportException> convert
            = (RestClientResponseException e) -> {
        try {
            // HttpStatus.valueOf throws IllegalArgumentException for a code outside the enum, such
            // as 999, and the catch turns that into UNKNOWN_HTTP_EXCEPTION; a raw 404 instead
            // passes is4xxClientError and maps to HTTP_CLIENT_ERROR_EXCEPTION.
            HttpStatus httpStatus = HttpStatus.valueOf(e.getRawStatusCode());
            TransportErrorCodes transportErrorCode = HttpStatusToTransportErrorCodeMapper.convert.apply(httpStatus);
            return new TransportException(e, transportErrorCode, httpStatus);
        } catch (IllegalArgumentException illegalArgumentException) {
            return new TransportException(e, TransportErrorCodes.UNKNOWN_HTTP_EXCEPTION);
        }
    };

    public static TransportException convert(final String endPoint, @NonNull final RestClientResponseException responseException)
    {
        try
        {
            final HttpStatus httpStatus = HttpStatus.valueOf(responseException.getRawStatusCode());
            return new TransportException(
                    endPoint,
                    responseException, 
                    HttpStatusToTransportErrorCodeMapper.convert.apply(httpStatus),
                    httpStatus);
        }
        catch(final IllegalArgumentException illegalArgumentException)
        {
            return new TransportException(
                    endPoint,
                    responseException,
                    TransportErrorCodes.UNKNOWN_HTTP_EXCEPTION);
        }
    }
}
