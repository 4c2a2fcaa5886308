/*
 * Jackson-bound response DTO that carries an entity type code and its display name. Unknown JSON
 * properties are skipped, and Lombok supplies accessors, equality, an empty constructor and an
 * all-args constructor.
 */
package com.telrenor.athena.base.dto.response.pace;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.telrenor.athena.base.dto.response.BaseDto;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@AllArgsConstructor
@NoArgsConstructor
public class PaceTicketTypeDetailDto implements BaseDto {

    private static final long serialVersionUID = -5314025716909507349L;

    private String entityType;
    private String entityTypeDisplayName;

}
