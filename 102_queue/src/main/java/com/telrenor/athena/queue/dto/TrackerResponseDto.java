package com.telrenor.athena.queue.dto;

import com.telrenor.athena.base.dto.PlaceSearchDto;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.enums.TrackingStatus;
import com.telrenor.athena.base.enums.TripStatus;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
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
}
