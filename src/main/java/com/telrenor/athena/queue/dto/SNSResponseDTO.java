package com.telrenor.athena.queue.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The SNS notification envelope in which a message published on a topic reaches a subscribed queue.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class SNSResponseDTO {

    /**
     * SNS writes the key with a capital M. It holds the published SNSDto JSON as a string that is
     * parsed a second time.
     */
    @JsonProperty("Message")
    private String message;
}
