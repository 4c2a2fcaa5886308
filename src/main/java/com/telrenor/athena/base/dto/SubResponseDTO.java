/*
 * Empty serializable base for nested response parts, omitting null fields.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SubResponseDTO implements Serializable{
}
