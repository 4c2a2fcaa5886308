package com.telrenor.athena.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telrenor.athena.base.service.config.HttpClientConfig;
import com.telrenor.athena.base.service.config.VoiceCallConfig;
import com.telrenor.athena.base.service.impl.GupshupVoiceCallServiceImpl;
import com.telrenor.athena.base.service.impl.TransportServiceImpl;

import java.util.Collections;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import stubs.GupshupStandIn;

@SpringJUnitConfig(classes = {TransportServiceImpl.class, HttpClientConfig.class, VoiceCallConfig.class,
        GupshupVoiceCallServiceImpl.class})
@TestPropertySource(properties = {"gupshup.voicecall.userid=2000170001", "gupshup.voicecall.password=pass",
        "gupshup.voicecall.key=key-1"})
class VoiceCallServiceTest {

    private static GupshupStandIn gupshup;
    private static GupshupStandIn otherAccount;

    @Autowired
    private VoiceCallService voiceCallService;

    @BeforeAll
    static void start() throws Exception {
        gupshup = new GupshupStandIn(0, "2000170001", "pass", "key-1");
        otherAccount = new GupshupStandIn(0, "2000170001", "pass", "key-2");
    }

    @AfterAll
    static void stop() {
        gupshup.server.stop(0);
        otherAccount.server.stop(0);
    }

    @Test
    void otpCallAcceptedOrRejectedKey() throws Exception {
        voiceCallService.registerWebServiceUrl("http://127.0.0.1:" + gupshup.server.getAddress().getPort());
        assertEquals(0, voiceCallService.sendOtp("9800000001", "4821").getCode());
        assertEquals(Collections.singletonList("9800000001: Exampleco. O T P . 4821 ."), gupshup.calls);

        voiceCallService.registerWebServiceUrl("http://127.0.0.1:" + otherAccount.server.getAddress().getPort());
        assertEquals(2, voiceCallService.sendOtp("9800000001", "4821").getCode());
        assertEquals(0, otherAccount.calls.size());
    }
}
