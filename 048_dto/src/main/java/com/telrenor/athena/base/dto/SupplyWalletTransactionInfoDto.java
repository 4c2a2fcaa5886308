/*
 * Carries one supply wallet transaction with TDS, tax and transfer fields on top of its parent
 * DTO, and Lombok generates the accessors and a toString that includes the parent's fields.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.SupplyWalletFilterTypeEnum;
import com.telrenor.athena.base.enums.SupplyWalletTransactionStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class SupplyWalletTransactionInfoDto extends SupplyWalletTransactionDto {
    @NotNull
    @Schema(required = true)
    private String transferDetails;

    @NotNull
    @Schema(example = "1000", required = true)
    private BigDecimal tdsAmount;
    /**
     * The example shows the deduction as signed rupee text for display, kept apart from the
     * numeric tdsAmount.
     */
    @NotNull
    @Schema(example = "- \u20B9 1,000 TDS", required = true)
    private String tdsDisplayAmount;
    private SupplyWalletTransactionStatus transactionStatus;
    @NotNull
    private BigDecimal amountPostTds;
    @NotNull
    private BigDecimal taxCharges;
    @NotNull
    private String taxDisplayAmount;
    @NotNull
    private SupplyWalletFilterTypeEnum filterTypeEnum;
}
