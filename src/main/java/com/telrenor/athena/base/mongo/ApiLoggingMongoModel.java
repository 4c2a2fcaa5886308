/*
 * Maps one logged API call to a document in the MongoDB collection "api_log", covering request
 * details, headers, bodies, timing and caller identity. Lombok generates the getters, setters,
 * toString, builder and all-field constructor. The hand-written constructor fills every field
 * except the id from an ApiLoggingDto.
 */
package com.telrenor.athena.base.mongo;

import com.telrenor.athena.base.dto.ApiLoggingDto;
import com.telrenor.athena.base.enums.System;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@Document(collection = "api_log")
public class ApiLoggingMongoModel {
    /**
     * The DTO constructor never sets this, so it stays null until Spring Data assigns one when the
     * document is saved.
     */
    @Id
    private String id;

    @Field
    private String httpMethod;

    /**
     * Array values keep every value sent under one parameter name.
     */
    @Field
    private Map<String, String[]> paramMap;

    @Field
    private Map<String, String> headerMap;

    @Field
    private Long apiTime;

    /**
     * Typed as Object so bodies of any shape can be stored; Spring Data converts them when mapping
     * the document.
     */
    @Field
    private Object requestBody;

    @Field
    private Object responseBody;

    @Field
    private Long startTimestamp;

    @Field
    private Long endTimestamp;

    @Field
    private String ipAddress;

    @Field
    private String url;

    /**
     * This is the imported project enum, which shadows java.lang.System throughout this file.
     */
    @Field
    private System system;

    @Field
    private String accept;

    @Field
    private String userAgent;

    @Field
    private String acceptCharset;

    @Field
    private String acceptLanguage;

    @Field
    private String xWapProfile;

    @Field
    private String profile;

    @Field
    private String userId;
    
    /**
     * apiTime is taken from the DTO as given, not computed from the two timestamps.
     */
    public ApiLoggingMongoModel(ApiLoggingDto apiLoggingDto) {
        this.accept = apiLoggingDto.getAccept();
        this.acceptCharset = apiLoggingDto.getAcceptCharset();
        this.acceptLanguage = apiLoggingDto.getAcceptLanguage();
        this.apiTime = apiLoggingDto.getApiTime();
        this.endTimestamp = apiLoggingDto.getEndTimestamp();
        this.headerMap = apiLoggingDto.getHeaderMap();
        this.httpMethod = apiLoggingDto.getHttpMethod();
        this.ipAddress = apiLoggingDto.getIpAddress();
        this.paramMap = apiLoggingDto.getParamMap();
        this.profile = apiLoggingDto.getProfile();
        this.requestBody = apiLoggingDto.getRequestBody();
        this.responseBody = apiLoggingDto.getResponseBody();
        this.system = apiLoggingDto.getSystem();
        this.startTimestamp = apiLoggingDto.getStartTimestamp();
        this.url = apiLoggingDto.getUrl();
        this.userAgent = apiLoggingDto.getUserAgent();
        this.userId = apiLoggingDto.getUserId();
        this.xWapProfile = apiLoggingDto.getXWapProfile();
    }
}
