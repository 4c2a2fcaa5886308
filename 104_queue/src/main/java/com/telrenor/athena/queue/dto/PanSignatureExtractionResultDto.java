package com.telrenor.athena.queue.dto;

import com.telrenor.athena.base.enums.RequestSourceEnum;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class PanSignatureExtractionResultDto extends BasePubSubDto {

  String signatureUrl;

  @NotNull Integer userId;

  int statusCode;

  String msg;

  @NotNull RequestSourceEnum client;
}
