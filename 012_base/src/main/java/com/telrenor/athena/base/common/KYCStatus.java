/*
 * Maps each KYC status to a fixed integer code, read back through getCode.
 */
package com.telrenor.athena.base.common;

public enum KYCStatus {


  NOT_INITIATED(0),
  PENDING(10),
  ERRORS(100),
  COMPLETED(1000);

  private int code;

  KYCStatus(int code) {
    this.code = code;
  }

  public int getCode(){
      return code;
  }
}
