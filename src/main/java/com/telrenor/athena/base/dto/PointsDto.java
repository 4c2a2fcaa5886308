/*
 * One point of a section: its text plus any nested sub-points.
 */
package com.telrenor.athena.base.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class PointsDto {

    private String point;
    /**
     * This is the second level of nesting.
     */
    private List<SubPointsDto> subPoints;

}
