/*
 * Carries one supply wallet transaction to API clients, pairing raw values (amount, time, type
 * enums) with ready-made display strings. Lombok generates getters, setters, a builder and both
 * constructors. @NotNull fields are checked only when a caller runs bean validation, and the
 * Swagger annotations only shape the API docs.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.SupplyWalletFilterTypeEnum;
import com.telrenor.athena.base.enums.SupplyWalletTransactionType;
import com.telrenor.athena.base.enums.SupplyWalletTransferType;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SupplyWalletTransactionDto {
    /**
     * The numeric value is kept as a BigDecimal. The formatted text shown to users lives
     * separately in displayAmount, and nothing here keeps the two in step.
     */
    @NotNull
    @ApiModelProperty(example = "1000", required = true)
    private BigDecimal amount;
    @NotNull
    @ApiModelProperty(required = true)
    private Date transactionTime;
    @NotNull
    @ApiModelProperty(required = true)
    private String transactionNumber;
    @ApiModelProperty(required = true)
    private String paymentId;
    @NotNull
    @ApiModelProperty(required = true)
    private SupplyWalletTransactionType transactionType;
    private SupplyWalletTransferType transferType;
    @NotNull
    @ApiModelProperty(required = true)
    private String transactionTransferType;
    @NotNull
    @ApiModelProperty(example = "- ₹ 1,000", required = true)
    private String displayAmount;
    @NotNull
    @ApiModelProperty(required = true)
    private String displayHeader;
    @NotNull
    @ApiModelProperty(required = true)
    private String displayDetails;
    @NotNull
    @ApiModelProperty(required = true)
    private String transferDetails;
    @ApiModelProperty(example = "1000", required = true)
    private BigDecimal tdsAmount;
    @ApiModelProperty(example = "- ₹ 1,000", required = true)
    private String tdsDisplayAmount;
    @NotNull
    @ApiModelProperty(required = true)
    private SupplyWalletFilterTypeEnum filterTypeEnum;
}
