/*
 * Describes the wallet statement filter categories: each constant carries a numeric code, a
 * display name and four icon locations, one plain, one for PDF output, one for credit rows and one
 * for debit rows. getValue turns a stored code back into its constant by scanning the constants in
 * declaration order. Codes run from 1 to 9 without repeats, so each code maps to exactly one
 * constant.
 */
package com.telrenor.athena.base.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum SupplyWalletFilterTypeEnum {
    /**
     * ADVANCE and BALANCE share the same icon set and differ only in code and name; neither has a
     * debit icon.
     */
    ADVANCE(1, "Advance received",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Trip%20credit%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/Trip%20credit%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Trip%20credit.png",
            ""),

    BALANCE(2, "Balance received",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Trip%20credit%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/Trip%20credit%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Trip%20credit.png",
            ""),

    /**
     * From here through OWBA every category supplies all four icons.
     */
    CASHBACK(3, "Cashback",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Cashback%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/Cashback%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Cashback%20credit.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Cashback_debit.png"),

    FUEL_VOUCHER(4, "Fuel voucher",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Fuel%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/Fuel%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Fuel%20credit.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Fuel%20debit.png"),

    FASTAG(5, "FASTag",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Fastag%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/Fastag%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Fastag%20credit.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Fastag%20debit.png"),

    OTBA(6, "Other bank account",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/OBA%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/OBA%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/OBA%20credit.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/OBA%20debit.png"),

    OWBA(7, "Own bank account",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Own%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/Own%20black.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Own%20credit.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Own%20debit.png"),
    /**
     * TDS keeps only its basic and PDF icons; its credit and debit icon strings are empty.
     */
    TDS(8, "TDS",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/Group%2036.png",
            "https://s3-ap-southeast-1.amazonaws.com/example-bucket/icons/wallet-statement/pdf/Group%2036.png",
            "",
            ""),
    /**
     * REFUND carries a code and name only, with every icon string empty.
     */
    REFUND(9, "Refund",
            "",
            "",
            "",
            "");

    /**
     * Lookup key matched by getValue; it is boxed, but every constant supplies a non-null value.
     */
    @Getter
    private Integer code;
    @Getter
    private String displayName;
    @Getter
    private String basicIconUrl;
    /**
     * Each PDF icon reuses its basic icon's file name in a separate pdf location.
     */
    @Getter
    private String basicPdfIconUrl;
    @Getter
    private String creditIconUrl;
    @Getter
    private String debitIconUrl;


    /**
     * Compares with equals on the constant's code, so a null argument matches nothing and, like an
     * unknown code, returns null.
     */
    public static SupplyWalletFilterTypeEnum getValue(Integer value) {
        for (SupplyWalletFilterTypeEnum e : SupplyWalletFilterTypeEnum.values()) {
            if (e.code.equals(value)) {
                // Returns on the first match; since codes are unique, declaration order does not
                // change the result.
                return e;
            }
        }
        return null;
    }

}
