/*
 * Holds an entity type and its display name, read from JSON by Jackson, which skips unknown
 * properties; Lombok generates the accessors and both constructors.
 */
package com.telrenor.athena.base.dto.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PaceTicketTypeDetailDto implements BaseDto {

    private static final long serialVersionUID = -5314025716909507349L;

    private String entityType;

    private String entityTypeDisplayName;
}
