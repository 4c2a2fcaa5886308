/*
 * Holds the common fields of a supply wallet transaction: the raw amount and time, identifiers,
 * type enums and the preformatted display strings. Subclasses add detail or tax fields and reuse
 * these through the inherited setters.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.SupplyWalletTransactionType;
import com.telrenor.athena.base.enums.SupplyWalletTransferType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SupplyWalletTransactionDto {
    @Schema(required = true)
    @NotNull
    private BigDecimal amount;

    @Schema(required = true)
    @NotNull
    private Date transactionTime;

    @Schema(required = true)
    @NotNull
    private String transactionNumber;

    /**
     * Required in the schema but not NotNull, so validation accepts a missing payment id.
     */
    @Schema(required = true)
    private String paymentId;

    @Schema(required = true)
    @NotNull
    private SupplyWalletTransactionType transactionType;

    /**
     * The only field here with neither Schema nor NotNull, so it is optional both in the API
     * description and in validation.
     */
    private SupplyWalletTransferType transferType;

    @Schema(required = true)
    @NotNull
    private String transactionTransferType;

    @Schema(required = true)
    @NotNull
    private String displayAmount;

    @Schema(required = true)
    @NotNull
    private String displayHeader;

    @Schema(required = true)
    @NotNull
    private String displayDetails;

    /**
     * Assigns every field in declaration order; arguments are stored as given, with no null checks
     * or formatting.
     */
    public SupplyWalletTransactionDto(BigDecimal amount, Date transactionTime, String transactionNumber,
                                      String paymentId, SupplyWalletTransactionType transactionType,
                                      SupplyWalletTransferType transferType, String transactionTransferType,
                                      String displayAmount, String displayHeader, String displayDetails) {
        this.amount = amount;
        this.transactionTime = transactionTime;
        this.transactionNumber = transactionNumber;
        this.paymentId = paymentId;
        this.transactionType = transactionType;
        this.transferType = transferType;
        this.transactionTransferType = transactionTransferType;
        this.displayAmount = displayAmount;
        this.displayHeader = displayHeader;
        this.displayDetails = displayDetails;
    }

    /**
     * Leaves every field null, for population through the setters.
     */
    public SupplyWalletTransactionDto() {
    }
}
