/*
 * FASTag vendor keys that pair a provider with an account kind, each carrying a code equal to its
 * constant name.
 */
package com.telrenor.athena.base.enums;

public enum FastagVendorEnum {

    ICICI_CID("ICICI_CID"),
    ICICI_TRUCK("ICICI_TRUCK"),
    IDFC_CID("IDFC_CID"),
    IDFC_TRUCK("IDFC_TRUCK");

    String code;

    FastagVendorEnum(String code) {
        this.code = code;
    }
}
