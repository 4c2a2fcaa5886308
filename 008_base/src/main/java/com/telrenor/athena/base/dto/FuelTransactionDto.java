package com.telrenor.athena.base.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * This class is used to get fuel transaction data elements like supply vendor
 */

@AllArgsConstructor
@NoArgsConstructor
public class FuelTransactionDto extends SupplyWalletTransactionInfoDto {

    /**
     * Fuel vendor enum of the Fuel order created
     */
    @Getter
    @Setter
    private String fuelVendorEnum;
}
