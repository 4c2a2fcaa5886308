/*
 * Implements the refer-and-earn client on top of TransportService. Each call appends a fixed path
 * to the registered base URL and sends phone-number or code parameters, or a request DTO when
 * adding a user. It then returns the decoded response or one field of it. webUrl stays null until
 * a register method runs, so registration must come first.
 */
package com.telrenor.athena.base.service.impl;

import com.telrenor.athena.base.dto.request.AddUserRequestDTO;
import com.telrenor.athena.base.dto.response.AddUserResponseDTO;
import com.telrenor.athena.base.dto.response.EarningsDTO;
import com.telrenor.athena.base.dto.response.ReferralDetailDTO;
import com.telrenor.athena.base.dto.response.ValidateReferralCodeDTO;
import com.telrenor.athena.base.dto.response.ValidateUserExistsDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.ReferAndEarnClientService;
import com.telrenor.athena.base.service.TransportService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RestReferAndEarnClientServiceImpl implements ReferAndEarnClientService {
	
	/**
	 * Joins the registered URL and each path, so a url of "X" makes the code check call
	 * "X/validCode".
	 */
	private static final String BASE_URL = "/";
	/**
	 * Service key passed to registerService and to every execute call, so requests match the
	 * registration.
	 */
	private static final String INITIALS = "referandearn.rest.service";
	private static final String VALID_CODE_PATH = "validCode";
	private static final String GET_EARNINGS_PATH = "getEarnings";
	private static final String ADD_USER_PATH = "joined";
	private static final String GET_REFERRAL_CODE_PATH = "getCode";
	private static final String CHECK_USER_EXISTS_PATH = "userExists";
	
	private String webUrl;
	private String client;

	@Autowired
    TransportService transportService;
	
	/**
	 * Stays null unless the two-argument register method runs, and every request passes it as its
	 * headers.
	 */
	private Map<String, String> headersMap = null;
	
	@Override
	public void registerWebServiceUrl(String url) {
		// Registers with the transport service and sets no "client" header.
		webUrl = url + BASE_URL;
		transportService.registerService(webUrl, INITIALS);
	}

	/**
	 * Base Url needs to be set before using this.
	 * @param url the base url of the web service
	 * @param client the value sent in the "client" header
	 */
	public void registerWebServiceUrl(String url, String client) {
		// Sized for its single entry and rebuilt on each call, so the latest client value replaces
		// any earlier one.
		headersMap = new HashMap<String, String>(1);
		headersMap.put("client", client);
		webUrl = url + BASE_URL;
	}

	@Override
	public boolean isReferralCodeValid(String referralCode) throws TransportException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("code", referralCode);
		ValidateReferralCodeDTO validateReferralCodeDTO = transportService.executeGet(webUrl + VALID_CODE_PATH, params, headersMap, ValidateReferralCodeDTO.class, INITIALS);
		// Only the found flag of the response is returned.
		return validateReferralCodeDTO.isFound();
	}

	@Override
	public int getEarnings(String phoneNumber) throws TransportException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phoneNumber", phoneNumber);
		EarningsDTO earningsDTO = transportService.executeGet(webUrl + GET_EARNINGS_PATH, params, headersMap, EarningsDTO.class, INITIALS);
		// Unwraps the integer earning from the response.
		return earningsDTO.getEarning();
	}

	@Override
	public AddUserResponseDTO addUserToRnEService(String name, String phoneNumber, String refereeCode) throws TransportException {
		AddUserRequestDTO addUserRequestDTO = new AddUserRequestDTO();
		addUserRequestDTO.setName(name);
		addUserRequestDTO.setPhoneNumber(phoneNumber);
		// The refereeCode argument is sent as the request's referCode.
		addUserRequestDTO.setReferCode(refereeCode);
		// Sends the DTO as a POST body and returns the decoded response as is.
		return transportService.executePost(webUrl + ADD_USER_PATH, addUserRequestDTO, headersMap, AddUserResponseDTO.class, INITIALS);
	}

	@Override
	public ReferralDetailDTO getReferralDto(String phoneNumber) throws TransportException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phoneNumber", phoneNumber);
		return transportService.executeGet(webUrl + GET_REFERRAL_CODE_PATH, params, headersMap, ReferralDetailDTO.class, INITIALS);
	}

	@Override
	public boolean isUserExistent(String phoneNumber) throws TransportException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phoneNumber", phoneNumber);
		ValidateUserExistsDTO validateUserExistsDTO = transportService.executeGet(webUrl + CHECK_USER_EXISTS_PATH, params, headersMap, ValidateUserExistsDTO.class, INITIALS);
		// The flag field carries the exists answer.
		return validateUserExistsDTO.isFlag();
	}


}
