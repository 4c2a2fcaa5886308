/*
 * Declares client calls to a referral-and-earnings service: register its web service URL, validate
 * a referral code, check whether a user exists, read earnings, add a user and fetch referral
 * details. Every method except registerWebServiceUrl declares TransportException.
 */
package com.telrenor.athena.base.service;

import com.telrenor.athena.base.dto.response.AddUserResponseDTO;
import com.telrenor.athena.base.dto.response.ReferralDetailDTO;
import com.telrenor.athena.base.exception.TransportException;

public interface ReferAndEarnClientService
{

    void registerWebServiceUrl(String url);

    boolean isReferralCodeValid(String referralCode) throws TransportException;

    int getEarnings(String phoneNumber) throws TransportException;

    AddUserResponseDTO addUserToRnEService(String name, String phoneNumber, String refereeCode) throws TransportException;

    ReferralDetailDTO getReferralDto(String phoneNumber) throws TransportException;
    
    boolean isUserExistent(String phoneNumber) throws TransportException;;

}
