/*
 * Sends a one-time password as a spoken voice call through an HTTP GET. registerWebServiceUrl must
 * run first, because it builds the endpoint and registers it with the transport service under the
 * voice-call system key. sendOtp then fills a query map from configured credentials and fixed call
 * settings, calls the stored URL, and parses the JSON reply to flag failure.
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
	private static final Logger log = LoggerFactory
			.getLogger(GupshupVoiceCallServiceImpl.class);
	
	private static final String BASE_URL = "/FreeSpeech/incoming.php";

	@Autowired
	TransportService transportService;
	
	@Autowired
	VoiceCallConfig voiceCallConfig;
	
	private String webUrl;

	@Override
	public void registerWebServiceUrl(String baseUrl) {
		// webUrl stays null until this runs, so an earlier sendOtp passes a null URL to the
		// transport.
		this.webUrl = baseUrl + BASE_URL;
		transportService.registerService(webUrl, VoiceCallConstants.GUPSHUP_VOICE_CALL_SYSTEM_INITIALS);
	}

	@Override
	public BaseResponseDTO sendOtp(String phoneNumber, String otp)
			throws TransportException {
		BaseResponseDTO response = new BaseResponseDTO();
		
		Map<String, String> queryParams = new HashMap<String, String>();
		queryParams.put(VoiceCallConstants.userId, this.voiceCallConfig.getUserId());
		queryParams.put(VoiceCallConstants.password, this.voiceCallConfig.getPassword());
		// Speed and repeat are the same for every call; only the mobile number and message text
		// change per request.
		queryParams.put(VoiceCallConstants.speed, "0");
		queryParams.put(VoiceCallConstants.repeat, "2");
		queryParams.put(VoiceCallConstants.mobile, phoneNumber);
		queryParams.put(VoiceCallConstants.text, changeOtpFormat(otp));
		queryParams.put(VoiceCallConstants.authKey, this.voiceCallConfig.getKey());
		
		String responseString = "";
		responseString = this.transportService.executeGet(this.webUrl, queryParams, null, VoiceCallConstants.GUPSHUP_VOICE_CALL_SYSTEM_INITIALS);
		
		System.out.println(responseString +"\n\n\n\n\n");
		// A body that is not JSON, or lacks response or status, throws a runtime JSONException.
		// Only the exact status "success" leaves the code unset; any other value sets code 2.
		if (!new JSONObject(responseString).getJSONObject("response").get("status").equals("success")) {
			response.setCode(2);
		}
		return response;
	}

	private String changeOtpFormat(String otp) {
		// Puts the OTP at the end of a fixed sentence, which forms the text of the call.
		return "Your OTP for acmeapp is "+otp;
	}

}
