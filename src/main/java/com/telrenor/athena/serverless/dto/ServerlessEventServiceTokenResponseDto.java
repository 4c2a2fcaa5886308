/*
 * Response DTO that pairs a ServerlessEventServiceToken with a send URL under the BaseResponseDTO
 * type. The annotated constructor sets both values, and Lombok provides only getters.
 */
package com.telrenor.athena.serverless.dto;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
public class ServerlessEventServiceTokenResponseDto extends BaseResponseDTO {
    private ServerlessEventServiceToken token;
    private String sendUrl;

    @ConstructorProperties({"token", "sendUrl"})
    public ServerlessEventServiceTokenResponseDto(ServerlessEventServiceToken token, String sendUrl) {
        this.token = token;
        this.sendUrl = sendUrl;
    }

}
