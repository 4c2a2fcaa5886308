/*
 * Holds a deserialized response: a status and a token, plus the inherited message and code. The
 * Jackson creator maps all four JSON properties, stores status and token, and passes code and
 * message to the base class setters.
 */
package com.telrenor.athena.serverless.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString(callSuper = true)
public class ExternalServerlessEventServiceResponse extends BaseResponseDTO {

    private String status;

    private ExternalServerlessEventServiceToken token;

    @JsonCreator
    public ExternalServerlessEventServiceResponse(@JsonProperty("message") String message,
            @JsonProperty("code") int code, @JsonProperty("status") String status,
            @JsonProperty("token") ExternalServerlessEventServiceToken token) {
        this.status = status;
        this.token = token;
        setCode(code);
        setMessage(message);
    }
}
