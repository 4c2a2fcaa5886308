package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Represents a place search.
 * <p>
 * A place can be given by Google place id, by address or by latitude and longitude.
 */
@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PlaceSearchDto implements Serializable {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 1936481465380982050L;

    /**
     * Google's place ID.
     */
    private String googlePlaceId;

    /**
     * Language code for language specific results.
     * Check out https://developers.google.com/maps/faq#languagesupport for supported list of languages
     */
    private String language;

    /**
     * The address to locate.
     */
    private String locationString;

    /**
     * Latitude of the place to search.
     */
    private Double latitude;

    /**
     * Longitude of the place to search.
     */
    private Double longitude;
}
