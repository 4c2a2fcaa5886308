/*
 * Pub/sub request for signature extraction from an image link; every field is marked NotNull, and
 * eventType defaults to the signature extractor trigger.
 */
package com.telrenor.athena.queue.dto;

import com.telrenor.athena.base.enums.RequestSourceEnum;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class PanSignatureExtractionRequestDto extends BasePubSubDto {

  @NotNull String imageLink;

  @NotNull Long timeStamp;

  @NotNull
  String eventType = "signature_extractor_trigger";

  @NotNull Integer userId;

  @NotNull RequestSourceEnum client;
}
