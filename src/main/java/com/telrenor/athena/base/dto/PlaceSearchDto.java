/*
 * Holds place lookup inputs: a Google place id, a language, a free-text location, and latitude and
 * longitude as nullable Doubles.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PlaceSearchDto implements Serializable {

    private static final long serialVersionUID = 1936481465380982050L;

    private String googlePlaceId;
    private String language;
    private String locationString;
    private Double latitude;
    private Double longitude;

}
