/*
 * Extends the supply-wallet transaction record with a status, key-value info lines, a status text
 * and a formatted time, for a detail view of one transaction.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.SupplyWalletTransactionStatus;

import java.beans.ConstructorProperties;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class SupplyWalletTransactionDetailDto extends SupplyWalletTransactionDto {

    private SupplyWalletTransactionStatus transactionStatus;
    /**
     * Each pair holds one labelled line of transaction info.
     */
    private List<StringKeyValuePair> transactionInfoString;
    private String transactionStatusText;
    private String displayTransactionTime;

    /**
     * The constructor sets only this class's fields. Inherited fields such as amount stay null
     * until their setters are called.
     */
    @ConstructorProperties({"transactionStatus", "transactionInfoString", "transactionStatusText",
            "displayTransactionTime"})
    public SupplyWalletTransactionDetailDto(SupplyWalletTransactionStatus transactionStatus,
            List<StringKeyValuePair> transactionInfoString, String transactionStatusText, String displayTransactionTime) {
        this.transactionStatus = transactionStatus;
        this.transactionInfoString = transactionInfoString;
        this.transactionStatusText = transactionStatusText;
        this.displayTransactionTime = displayTransactionTime;
    }
}
