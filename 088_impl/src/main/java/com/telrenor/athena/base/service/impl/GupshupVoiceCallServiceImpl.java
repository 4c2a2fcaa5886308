/*
 * Sends a one-time password as a voice call through an HTTP GET on the shared transport service.
 * registerWebServiceUrl must run first: it appends the fixed path to the given base and registers
 * the result under the same key that sendOtp passes; until then webUrl is null. sendOtp builds
 * query parameters from the configured credentials, fixed speed and retry values, the number and
 * the dotted OTP. It returns a new, unfilled response; the GET's result is never read, and a
 * TransportException propagates to the caller.
 */
package com.telrenor.athena.base.service.impl;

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

@Service
public class GupshupVoiceCallServiceImpl implements VoiceCallService {

  private static final Logger log = LoggerFactory.getLogger(GupshupVoiceCallServiceImpl.class);

  private static final String BASE_URL = "/Text2Speech/incoming.php";

  @Autowired
  TransportService transportService;
  @Autowired
  VoiceCallConfig voiceCallConfig;
  private String webUrl;

  @Override
  public void registerWebServiceUrl(String url) {
    this.webUrl = url + BASE_URL;
    transportService.registerService(webUrl, "gupushup.voicecall.system");
  }

  @Override
  public BaseResponseDTO sendOtp(String phoneNumber, String otp) throws TransportException {
    BaseResponseDTO response = new BaseResponseDTO();
    Map<String, String> queryParams = new HashMap<>();
    queryParams.put("userid", voiceCallConfig.getUserId());
    queryParams.put("password", voiceCallConfig.getPassword());
    queryParams.put("speed", "-2");
    queryParams.put("retry", "3");
    queryParams.put("mobile", phoneNumber);
    queryParams.put("pin", changeOtpFormat(otp));
    transportService.executeGet(webUrl, queryParams, null, "gupushup.voicecall.system");
    return response;
  }

  // Puts a dot after each of the first four OTP digits.
  private String changeOtpFormat(String otp) {
    // Needs at least four characters, else charAt throws StringIndexOutOfBoundsException;
    // characters past the fourth are dropped, so "123456" becomes "1.2.3.4.".
    StringBuilder sb = new StringBuilder();
    sb.append(otp.charAt(0)).append('.').append(otp.charAt(1)).append('.').append(otp.charAt(2))
        .append('.').append(otp.charAt(3)).append('.');
    return sb.toString();
  }

}
