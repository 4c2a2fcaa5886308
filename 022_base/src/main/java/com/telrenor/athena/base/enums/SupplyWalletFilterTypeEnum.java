/*
 * Defines the wallet statement filter categories, each with a numeric code, a display label and
 * four icon URLs: a basic icon, its PDF variant, and credit and debit icons. getValue maps a
 * stored code back to its category. Entries without a given icon hold an empty string for it
 * rather than null.
 */
package com.telrenor.athena.base.enums;

public enum SupplyWalletFilterTypeEnum {

    /**
     * ADVANCE and BALANCE use the same three icons and have an empty debit icon; they differ only
     * in code and label.
     */
    ADVANCE(1, "Advance received", "https://cdn.example/icons/wallet-statement/Trip%20credit%20black.png",
        "https://cdn.example/icons/wallet-statement/pdf/Trip%20credit%20black.png", "https://cdn.example/icons/wallet-statement/Trip%20credit.png", ""),
    BALANCE(2, "Balance received", "https://cdn.example/icons/wallet-statement/Trip%20credit%20black.png",
        "https://cdn.example/icons/wallet-statement/pdf/Trip%20credit%20black.png", "https://cdn.example/icons/wallet-statement/Trip%20credit.png", ""),
    CASHBACK(3, "Cashback", "https://cdn.example/icons/wallet-statement/Cashback%20black.png",
        "https://cdn.example/icons/wallet-statement/pdf/Cashback%20black.png", "https://cdn.example/icons/wallet-statement/Cashback%20credit.png", ""),
    FUEL_VOUCHER(4, "Fuel voucher", "https://cdn.example/icons/wallet-statement/Fuel%20black.png",
        "https://cdn.example/icons/wallet-statement/pdf/Fuel%20black.png", "https://cdn.example/icons/wallet-statement/Fuel%20credit.png",
        "https://cdn.example/icons/wallet-statement/Fuel%20debit.png"),
    FASTAG(5, "FASTag", "https://cdn.example/icons/wallet-statement/Fastag%20black.png",
        "https://cdn.example/icons/wallet-statement/pdf/Fastag%20black.png", "https://cdn.example/icons/wallet-statement/Fastag%20credit.png",
        "https://cdn.example/icons/wallet-statement/Fastag%20debit.png"),
    OTBA(6, "Other bank account", "https://cdn.example/icons/wallet-statement/OBA%20black.png",
        "https://cdn.example/icons/wallet-statement/pdf/OBA%20black.png", "https://cdn.example/icons/wallet-statement/OBA%20credit.png",
        "https://cdn.example/icons/wallet-statement/OBA%20debit.png"),
    OWBA(7, "Own bank account", "https://cdn.example/icons/wallet-statement/Own%20black.png",
        "https://cdn.example/icons/wallet-statement/pdf/Own%20black.png", "https://cdn.example/icons/wallet-statement/Own%20credit.png",
        "https://cdn.example/icons/wallet-statement/Own%20debit.png"),
    /**
     * TDS has basic and PDF icons only; its credit and debit icons are empty.
     */
    TDS(8, "TDS", "https://cdn.example/icons/wallet-statement/Group%2036.png",
        "https://cdn.example/icons/wallet-statement/pdf/Group%2036.png", "", ""),
    /**
     * REFUND has all four icon URLs empty, so every icon getter returns an empty string for it.
     */
    REFUND(9, "Refund", "", "", "", "");

    /**
     * Codes run 1 to 9 without gaps or repeats, so each code maps to exactly one entry in
     * getValue.
     */
    private Integer code;
    private String displayName;
    private String basicIconUrl;
    private String basicPdfIconUrl;
    private String creditIconUrl;
    private String debitIconUrl;

    /**
     * Compares with Integer.equals on the entry's code, so a null argument matches nothing;
     * getValue(5) returns FASTAG, while an unknown code such as 10 returns null.
     */
    public static SupplyWalletFilterTypeEnum getValue(Integer value) {
        for (SupplyWalletFilterTypeEnum e : SupplyWalletFilterTypeEnum.values()) {
            if (e.code.equals(value))
                return e;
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
     * Stores each argument as given; no URL is checked or defaulted.
     */
    SupplyWalletFilterTypeEnum(Integer code, String displayName, String basicIconUrl, String basicPdfIconUrl, String creditIconUrl, String debitIconUrl) {
        this.code=code;
        this.displayName=displayName;
        this.basicIconUrl = basicIconUrl;
        this.basicPdfIconUrl = basicPdfIconUrl;
        this.creditIconUrl = creditIconUrl;
        this.debitIconUrl = debitIconUrl;

    }

}
