/*
 * Empty serializable type whose JSON reading ignores unknown properties.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubRequestDTO implements Serializable {

}
