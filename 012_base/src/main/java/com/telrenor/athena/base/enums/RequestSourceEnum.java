/*
 * Gives each request source a fixed integer id, read via getId; the ids are not contiguous.
 */
package com.telrenor.athena.base.enums;

public enum RequestSourceEnum {

  WEB(1),
  APP(3),
  WAP(5),
  ME(7),
  DEMAND(8),
  SUPPLY(9);

  private int id;

  private RequestSourceEnum(int id){
    this.id = id;
  }

  public int getId() {
    return id;
  }

}
