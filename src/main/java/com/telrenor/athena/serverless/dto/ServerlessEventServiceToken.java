/*
 * Holds the token handed back to callers: the token string and its expiry time as given by the
 * external service, plus the service code, topic code and token key used to request it. The
 * annotation names the constructor arguments so bean tools can match properties to them. Only
 * getters exist.
 */
package com.telrenor.athena.serverless.dto;

import com.telrenor.athena.base.dto.SubResponseDTO;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
public class ServerlessEventServiceToken extends SubResponseDTO {
    private String token;
    private String expireTime;
    private String serviceCode;
    private String topicCode;
    private String tokenKey;

    @ConstructorProperties({"token", "expireTime", "serviceCode", "topicCode", "tokenKey"})
    public ServerlessEventServiceToken(String token, String expireTime, String serviceCode, String topicCode, String tokenKey) {
        this.token = token;
        this.expireTime = expireTime;
        this.serviceCode = serviceCode;
        this.topicCode = topicCode;
        this.tokenKey = tokenKey;
    }
}
