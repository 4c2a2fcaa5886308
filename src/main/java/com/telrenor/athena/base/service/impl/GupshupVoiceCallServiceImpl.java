/*
 * Places an OTP voice call by sending an HTTP GET to a voice-call gateway through the shared
 * transport service. registerWebServiceUrl has to run first: it stores the base URL and registers
 * it with the transport service under the gateway's system key. sendOtp then builds the query from
 * configured credentials, fixed speed and repeat values, the mobile number and the spoken OTP
 * text. It turns the gateway's JSON status into a response code.
 */
package com.telrenor.athena.base.service.impl;

import com.telrenor.athena.base.constants.VoiceCallConstants;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.athena.base.service.VoiceCallService;
import com.telrenor.athena.base.service.config.VoiceCallConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GupshupVoiceCallServiceImpl implements VoiceCallService {
	private static final Logger log = LoggerFactory.getLogger(GupshupVoiceCallServiceImpl.class);
	private static final String BASE_URL = "";
	@Autowired
	TransportService transportService;
	@Autowired
	VoiceCallConfig voiceCallConfig;

	/**
	 * Null until registerWebServiceUrl runs; sendOtp reads it, so calls must follow registration.
	 */
	private String webUrl;

	@Override
	public void registerWebServiceUrl(String gupshupVoiceCallUrl) {
		webUrl = gupshupVoiceCallUrl + BASE_URL;
		transportService.registerService(webUrl, VoiceCallConstants.GUPSHUP_VOICE_CALL_SYSTEM_INITIALS);
	}

	@Override
	public BaseResponseDTO sendOtp(String mobileNumber, String otp) throws TransportException {

		BaseResponseDTO response = new BaseResponseDTO();
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put(VoiceCallConstants.userId, voiceCallConfig.getUserId());
		queryParams.put(VoiceCallConstants.password, voiceCallConfig.getPassword());
		// Fixed values sent on every call rather than taken from configuration.
		queryParams.put(VoiceCallConstants.speed, "-5");
		queryParams.put(VoiceCallConstants.repeat, "5");
		queryParams.put(VoiceCallConstants.mobile, mobileNumber);
		queryParams.put(VoiceCallConstants.text, changeOtpFormat(otp));
		queryParams.put(VoiceCallConstants.authKey, voiceCallConfig.getKey());
		String responseString = "";
		// The gateway path is appended to the registered base URL, and the call is tagged with the
		// same system key used at registration.
		responseString = transportService.executeGet(webUrl + "/FreeSpeech/incoming.php", queryParams,
				null,VoiceCallConstants.GUPSHUP_VOICE_CALL_SYSTEM_INITIALS);
		log.info(responseString);
		// credentials are left out of the logged parameters
		Map<String, String> loggedParams = new HashMap<String, String>(queryParams);
		loggedParams.remove(VoiceCallConstants.password);
		loggedParams.remove(VoiceCallConstants.authKey);
		loggedParams.remove(VoiceCallConstants.text);
		log.info(loggedParams.toString());
		JSONObject responseObject = new JSONObject(responseString);
		// The body must be JSON with response.status, or org.json throws. Only the exact string
		// success keeps the new DTO's default code; anything else sets code 2.
		if (responseObject.getJSONObject("response").get("status").equals("success")) {
		} else {
			response.setCode(2);
		}
		return response;

	}

	// Spaced-out text so the voice call reads the OTP aloud clearly
	private String changeOtpFormat(String otp) {
		// The OTP is inserted unchanged, so 4821 ends the text as 4821 followed by a spaced full
		// stop.
		return "Exampleco. O T P . " + otp + " .";
	}

}
