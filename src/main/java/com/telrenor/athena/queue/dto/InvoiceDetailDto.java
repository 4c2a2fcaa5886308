/*
 * Pub-sub message holding a demand id and two URLs; equality also compares inherited fields.
 */
package com.telrenor.athena.queue.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceDetailDto extends BasePubSubDto{
    private Long demandId;
    private String lrUrl;
    private String proformaUrl;
}
