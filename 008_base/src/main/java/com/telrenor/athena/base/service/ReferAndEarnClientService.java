package com.telrenor.athena.base.service;

import com.telrenor.athena.base.dto.response.AddUserResponseDTO;
import com.telrenor.athena.base.dto.response.ReferralDetailDTO;
import com.telrenor.athena.base.exception.TransportException;

public interface ReferAndEarnClientService
{

    void registerWebServiceUrl(String url);

    boolean isReferralCodeValid(String referralCode) throws TransportException;

    int getEarnings(String userId) throws TransportException;

    AddUserResponseDTO addUserToRnEService(String referralCode, String userId, String mobileNumber) throws TransportException;

    ReferralDetailDTO getReferralDto(String referralCode) throws TransportException;
    
    boolean isUserExistent(String userId) throws TransportException;;

}
