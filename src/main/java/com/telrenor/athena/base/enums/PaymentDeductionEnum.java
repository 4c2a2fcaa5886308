/*
 * Two kinds of payment deduction, TDS and OTHER, with no extra data attached.
 */
package com.telrenor.athena.base.enums;

public enum PaymentDeductionEnum {
    TDS,
    OTHER;
}
