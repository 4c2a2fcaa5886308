/*
 * Holds the details logged for one API call (method, URL, parameters, headers, bodies, timestamps
 * and client information) as a mutable bean for which Lombok generates getters, setters, both
 * constructors, a builder and toString.
 */
package com.telrenor.athena.base.dto;

import java.util.Map;

import com.telrenor.athena.base.enums.System;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
@ToString
public class ApiLoggingDto {

  private String httpMethod;
  /**
   * Each parameter name maps to an array, so a repeated parameter keeps all its values.
   */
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
   * Uses the imported project enum, which hides java.lang.System throughout this file.
   */
  private System system;
  private String accept;
  private String userAgent;
  private String acceptCharset;
  private String acceptLanguage;
  private String xWapProfile;
  private String profile;
  private String userId;

}
