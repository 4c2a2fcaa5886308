/*
 * Extends BaseResponseDTO with notification data: a nested SubResponseDTO, a numeric type, a
 * title, a description and a flag for including the original response; fields left null are
 * dropped from JSON.
 */
package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseResponseWithNotificationDto extends BaseResponseDTO {

	private static final long serialVersionUID = 6855645679154585452L;

	private SubResponseDTO notification;

	private Integer notificationType;

	private String notificationTitle;

	private String notificationDescription;

	private Boolean shouldIncludeOriginalResponse;

	/**
	 * Sets only three fields and leaves title and description null, so NON_NULL omits both from
	 * the output.
	 */
	public BaseResponseWithNotificationDto(SubResponseDTO notification, Integer notificationType,
			Boolean shouldIncludeOriginalResponse) {
		this.notification = notification;
		this.notificationType = notificationType;
		this.shouldIncludeOriginalResponse = shouldIncludeOriginalResponse;
	}

}
