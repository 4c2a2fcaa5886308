/*
 * Carries one supply-wallet transaction in two forms: its raw values (amount, time, payment id,
 * transaction and transfer type) and prepared display strings. Lombok generates getters, setters
 * and a no-argument constructor, so frameworks can fill it by property.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.SupplyWalletTransactionType;
import com.telrenor.athena.base.enums.SupplyWalletTransferType;

import java.beans.ConstructorProperties;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * No equals or hashCode is generated here, so two instances compare equal only when they are the
 * same object.
 */
@Getter
@Setter
@NoArgsConstructor
public class SupplyWalletTransactionDto {

    /**
     * BigDecimal keeps the exact amount. displayAmount holds the text form separately and is not
     * derived from this field here.
     */
    private BigDecimal amount;
    private Date transactionTime;
    private String paymentId;
    private SupplyWalletTransactionType transactionType;
    private SupplyWalletTransferType transferType;
    private String displayAmount;
    private String displayHeader;
    private String displayDetails;

    /**
     * The names must follow the parameter order, because bean tools use them to match arguments to
     * properties by position.
     */
    @ConstructorProperties({"amount", "transactionTime", "paymentId", "transactionType", "transferType",
            "displayAmount", "displayHeader", "displayDetails"})
    public SupplyWalletTransactionDto(BigDecimal amount, Date transactionTime, String paymentId,
            SupplyWalletTransactionType transactionType, SupplyWalletTransferType transferType, String displayAmount,
            String displayHeader, String displayDetails) {
        this.amount = amount;
        this.transactionTime = transactionTime;
        this.paymentId = paymentId;
        this.transactionType = transactionType;
        this.transferType = transferType;
        this.displayAmount = displayAmount;
        this.displayHeader = displayHeader;
        this.displayDetails = displayDetails;
    }

}
