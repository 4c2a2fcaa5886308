package com.telrenor.athena.base.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * This class extends BaseResponseDTO.java and contains information about the notification required to be sent
 * 
 * Refer : BaseResponseDTO.java
 */
@Getter
@Setter
@JsonInclude(JsonInclude.Include.NON_NULL)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class BaseResponseWithNotificationDto extends BaseResponseDTO {

  /**
   * Serial Version UID
   */
  private static final long serialVersionUID = 6855645679154585452L;

  /**
   * Details of the notification
   */
  private SubResponseDTO notification;

  /**
   * Notification type.
   */
  private Integer notificationType;

  /**
   * Notification title to be displayed along with the message
   */
  private String notificationTitle;

  /**
   * Notification description to be displayed along with the message
   */
  private String notificationDescription;

  /**
   * Boolean flag to check if the original response to be included in the response
   */
  private Boolean shouldIncludeOriginalResponse;
}
