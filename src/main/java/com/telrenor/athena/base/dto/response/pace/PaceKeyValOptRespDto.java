/*
 * Abstract base for responses holding a key, a value and a list of option strings; @Data generates
 * accessors, equals and hashCode.
 */
package com.telrenor.athena.base.dto.response.pace;

import com.telrenor.athena.base.dto.response.BaseDto;

import java.util.List;

import lombok.Data;

@Data
public abstract class PaceKeyValOptRespDto implements BaseDto {

    private static final long serialVersionUID = -3391872745226312760L;

    private String key;

    private String value;

    private List<String> options;
}
