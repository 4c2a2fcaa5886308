package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.SupplyWalletTransactionStatus;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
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
    
}
