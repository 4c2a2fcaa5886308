/*
 * Envelope carried as the SNS message body: the payload class name, the serialized and possibly
 * compressed payload, and a compression flag; null fields are omitted from JSON and unknown ones
 * ignored on read.
 */
package com.telrenor.athena.queue.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class SNSDto {
  private String clazz;
  private String basePubSubDto;
  private Boolean compressed;

  /**
   * Null counts as uncompressed, so senders that leave the flag unset read back as false.
   */
  public boolean isCompressed() {
    return Boolean.TRUE.equals(this.compressed);
  }
}
