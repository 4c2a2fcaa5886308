/*
 * Describes the categories used to filter a supplier wallet statement. Each has a numeric code, a
 * display name and four icon links: a basic icon, its PDF variant, and separate credit and debit
 * icons. getValue turns a stored code into a category, so a statement line can pick its label and
 * the icon that matches its direction. Where a category has no icon, the field holds an empty
 * string rather than null.
 */
package com.telrenor.athena.base.enums;

public enum SupplyWalletFilterTypeEnum {

	/**
	 * ADVANCE and BALANCE share the same basic and credit icons and have an empty debit icon.
	 */
	ADVANCE(1, "Advance received", "https://cdn.example/icons/wallet-statement/Trip%20credit%20black.png", "https://cdn.example/icons/wallet-statement/pdf/Trip%20credit%20black.png",
			"https://cdn.example/icons/wallet-statement/Trip%20credit.png",""), 
	
	BALANCE(2, "Balance received", "https://cdn.example/icons/wallet-statement/Trip%20credit%20black.png", "https://cdn.example/icons/wallet-statement/pdf/Trip%20credit%20black.png",
			"https://cdn.example/icons/wallet-statement/Trip%20credit.png",""), 
	
	DIRECTPAY(3, "Direct pay", "https://cdn.example/icons/wallet-statement/Directpay_black.png", "https://cdn.example/icons/wallet-statement/pdf/Directpay_black.png",
			"https://cdn.example/icons/wallet-statement/Directpay_credit.png",
			"https://cdn.example/icons/wallet-statement/Directpay_debit.png"), 
	
	CASHBACK(4, "Cashback", "https://cdn.example/icons/wallet-statement/Cashback%20black.png", "https://cdn.example/icons/wallet-statement/pdf/Cashback%20black.png",
			"https://cdn.example/icons/wallet-statement/Cashback%20credit.png", 
			"https://cdn.example/icons/wallet-statement/Cashback_debit.png"), 
	
	FUEL_VOUCHER(5, "Fuel voucher", "https://cdn.example/icons/wallet-statement/Fuel%20black.png", "https://cdn.example/icons/wallet-statement/pdf/Fuel%20black.png",
			"https://cdn.example/icons/wallet-statement/Fuel%20credit.png", 
			"https://cdn.example/icons/wallet-statement/Fuel%20debit.png"), 
	
	FASTAG(6, "FASTag", "https://cdn.example/icons/wallet-statement/Fastag%20black.png", "https://cdn.example/icons/wallet-statement/pdf/Fastag%20black.png",
			"https://cdn.example/icons/wallet-statement/Fastag%20credit.png",
			"https://cdn.example/icons/wallet-statement/Fastag%20debit.png"), 
	
	OTBA(7, "Other bank account", "https://cdn.example/icons/wallet-statement/OBA%20black.png", "https://cdn.example/icons/wallet-statement/pdf/OBA%20black.png",
			"https://cdn.example/icons/wallet-statement/OBA%20credit.png", 
			"https://cdn.example/icons/wallet-statement/OBA%20debit.png"), 
	
	OWBA(8, "Own bank account", "https://cdn.example/icons/wallet-statement/Own%20black.png", "https://cdn.example/icons/wallet-statement/pdf/Own%20black.png",
			"https://cdn.example/icons/wallet-statement/Own%20credit.png", 
			"https://cdn.example/icons/wallet-statement/Own%20debit.png"),
	
	/**
	 * TDS has basic icons only, so its credit and debit icons are empty strings.
	 */
	TDS(9, "TDS", "https://cdn.example/icons/wallet-statement/Group%2036.png", "https://cdn.example/icons/wallet-statement/pdf/Group%2036.png", "", ""),
	
	/**
	 * REFUND carries a label but every icon field is empty, so callers must handle an empty icon
	 * string.
	 */
	REFUND(10,"Refund","","","",""),
	
	DRIVER(11, "Transferred to driver", "https://cdn.example/icons/wallet-statement/Driver+black.png", 
			"https://cdn.example/icons/wallet-statement/pdf/Driver+black.png",
			"https://cdn.example/icons/wallet-statement/Driver+credit.png",
			"https://cdn.example/icons/wallet-statement/Driver+debit.png"),
	;
	
	private Integer code;
	private String displayName;
	private String basicIconUrl;
	private String basicPdfIconUrl;
	private String creditIconUrl;
	/**
	 * Empty for ADVANCE, BALANCE, TDS and REFUND.
	 */
	private String debitIconUrl;

	/**
	 * Scans the constants by code and returns null for an unknown code. It also returns null for a
	 * null argument, because Integer.equals(null) is false. So getValue(6) is FASTAG, but
	 * getValue(12) is null.
	 */
	public static SupplyWalletFilterTypeEnum getValue(Integer value) {
		for (SupplyWalletFilterTypeEnum e : values()) {
			if (e.code.equals(value)) {
				return e;
			}
		}
		return null;
	}

	public Integer getCode() {
		return code;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getBasicIconUrl() {
		return basicIconUrl;
	}

	public String getBasicPdfIconUrl() {
		return basicPdfIconUrl;
	}

	public String getCreditIconUrl() {
		return creditIconUrl;
	}

	public String getDebitIconUrl() {
		return debitIconUrl;
	}

	/**
	 * Stores the arguments in order: code, display name, basic icon, basic PDF icon, credit icon,
	 * debit icon.
	 */
	SupplyWalletFilterTypeEnum(Integer code, String dipslayName, String basicIconUrl, String basicPdfIconUrl, String creditIconUrl, String debitIconUrl) {
		this.code = code;
		this.displayName = dipslayName;
		this.basicIconUrl = basicIconUrl;
		this.basicPdfIconUrl = basicPdfIconUrl;
		this.creditIconUrl = creditIconUrl;
		this.debitIconUrl = debitIconUrl;
	}
}
