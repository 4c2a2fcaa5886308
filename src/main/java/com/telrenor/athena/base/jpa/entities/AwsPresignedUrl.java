/*
 * JPA entity for the aws_presigned_url table holding a presigned link and its expiry, with Lombok
 * generating accessors, builder and constructors. JSON output omits the listed audit fields but
 * still accepts them on input.
 */
package com.telrenor.athena.base.jpa.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Table(name = "aws_presigned_url")
@JsonIgnoreProperties(value = {"deleteDate", "createdDate", "lastUpdatedDate", "isActive", "proofOfDelivery"},
        allowSetters = true)
@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class AwsPresignedUrl extends AbstractLongEntity {
    // Required both by validation and by the column definition, and capped at 1000 characters.
    @Column(name = "url", columnDefinition = "varchar(1000) not null")
    @NotNull
    private String url;

    // Primitive long, so an unset value is 0.
    @Column(name = "expiry_from_epoch")
    @NotNull
    private long expiryFromEpoch;
}
