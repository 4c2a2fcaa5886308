/*
 * Gathers one API call's request, response, timing, client and header details for analytics,
 * filled through the Lombok builder, constructors or setters, and read field by field by the
 * APIPublishingSnsDto constructor.
 */
package com.telrenor.athena.publisher.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.Map;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class APIPublishingDto {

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
     * Kept as the enum here; the SNS conversion stores only its name and throws if this is null.
     */
    private com.telrenor.athena.base.enums.System system;

    private String accept;
    private String userAgent;
    private String acceptCharset;
    private String acceptLanguage;
    private String xWapProfile;
    private String profile;
    private String userId;
    private String apiName;
}
