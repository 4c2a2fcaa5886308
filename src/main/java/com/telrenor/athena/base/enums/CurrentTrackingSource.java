package com.telrenor.athena.base.enums;

import lombok.Getter;

/**
 * This enum represents a list of the current position sources
 */
@Getter
public enum CurrentTrackingSource {

  /**
   * Codes don't follow declaration order (GPS is 1), so never use ordinal().
   */
  PRIME(0),

  FASTAG(2),

  GPS(1),

  SIM(3),

  NOT_AVAILABLE(4),

  PILOT_APP(5),

  CRM(6);

  private int code;

  private CurrentTrackingSource(int code) {
    this.code = code;
  }

}
