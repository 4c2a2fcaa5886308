/*
 * Adds a fuel vendor, kept as a plain String, to SupplyWalletTransactionInfoDto's transaction
 * info.
 */
package com.telrenor.athena.base.dto;

public class FuelTransactionDto extends SupplyWalletTransactionInfoDto {

	private String fuelVendorEnum;

	/**
	 * Sets only the vendor, so the inherited fields keep their defaults.
	 */
	public FuelTransactionDto(String fuelVendorEnum) {
		this.fuelVendorEnum = fuelVendorEnum;
	}

	public FuelTransactionDto() {
	}

	public String getFuelVendorEnum() {
		return fuelVendorEnum;
	}

	public void setFuelVendorEnum(String fuelVendorEnum) {
		this.fuelVendorEnum = fuelVendorEnum;
	}
}
