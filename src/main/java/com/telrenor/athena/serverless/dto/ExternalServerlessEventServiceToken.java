/*
 * Holds the nested token object from the external service's JSON reply, which Jackson builds
 * through the annotated constructor. The constructor maps the snake_case keys service_token,
 * service_key and expire_time onto fields. Lombok generates only getters, so the values cannot
 * change after the object is built.
 */
package com.telrenor.athena.serverless.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telrenor.athena.base.dto.SubResponseDTO;

import lombok.Getter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
public class ExternalServerlessEventServiceToken extends SubResponseDTO {
    private String serviceToken;
    private String serviceKey;
    private String expireTime;

    @JsonCreator
    public ExternalServerlessEventServiceToken(@JsonProperty("service_token") String serviceToken,
                                               @JsonProperty("service_key") String serviceKey,
                                               @JsonProperty("expire_time") String expireTime) {
        this.serviceKey = serviceKey;
        this.serviceToken = serviceToken;
        this.expireTime = expireTime;
    }
}
