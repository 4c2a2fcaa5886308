/*
 * Transfer-detail view of a supply wallet transaction that adds tax deducted at source figures,
 * the amount left after that deduction, a status and a filter category to the inherited
 * transaction fields; validation annotations mark every added field but the status as required.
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

/**
 * The generated toString also prints the fields inherited from SupplyWalletTransactionDto.
 */
@ToString(callSuper = true)
@Getter
@Setter
public class SupplyWalletTransactionInfoDto extends SupplyWalletTransactionDto {

    @NotNull
    @Schema(required = true)
    private String transferDetails;

    @Schema(example = "1000", required = true)
    @NotNull
    private BigDecimal tdsAmount;
    @Schema(example = "- \ufffd\ufffd\ufffd 1,000 TDS", required = true)
    @NotNull
    private String tdsDisplayAmount;

    private SupplyWalletTransactionStatus transactionStatus;

    @NotNull
    private BigDecimal amountPostTds;

    @NotNull
    private SupplyWalletFilterTypeEnum filterTypeEnum;

}
