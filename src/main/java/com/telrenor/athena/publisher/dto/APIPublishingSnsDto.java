/*
 * Carries the same API call details as the publishing DTO on top of the pub/sub base type, with
 * the system enum flattened to its name. One constructor copies every field from an
 * APIPublishingDto, while the Lombok constructors and setters allow filling it directly.
 */
package com.telrenor.athena.publisher.dto;

import com.telrenor.athena.queue.dto.BasePubSubDto;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.Map;

/**
 * The Lombok all-args constructor takes only the fields declared here, not those inherited from
 * BasePubSubDto.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class APIPublishingSnsDto extends BasePubSubDto {

    private String httpMethod;
    private Map<String, String[]> paramMap;
    private Map<String, String> headerMap;
    private Long apiTime;
    private Object requestBody;
    private Object responseBody;
    private Long startTimestamp;
    private Long endTimestamp;
    private String ipAddress;
    private String url;
    /**
     * Holds the enum constant name rather than the enum, so the payload carries plain text.
     */
    private String system;

    private String accept;
    private String userAgent;
    private String acceptCharset;
    private String acceptLanguage;
    private String xWapProfile;
    private String profile;
    private String userId;
    private String apiName;

    /**
     * The implicit super() call leaves inherited fields as the base no-argument constructor sets
     * them; only this class's fields come from the source.
     */
    public APIPublishingSnsDto(APIPublishingDto apiPublishingDto){
        this.httpMethod = apiPublishingDto.getHttpMethod();
        this.paramMap = apiPublishingDto.getParamMap();
        this.headerMap= apiPublishingDto.getHeaderMap();
        this.apiTime = apiPublishingDto.getApiTime();
        this.requestBody = apiPublishingDto.getRequestBody();
        this.responseBody = apiPublishingDto.getResponseBody();
        this.startTimestamp = apiPublishingDto.getStartTimestamp();
        this.endTimestamp = apiPublishingDto.getEndTimestamp();
        this.ipAddress = apiPublishingDto.getIpAddress();
        this.url = apiPublishingDto.getUrl();
        // A null system on the source throws NullPointerException here, so it must be set before
        // conversion.
        this.system = apiPublishingDto.getSystem().name();

        this.accept = apiPublishingDto.getAccept();
        this.userAgent = apiPublishingDto.getUserAgent();
        this.acceptCharset = apiPublishingDto.getAcceptCharset();
        this.acceptLanguage = apiPublishingDto.getAcceptLanguage();
        this.xWapProfile = apiPublishingDto.getXWapProfile();
        this.profile = apiPublishingDto.getProfile();
        this.userId=apiPublishingDto.getUserId();
        this.apiName = apiPublishingDto.getApiName();
    }
}
