/*
 * Carries one supply wallet transaction: its amount, type, transfer type and identifiers, plus
 * three ready-made display strings. Every field is marked required, both for bean validation and
 * in the Swagger model.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.SupplyWalletTransactionType;
import com.telrenor.athena.base.enums.SupplyWalletTransferType;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Lombok generates accessors, a no-argument constructor and an all-argument constructor whose
 * parameters follow the field order below.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class SupplyWalletTransactionDto {

    @NotNull
    @ApiModelProperty(required = true)
    private BigDecimal amount;

    @NotNull
    @ApiModelProperty(required = true)
    private Date paymentId;

    @NotNull
    @ApiModelProperty(required = true)
    private String transactionNumber;

    @NotNull
    @ApiModelProperty(required = true)
    private SupplyWalletTransactionType transactionType;

    @NotNull
    @ApiModelProperty(required = true)
    private SupplyWalletTransferType transferType;

    /**
     * The display fields hold text that is already formatted, separate from the numeric amount
     * above.
     */
    @NotNull
    @ApiModelProperty(required = true)
    private String displayAmount;

    @NotNull
    @ApiModelProperty(required = true)
    private String displayHeader;

    @NotNull
    @ApiModelProperty(required = true)
    private String displayDetails;
}
