package com.telrenor.athena.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.config.HttpClientConfig;
import com.telrenor.athena.base.service.impl.RestReferAndEarnClientServiceImpl;
import com.telrenor.athena.base.service.impl.TransportServiceImpl;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import stubs.ReferAndEarnStandIn;

@SpringJUnitConfig(classes = {TransportServiceImpl.class, HttpClientConfig.class, RestReferAndEarnClientServiceImpl.class})
class ReferAndEarnClientServiceTest {

    private static ReferAndEarnStandIn standIn;

    @Autowired
    private ReferAndEarnClientService referAndEarn;

    @BeforeAll
    static void start() throws Exception {
        standIn = new ReferAndEarnStandIn(0);
    }

    @AfterAll
    static void stop() {
        standIn.server.stop(0);
    }

    @Test
    void usersJoinReferAndEarn() throws TransportException {
        referAndEarn.registerWebServiceUrl("http://127.0.0.1:" + standIn.server.getAddress().getPort() + "/referandearn");

        String ashaCode = referAndEarn.addUserToRnEService("Asha", "9800000001", null).getReferralCode();
        assertTrue(referAndEarn.isReferralCodeValid(ashaCode));
        assertFalse(referAndEarn.isReferralCodeValid("NOPE9"));
        assertEquals(0, referAndEarn.getEarnings("9800000001"));

        String raviCode = referAndEarn.addUserToRnEService("Ravi", "9800000002", ashaCode).getReferralCode();
        assertEquals(50, referAndEarn.getEarnings("9800000001"));
        assertEquals(raviCode, referAndEarn.getReferralDto("9800000002").getReferralCode());
        assertTrue(referAndEarn.isUserExistent("9800000002"));
        assertFalse(referAndEarn.isUserExistent("9800000009"));

        TransportException again = assertThrows(TransportException.class,
                () -> referAndEarn.addUserToRnEService("Ravi", "9800000002", null));
        assertEquals(HttpStatus.CONFLICT, again.getHttpStatus());
        assertEquals(TransportErrorCodes.HTTP_CLIENT_ERROR_EXCEPTION, again.getTransportErrorCodes());
    }
}
