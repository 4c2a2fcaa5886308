package com.telrenor.athena.queue.dto;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Base of every message published on a topic or queue; the publishers require its id.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class BasePubSubDto implements Serializable {

    /**
     * Changing this breaks Java deserialisation of instances serialised with the current value.
     */
    private static final long serialVersionUID = -6349251935014713187L;

    /**
     * Must be non-empty before publishing.
     */
    private String id;
}
