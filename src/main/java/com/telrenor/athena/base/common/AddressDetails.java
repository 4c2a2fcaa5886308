/*
 * Mutable holder for a start and an end place address, built via Lombok; either field may be null.
 */
package com.telrenor.athena.base.common;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AddressDetails {
    private String startPlaceAddress;
    private String endPlaceAddress;
}
