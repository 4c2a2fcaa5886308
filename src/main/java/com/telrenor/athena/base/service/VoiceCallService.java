/*
 * Contract for placing an OTP voice call to a mobile number. The service URL is registered first,
 * and later OTP sends are built on it.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;

public interface VoiceCallService {

    public BaseResponseDTO sendOtp(String mobileNumber, String otp) throws TransportException;

    /**
     * Stores the base URL that later sendOtp calls build on.
     */
    void registerWebServiceUrl(String gupshupVoiceCallUrl);

}
