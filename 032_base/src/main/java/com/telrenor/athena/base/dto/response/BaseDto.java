package com.telrenor.athena.base.dto.response;

/**
 * To standardize for all DTOs
 */
public interface BaseDto {
}
