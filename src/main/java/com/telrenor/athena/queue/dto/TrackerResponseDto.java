/*
 * Carries an order's tracking details to clients over the publish services. It extends
 * BasePubSubDto, which supplies the id that publishing requires. Lombok generates accessors, and
 * its equals, hashCode and toString include superclass fields. The @NotNull fields are enforced
 * only when bean validation runs. The eta, status value, SIM tracker status and tracking source
 * may stay null.
 */
package com.telrenor.athena.queue.dto;

import com.telrenor.athena.base.dto.PlaceSearchDto;
import com.telrenor.athena.base.enums.CurrentTrackingSource;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.enums.SimTrackerStatus;
import com.telrenor.athena.base.enums.TrackingStatus;
import com.telrenor.athena.base.enums.TripStatus;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * DTO class which will used at the client's end get tracking details of an order
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TrackerResponseDto extends BasePubSubDto {
    @NotNull
    private RequestSourceEnum client;
    private Long eta;
    @NotNull
    private PlaceSearchDto currentLocation;
    @NotNull
    private TrackingStatus currentStatus;
    @NotNull
    private Long currentLocationTimestamp;
    @NotNull
    private Integer accuracyInMetres;
    private Long currentStatusValue;
    @NotNull
    private TripStatus tripStatus;

    private SimTrackerStatus simTrackerStatus;

    private CurrentTrackingSource currentTrackingSource;

}
