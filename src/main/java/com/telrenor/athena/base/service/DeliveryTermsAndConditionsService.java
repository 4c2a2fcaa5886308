/*
 * Contract for fetching terms-and-conditions sections as a list.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.dto.DeliveryTermsAndConditionsDto;

import java.util.List;

public interface DeliveryTermsAndConditionsService {

    List<DeliveryTermsAndConditionsDto>  getTermsAndConditions();

}
