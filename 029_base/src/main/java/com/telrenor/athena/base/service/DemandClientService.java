/*
 * Contract that registers a web service URL and publishes trucker info updates, declaring
 * TransportException for failed calls.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.demand.client.dto.DemandTruckerInfoDto;

public interface DemandClientService {

    public  void registerWebServiceUrl(String url);

    BaseResponseDTO publishTruckerUpdate(DemandTruckerInfoDto truckerInfoDto)
            throws TransportException;
}
