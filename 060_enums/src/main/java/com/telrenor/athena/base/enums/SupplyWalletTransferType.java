/*
 * Codes each wallet transfer kind as an integer, maps codes back to constants, and chooses between
 * the two fuel kinds by comparing phone numbers.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

public enum SupplyWalletTransferType {
  FUEL(1),
  SELF(2),
  OTHER(3),
  FASTAG(4),
  MOBILE(5),
  AADHAR(6),
  FUEL_SELF(7),
  FUEL_OTHER(8);

  private Integer code;

  /**
   * Scans all constants; an unknown or null code yields empty.
   */
  public static Optional<SupplyWalletTransferType> getValue(Integer value) {
    for (SupplyWalletTransferType e : SupplyWalletTransferType.values()) {
      if (e.code.equals(value)) {
        return Optional.of(e);
      }
    }
    return Optional.empty();
  }

  public static SupplyWalletTransferType getFuelTransferType(
      String remitterPhoneNo, String beneficiaryPhoneNo) {
    // Exact string match; a null remitter throws, a null beneficiary gives FUEL_OTHER.
    if (remitterPhoneNo.equals(beneficiaryPhoneNo)) {
      return FUEL_SELF;
    } else {
      return FUEL_OTHER;
    }
  }

  public Integer getCode() {
    return code;
  }

  private SupplyWalletTransferType(Integer code) {
    this.code = code;
  }
}
