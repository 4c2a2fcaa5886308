/*
 * Extends the base transaction DTO with transfer text, TDS and GST amounts with their display
 * strings, the amount after TDS, a status and a filter type.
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

    @Schema(required = true)
    @NotNull
    private String transferDetails;

    @Schema(example = "1000", required = true)
    @NotNull
    private BigDecimal tdsAmount;

    @Schema(example = "- ₹ 1,000 TDS", required = true)
    @NotNull
    private String tdsDisplayAmount;

    /**
     * Unlike the other added fields, the status carries no NotNull and may be null.
     */
    private SupplyWalletTransactionStatus transactionStatus;

    @NotNull
    private BigDecimal amountPostTds;

    @NotNull
    private BigDecimal gstAmount;

    @NotNull
    private String gstDisplayAmount;

    @NotNull
    private SupplyWalletFilterTypeEnum filterTypeEnum;

}
