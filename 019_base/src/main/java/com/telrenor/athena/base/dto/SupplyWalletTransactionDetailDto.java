/*
 * Carries the detail view of a supply wallet transaction. It adds status, labelled key-value rows,
 * a payment breakdown, a link and text lines to the fields inherited from
 * SupplyWalletTransactionDto. Lombok supplies the accessors, the no-arg constructor and
 * equals/hashCode. The @ConstructorProperties constructor lets tools that read that annotation
 * bind the eight fields by parameter name.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.dto.response.HyperLink;
import com.telrenor.athena.base.enums.SupplyWalletTransactionStatus;

import io.swagger.annotations.ApiModelProperty;

import java.beans.ConstructorProperties;
import java.util.Collections;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Without callSuper, Lombok's equals and hashCode compare only the eight fields declared here, so
 * two instances that differ only in inherited fields count as equal.
 */
@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
public class SupplyWalletTransactionDetailDto extends SupplyWalletTransactionDto {

	@NotNull
	@ApiModelProperty(required = true)
	private SupplyWalletTransactionStatus status;
	@NotNull
	@ApiModelProperty(required = true)
	private List<StringKeyValuePair> displayData;
	@NotNull
	@ApiModelProperty(required = true)
	private String statusDescription;
	@NotNull
	@ApiModelProperty(required = true)
	private String timeString;
	@NotNull
	@ApiModelProperty(required = true)
	private List<StringKeyValuePair> paymentBreakUp;
	@ApiModelProperty(required = true)
	private HyperLink extraInfo;
	@ApiModelProperty(required = true)
	private String footerMessage; 
	@ApiModelProperty(required = true)
	private String paymentInfo;
	
	/**
	 * Builds a placeholder with PENDING status and empty text and lists. paymentInfo and every
	 * inherited field stay at their defaults. Both lists are immutable, so adding rows to them
	 * throws UnsupportedOperationException.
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
	
	@ConstructorProperties({"status", "displayData", "statusDescription", "timeString", "paymentBreakUp", "extraInfo", 
		"footerMessage", "paymentInfo"})
	public SupplyWalletTransactionDetailDto(SupplyWalletTransactionStatus status, List<StringKeyValuePair> displayData, String statusDescription, 
			String timeString, List<StringKeyValuePair> paymentBreakUp, HyperLink extraInfo, String footerMessage, String paymentInfo) {
		// The superclass no-arg constructor leaves inherited fields unset, and the lists are
		// stored as passed, without copying.
		super();
		this.status = status;
		this.displayData = displayData;
		this.statusDescription = statusDescription;
		this.timeString = timeString;
		this.paymentBreakUp = paymentBreakUp;
		this.extraInfo = extraInfo;
		this.footerMessage = footerMessage;
		this.paymentInfo = paymentInfo;
	}

}
