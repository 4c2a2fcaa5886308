/*
 * Fixed catalogue of banks, each with a numeric id, a FASTag flag, a display name and an icon URL,
 * read through Lombok getters.
 */
package com.telrenor.athena.base.enums;

import lombok.Getter;

@Getter
public enum BankEnum {
    /**
     * Ids step by 10 in declaration order. Only ICICI has the FASTag flag set, and banks without
     * an icon carry an empty URL, not null.
     */
    HDFC(10, false, "HDFC",
            "https://cdn.example/icons/bank/hdfc.png"),
    ICICI(20, true, "ICICI",
            "https://cdn.example/icons/bank/icici.png"),
    UBIN(30, false, "Union Bank of India", ""),
    KOTAK(40, false, "Kotak Mahindra", ""),
    SBI(50, false, "State Bank of India", ""),
    CBI(60, false, "Central Bank of India", ""),
    AXIS(70, false, "Axis bank",
            "https://cdn.example/icons/bank/axis.png"),
    EQUITAS(80, false, "Equitas",
            "https://cdn.example/icons/bank/equitas.png"),
    ;

    private int id;
    /**
     * For a boolean field whose name starts with "is", Lombok keeps that name, so the getter is
     * isFastagEnabled().
     */
    private boolean isFastagEnabled;
    private String displayName;
    private String iconUrl;

    BankEnum(int id, boolean isFastagEnabled, String displayName, String iconUrl) {
        this.id = id;
        this.isFastagEnabled = isFastagEnabled;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }
}
