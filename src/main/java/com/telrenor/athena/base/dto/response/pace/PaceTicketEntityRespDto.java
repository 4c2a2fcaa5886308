/*
 * Response DTO for a Pace ticket entity that declares no fields of its own and carries only what
 * it inherits from PaceKeyValOptRespDto.
 */
package com.telrenor.athena.base.dto.response.pace;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With callSuper = false and no own fields, equals treats any two instances as equal, while
 * toString still prints the parent's fields.
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class PaceTicketEntityRespDto extends PaceKeyValOptRespDto {

    private static final long serialVersionUID = 359644178019878670L;

}
