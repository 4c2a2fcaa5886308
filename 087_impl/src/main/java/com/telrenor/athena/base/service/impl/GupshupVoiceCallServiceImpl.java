/*
 * Places OTP voice calls through an HTTP GET gateway. registerWebServiceUrl must run first: it
 * stores the base URL in webUrl and registers it with TransportService under a service key that
 * sendOtp reuses. sendOtp sends the credentials, speech settings, number and spoken text as query
 * parameters, then parses the JSON reply.
 */
package com.telrenor.athena.base.service.impl;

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
     * Shared by both methods and null until registerWebServiceUrl runs, so an earlier sendOtp
     * would build its URL from the text "null".
     */
    private String webUrl;

    @Override
    public void registerWebServiceUrl(String url) {
        this.webUrl = url + BASE_URL;
        // The service key here must match the one passed to executeGet in sendOtp.
        transportService.registerService(webUrl, "gupushup.voicecall.system");
    }

    @Override
    public BaseResponseDTO sendOtp(String phoneNumber, String otp) throws TransportException {
        BaseResponseDTO response = new BaseResponseDTO();
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("userid", voiceCallConfig.getUserId());
        queryParams.put("password", voiceCallConfig.getPassword());
        queryParams.put("speed", "-5");
        queryParams.put("repeat", "5");
        queryParams.put("mobile", phoneNumber);
        queryParams.put("text", changeOtpFormat(otp));
        queryParams.put("authkey", voiceCallConfig.getKey());

        String responseString = "";
        responseString = transportService.executeGet(webUrl + "/FreeSpeech/incoming.php", queryParams, null, "gupushup.voicecall.system");
        log.info(responseString);
        // Credentials and the OTP text are kept out of the log
        Map<String, String> loggedParams = new HashMap<>(queryParams);
        loggedParams.remove("password");
        loggedParams.remove("authkey");
        loggedParams.remove("text");
        log.info(loggedParams.toString());
        // Any status other than the string "success" sets code 2. A reply that is not JSON, or has
        // no "response" object or "status" key, makes org.json throw a JSONException out of this
        // method.
        if (!new JSONObject(responseString).getJSONObject("response").get("status").equals("success")) {
            response.setCode(2);
        }
        return response;
    }

    // Spoken text for the voice call; spaced letters and dots make the speech engine pause
    private String changeOtpFormat(String otp) {
        return "Acme. O T P . " + otp +" .";
    }
}
