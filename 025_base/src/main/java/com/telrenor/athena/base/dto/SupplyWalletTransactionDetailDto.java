/*
 * Describes the detailed view of one supply wallet transaction as a request/response object. It
 * extends the base transaction object with a status, a description, a display time, key/value rows
 * for display and payment break-up, an optional link and a footer. Lombok generates the accessors
 * and both constructors. `dummyInstance` gives a filled sample object.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.dto.response.HyperLink;
import com.telrenor.athena.base.enums.SupplyWalletTransactionStatus;

import io.swagger.annotations.ApiModelProperty;

import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class SupplyWalletTransactionDetailDto extends SupplyWalletTransactionDto {
    @NotNull
    @ApiModelProperty(required = true)
    SupplyWalletTransactionStatus status;
    @NotNull
    @ApiModelProperty(required = true)
    List<StringKeyValuePair> displayData;
    @NotNull
    @ApiModelProperty(required = true)
    String statusDescription;
    @NotNull
    @ApiModelProperty(required = true)
    String timeString;
    @NotNull
    @ApiModelProperty(required = true)
    List<StringKeyValuePair> paymentBreakUp;
    @ApiModelProperty(required = true)
    HyperLink extraInfo;
    @ApiModelProperty(required = true)
    String footerMessage;

    /**
     * Fills every field declared here with a non-null placeholder: PENDING status, empty strings,
     * and the sample `HyperLink`. Fields inherited from `SupplyWalletTransactionDto` keep whatever
     * its no-arg constructor leaves.
     */
    public static SupplyWalletTransactionDetailDto dummyInstance() {
        SupplyWalletTransactionDetailDto transactionDetailDto = new SupplyWalletTransactionDetailDto();
        transactionDetailDto.setStatus(SupplyWalletTransactionStatus.PENDING);
        transactionDetailDto.setStatusDescription("PENDING");
        transactionDetailDto.setExtraInfo(HyperLink.dummyInstance());
        // `Collections.emptyList()` is immutable, so callers must replace these lists rather than
        // add to them, or they get `UnsupportedOperationException`.
        transactionDetailDto.setPaymentBreakUp(Collections.emptyList());
        transactionDetailDto.setFooterMessage("");
        transactionDetailDto.setTimeString("");
        transactionDetailDto.setDisplayData(Collections.emptyList());
        return transactionDetailDto;
    }
}
