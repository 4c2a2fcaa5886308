/*
 * Carries a list of callback-request messages as one JSON payload under the key
 * requestCallbackPubSubDtos. Unknown JSON properties are ignored when it is read.
 */
package com.telrenor.athena.queue.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;
import java.util.UUID;

@Getter
@Setter
@ToString
@Builder
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class RaiseTicketPubSubDto extends BasePubSubDto {
    @JsonProperty("requestCallbackPubSubDtos")
    List<RequestCallbackPubSubDto> requestCallbackPubSubDtos;

    public RaiseTicketPubSubDto(List<RequestCallbackPubSubDto> requestCallbackPubSubDtos) {
        // Each object built through this constructor gets a fresh random UUID string as its
        // inherited id. The no-args constructor does not set one, so there the id comes only from
        // the incoming JSON.
        this.setId(UUID.randomUUID().toString());
        this.requestCallbackPubSubDtos = requestCallbackPubSubDtos;
    }
}
