/*
 * Common serializable base for request bodies; Jackson skips unknown JSON properties instead of
 * failing.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseRequestDTO implements Serializable {

	private static final long serialVersionUID = -7949306876351634982L;
}
