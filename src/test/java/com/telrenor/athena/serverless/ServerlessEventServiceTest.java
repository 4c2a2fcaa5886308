/*
 * Runs ServerlessEventServiceImpl in a small Spring context against a local HTTP token server and
 * checks both the token it returns and how it fails on a bad auth key. The server is created in
 * the static @DynamicPropertySource method, which runs before the context is built, so its port is
 * known when the serverless.* properties are resolved. The test reads the same static server to
 * confirm the token was really issued by it, and the server is stopped after all tests.
 */
package com.telrenor.athena.serverless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.service.config.HttpClientConfig;
import com.telrenor.athena.base.service.impl.TransportServiceImpl;
import com.telrenor.athena.serverless.client.ServerlessEventService;
import com.telrenor.athena.serverless.client.impl.ServerlessEventServiceImpl;
import com.telrenor.athena.serverless.dto.ServerlessEventServiceToken;

import java.time.Instant;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import stubs.ServerlessTokenStandIn;

/**
 * Only these three classes are put in the context, so no other beans of the program are created
 * for this test.
 */
@SpringJUnitConfig(classes = {TransportServiceImpl.class, HttpClientConfig.class, ServerlessEventServiceImpl.class})
class ServerlessEventServiceTest {

    // Static because the static @DynamicPropertySource method creates it before any test instance
    // exists.
    private static ServerlessTokenStandIn tokenService;

    @Autowired
    private ServerlessEventService serverlessEventService;

    @DynamicPropertySource
    static void startTokenService(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the OS choose a free port; the server accepts only the service code and auth
        // key given here, which match the properties registered below.
        tokenService = new ServerlessTokenStandIn(0, "svc-7:s3cret");
        // The supplier is called when the property is resolved, after the server is bound, so
        // getPort gives the real port and not 0.
        registry.add("serverless.url", () -> "http://127.0.0.1:" + tokenService.server.getAddress().getPort());
        registry.add("serverless.getToken.endPoint", () -> "/v1/token");
        registry.add("serverless.serviceCode", () -> "svc-7");
        registry.add("serverless.topicCode", () -> "trips");
        registry.add("serverless.authKey", () -> "s3cret");
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        tokenService.server.stop(0);
    }

    @Test
    void tokenForTheConfiguredServiceOrProcessingExceptionForAWrongAuthKey() throws Exception {
        ServerlessEventServiceToken token = serverlessEventService.getToken("device-1");
        // issued is keyed by the tokens the server handed out, so this fails if the client makes
        // up a token or takes it from the wrong field.
        assertTrue(tokenService.issued.containsKey(token.getToken()));
        assertTrue(Instant.parse(token.getExpireTime()).isAfter(Instant.now()));
        assertEquals("svc-7", token.getServiceCode());
        assertEquals("trips", token.getTopicCode());
        assertEquals("device-1", token.getTokenKey());

        // The server answers HTTP 200 even when the auth key is wrong, with code 401 only in the
        // JSON body, so the service must read that body code to throw ProcessingException.
        assertThrows(ProcessingException.class, () -> serverlessEventService.getToken("trips", "device-1", "svc-7", "wrong"));
    }
}
