/*
 * Response holding a single int earning, which is 0 until set, on top of BaseResponseDTO's fields;
 * Lombok adds the accessors.
 */
package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** What a user earned by referring others. */
@Getter
@Setter
@NoArgsConstructor
public class EarningsDTO extends BaseResponseDTO {

    private static final long serialVersionUID = -3349217458903812207L;

    private int earning;
}
