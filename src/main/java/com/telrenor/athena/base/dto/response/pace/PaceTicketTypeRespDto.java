/*
 * Response DTO for a Pace ticket type that adds nothing to PaceKeyValOptRespDto and ignores
 * unknown JSON properties.
 */
package com.telrenor.athena.base.dto.response.pace;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality ignores inherited fields, so instances with no own fields compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PaceTicketTypeRespDto extends PaceKeyValOptRespDto {

    private static final long serialVersionUID = 1317707605732346539L;

}
