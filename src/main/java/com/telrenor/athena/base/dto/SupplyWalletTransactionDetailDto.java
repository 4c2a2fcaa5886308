/*
 * Extends the base wallet transaction DTO with the status, display lists, texts and link shown for
 * one transaction's detail. The constructors and dummyInstance only fill fields declared here;
 * inherited fields keep the values set through the base class setters, or null.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.dto.response.HyperLink;
import com.telrenor.athena.base.enums.SupplyWalletTransactionStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class SupplyWalletTransactionDetailDto extends SupplyWalletTransactionDto {

    @Schema(required = true)
    @NotNull
    private SupplyWalletTransactionStatus status;

    @Schema(required = true)
    @NotNull
    private List<StringKeyValuePair> displayData;

    @Schema(required = true)
    @NotNull
    private String statusDescription;

    @Schema(required = true)
    @NotNull
    private String timeString;

    @Schema(required = true)
    @NotNull
    private List<StringKeyValuePair> paymentBreakUp;

    /**
     * Marked required in the schema but without NotNull, so bean validation accepts null here and
     * in the two fields below.
     */
    @Schema(required = true)
    private HyperLink extraInfo;
    @Schema(required = true)
    private String footerMessage;
    @Schema(required = true)
    private String paymentInfo;

    /**
     * Builds a placeholder with PENDING status, empty lists and empty strings so the NotNull
     * fields declared here pass validation; paymentInfo and all inherited fields stay null.
     */
    public static SupplyWalletTransactionDetailDto dummyInstance() {
        SupplyWalletTransactionDetailDto transactionDetailDto = new SupplyWalletTransactionDetailDto();
        transactionDetailDto.setStatus(SupplyWalletTransactionStatus.PENDING);
        transactionDetailDto.setStatusDescription("PENDING");
        transactionDetailDto.setExtraInfo(HyperLink.dummyInstance());
        transactionDetailDto.setPaymentBreakUp(Collections.emptyList());
        transactionDetailDto.setFooterMessage("");
        transactionDetailDto.setTimeString("");
        transactionDetailDto.setDisplayData(Collections.emptyList());
        return transactionDetailDto;
    }

    public SupplyWalletTransactionDetailDto(SupplyWalletTransactionStatus status, List<StringKeyValuePair> displayData, String statusDescription, String timeString, List<StringKeyValuePair> paymentBreakUp, HyperLink extraInfo, String footerMessage) {
        this.status = status;
        this.displayData = displayData;
        this.statusDescription = statusDescription;
        this.timeString = timeString;
        this.paymentBreakUp = paymentBreakUp;
        this.extraInfo = extraInfo;
        this.footerMessage = footerMessage;
    }

    public SupplyWalletTransactionDetailDto(SupplyWalletTransactionStatus status, List<StringKeyValuePair> displayData, String statusDescription,
            String timeString, List<StringKeyValuePair> paymentBreakUp, HyperLink extraInfo, String footerMessage, String paymentInfo) {
        // Delegates the seven shared fields, then sets paymentInfo, which the shorter constructor
        // leaves null.
        this(status, displayData, statusDescription, timeString, paymentBreakUp, extraInfo, footerMessage);
        this.paymentInfo = paymentInfo;
    }

    public SupplyWalletTransactionDetailDto() {
    }
}
