/*
 * Lists four regions as plain enum constants that carry no extra data.
 */
package com.telrenor.athena.base.common;

public enum VyomRegions {

  NORTH,
  SOUTH,
  EAST,
  WEST;

}
