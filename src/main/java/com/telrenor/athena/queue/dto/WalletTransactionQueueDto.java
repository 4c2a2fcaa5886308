/*
 * Carries one wallet transaction as a JSON message body: Jackson fills it through the no-argument
 * constructor and the setters Lombok generates, and producers can assemble it with the builder.
 */
package com.telrenor.athena.queue.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.telrenor.athena.base.enums.BankEnum;
import com.telrenor.athena.base.enums.PaymentMode;
import com.telrenor.athena.base.enums.PaymentStatusEnum;
import com.telrenor.athena.base.enums.TransactionTypeEnum;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@Builder
@JsonIgnoreProperties(ignoreUnknown = true)
public class WalletTransactionQueueDto extends BasePubSubDto{
	@JsonProperty("userId")
	private Integer userId;
	
	@JsonProperty("transactionType")
	private TransactionTypeEnum transactionType;
	
	@JsonProperty("amount")
	private Integer amount;
	
	@JsonProperty("currentBalance")
	private Integer currentBalance;
	
	@JsonProperty("paymentMode")
	private PaymentMode paymentMode;
	
	@JsonProperty("paymentStatus")
	private PaymentStatusEnum paymentStatus;
	
	@JsonProperty("bank")
	private BankEnum bank;
	
	@JsonProperty("transactionNo")
	private String transactionNo;
}
