/*
 * Numbers the wallet transaction kinds from 1 to 6 and resolves a code back to its kind.
 */
package com.telrenor.athena.base.enums;

import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum SupplyWalletTransactionType {
    CREDIT(1),
    DEBIT(2),
    CASHBACK(3),
    REFUND(4),
    CASHBACK_DEBIT(5),
    CREDIT_TO_CASH(6);

    @Getter
    private Integer code;

    /**
     * A null or unmatched code yields an empty Optional instead of null.
     */
    public static Optional<SupplyWalletTransactionType> getValue(Integer value) {
        for (SupplyWalletTransactionType e : SupplyWalletTransactionType.values()) {
            if (e.code.equals(value)) {
                return Optional.of(e);
            }
        }
        return Optional.empty();
    }
}
