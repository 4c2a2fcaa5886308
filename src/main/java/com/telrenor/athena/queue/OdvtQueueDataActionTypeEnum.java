/*
 * Action kinds for Odvt queue data: add, cloud search update, or delete by lane or Odvt id.
 */
package com.telrenor.athena.queue;

public enum OdvtQueueDataActionTypeEnum {
  ADD,
  UPDATE_CLOUDSEARCH,
  DELETE_LANE_ID,
  DELETE_ODVT_ID
}
