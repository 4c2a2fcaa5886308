/*
 * Pub/sub payload announcing a demand acceptance with the demand meta id, demand id and both user
 * ids; unknown JSON fields are ignored when reading.
 */
package com.telrenor.athena.queue.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
public class DemandAcceptPubSubDto extends BasePubSubDto {
    private Long demandMetaId;
    private Long demandId;
    private Integer supplierUserId;
    private Integer demandUserId;

    /**
     * Sets a fresh random UUID as the message id before copying the four fields; the no-args
     * constructor leaves the id unset.
     */
    public DemandAcceptPubSubDto(Long demandMetaId, Long demandId, Integer supplierUserId, Integer demandUserId) {
        this.setId(UUID.randomUUID().toString());
        this.demandMetaId = demandMetaId;
        this.demandId = demandId;
        this.supplierUserId = supplierUserId;
        this.demandUserId = demandUserId;
    }

}
