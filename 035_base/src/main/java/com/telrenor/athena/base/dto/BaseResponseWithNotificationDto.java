/*
 * Response payload that adds a notification to the fields inherited from BaseResponseDTO; when it
 * is serialized, Jackson leaves out any field that is null.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.beans.ConstructorProperties;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseResponseWithNotificationDto extends BaseResponseDTO {
    private static final long serialVersionUID = 6855645679154585452L;
    private SubResponseDTO notification;
    private Integer notificationType;
    private Boolean shouldIncludeOriginalResponse;

    /**
     * Names the constructor parameters so a deserializer that reads java.beans metadata can map
     * JSON properties onto them; the no-args constructor with setters is the other way to build
     * one.
     */
    @ConstructorProperties({"notification", "notificationType", "shouldIncludeOriginalResponse"})
    public BaseResponseWithNotificationDto(SubResponseDTO notification, Integer notificationType,
            Boolean shouldIncludeOriginalResponse) {
        this.notification = notification;
        this.notificationType = notificationType;
        this.shouldIncludeOriginalResponse = shouldIncludeOriginalResponse;
    }
}
