/*
 * Places OTP voice calls through an external text-to-speech endpoint. registerWebServiceUrl must
 * run first: it appends a fixed path to the given URL, keeps the result in webUrl and registers it
 * with the transport under the voice-call initials. sendOtp then sends a GET to webUrl, with
 * credentials from VoiceCallConfig, fixed call settings, the phone number and the dotted OTP as
 * query parameters. It prints the reply string and returns a new, empty BaseResponseDTO.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A Spring bean whose two collaborators are field-injected, so they stay null if the class is
 * built with new outside the container.
 */
@Service
public class GupshupVoiceCallServiceImpl implements VoiceCallService{
	
	private static final Logger log = LoggerFactory.getLogger(GupshupVoiceCallServiceImpl.class);
	private static final String BASE_URL = "/Text2Speech/incoming.php";
	
	@Autowired 
	TransportService transportService;
	@Autowired
	VoiceCallConfig voiceCallConfig;
	
	/**
	 * Only registerWebServiceUrl sets this, so a sendOtp call made before it passes a null URL to
	 * the transport.
	 */
	private String webUrl;
	@Override
	public void registerWebServiceUrl(String url) {
		
		webUrl = url+BASE_URL;
		transportService.registerService(webUrl,VoiceCallConstants.GUPSHUP_VOICE_CALL_SYSTEM_INITIALS);
	}

	@Override
	public BaseResponseDTO sendOtp(String phoneNumber, String otp) throws TransportException {
		
		BaseResponseDTO response = new BaseResponseDTO();
		Map<String,String> queryParams= new HashMap<>();
		queryParams.put(VoiceCallConstants.userId, voiceCallConfig.getUserId());
		queryParams.put(VoiceCallConstants.password, voiceCallConfig.getPassword());
		queryParams.put(VoiceCallConstants.speed, "-2");
		queryParams.put(VoiceCallConstants.retry, "3");
		queryParams.put(VoiceCallConstants.mobile, phoneNumber);
		// The PIN is sent in dotted form, so "1234" goes out as "1.2.3.4.".
		queryParams.put(VoiceCallConstants.pin,changeOtpFormat(otp));
		
		
		String responseString ="";
		// Headers are null, and the reply comes back as a raw String because no response class is
		// given.
		responseString = transportService.executeGet(webUrl, queryParams, null, VoiceCallConstants.GUPSHUP_VOICE_CALL_SYSTEM_INITIALS);
		System.out.println(responseString+"\n\n\n\n\n");
		return response;
	}

	// Puts a dot after each of the first four OTP characters.
	private String changeOtpFormat(String otp) {
		
		// The OTP needs at least four characters, or charAt throws
		// StringIndexOutOfBoundsException, and a null otp throws NullPointerException. Characters
		// after the fourth are dropped, so "123456" becomes "1.2.3.4.".
		return otp.charAt(0)+"."+otp.charAt(1)+"."+otp.charAt(2)+"."+otp.charAt(3)+".";
	}

}
