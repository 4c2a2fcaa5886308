/*
 * Holds one callback request as a JSON message: ticket, user and demand identifiers, reason,
 * remarks, phone number and request source. Each value sits under a JSON key equal to its field
 * name, and unknown keys are ignored on read.
 */
package com.telrenor.athena.queue.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.UUID;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestCallbackPubSubDto extends BasePubSubDto {

    @JsonProperty("ticketId")
    private String ticketId;

    @JsonProperty("userId")
    private Integer userId;

    @JsonProperty("demandId")
    private Long demandId;

    @JsonProperty("reason")
    private String reason;

    @JsonProperty("remarks")
    private String remarks;

    @JsonProperty("phoneNumber")
    private String phoneNumber;

    @JsonProperty("requestSourceEnum")
    private RequestSourceEnum requestSourceEnum;

    public RequestCallbackPubSubDto(String ticketId, Integer userId, Long demandId, String reason, String remarks, String phoneNumber, RequestSourceEnum requestSourceEnum) {
        // A new random UUID string is set as the inherited id before the fields are copied. Every
        // object made here gets its own id even if all arguments are null, since no argument is
        // checked.
        this.setId(UUID.randomUUID().toString());
        this.ticketId = ticketId;
        this.userId = userId;
        this.demandId = demandId;
        this.reason = reason;
        this.remarks = remarks;
        this.phoneNumber = phoneNumber;
        this.requestSourceEnum = requestSourceEnum;
    }
}
