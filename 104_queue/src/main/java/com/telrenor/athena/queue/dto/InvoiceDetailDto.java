/*
 * Pub/sub payload carrying a demand id with its lrUrl and proformaUrl.
 */
package com.telrenor.athena.queue.dto;

import lombok.Data;

@Data
public class InvoiceDetailDto extends BasePubSubDto {
  private Long demandId;
  private String lrUrl;
  private String proformaUrl;
}
