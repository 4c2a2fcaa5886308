/*
 * Serializable value holding the platform that sent a message and its version; Lombok generates
 * the accessors, builder and both constructors.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.PlatformEnum;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
@ToString
public class PlatformContext implements Serializable{

  /**
   * Platform sending the message
   */
  private PlatformEnum platformSource;

  /**
   * Platform version
   */
  private Integer platformVersion;
}
