/*
 * Numeric status codes for base responses, running from 0 for success to 3 for a request that
 * could not be processed.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

@Getter
public enum  BaseResponseCodeEnum {
    SUCCESS(0),
    VALIDATION_ERROR(1),
    FAILURE(2),
    UNABLE_TO_PROCESS_THIS_REQUEST(3);

    private Integer code;

    BaseResponseCodeEnum(Integer code){
        this.code = code;
    }
}
