/*
 * Checks that TrueCallerAuthorizationServiceImpl accepts a profile only when its payload verifies
 * against a public key and the claimed phone number matches the signed one. TrueCallerStandIn
 * signs payloads with a generated private key and serves keys on the URI the service reads at
 * startup. A second test builds a separate context whose key URI returns an empty list, so the
 * service has to fall back to the configured default key.
 */
package com.telrenor.athena.security;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.telrenor.athena.base.service.config.HttpClientConfig;
import com.telrenor.athena.base.service.impl.TransportServiceImpl;
import com.telrenor.athena.security.dto.TrueCallerProfileDto;
import com.telrenor.athena.security.impl.TrueCallerAuthorizationServiceImpl;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.web.client.RestTemplate;

import stubs.TrueCallerStandIn;

@SpringJUnitConfig(classes = {TransportServiceImpl.class, HttpClientConfig.class, TrueCallerAuthorizationServiceImpl.class})
class TrueCallerAuthorizationServiceTest {

    private static TrueCallerStandIn trueCaller;

    @Autowired
    private TrueCallerAuthorizationService trueCallerAuthorizationService;

    @DynamicPropertySource
    static void startTrueCaller(DynamicPropertyRegistry registry) throws Exception {
        // Started while properties are gathered, before the context exists, so its port can go
        // into the key URI.
        trueCaller = new TrueCallerStandIn(0, KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        registry.add("truecaller.publickeys.uri", () -> baseUrl() + "/v1/key");
    }

    @AfterAll
    static void stop() {
        // Zero means the server stops without waiting for exchanges in progress.
        trueCaller.server.stop(0);
    }

    private static String baseUrl() {
        return "http://127.0.0.1:" + trueCaller.server.getAddress().getPort();
    }

    @SuppressWarnings("unchecked")
    private static TrueCallerProfileDto signedProfile(String signedPhone, String claimedPhone) {
        // signedPhone goes into the signed payload, while claimedPhone is set on the DTO without
        // signing, so the two can be made to differ.
        String profile = "{\"phoneNumber\":\"" + signedPhone + "\",\"firstName\":\"Asha\",\"countryCode\":\"IN\",\"requestNonce\":\"n-1\"}";
        // TrueCallerStandIn answers its sign path with the payload, its signature and the
        // signature algorithm as a map.
        Map<String, String> signed = new RestTemplate().postForObject(baseUrl() + "/v1/sign", profile, Map.class);
        TrueCallerProfileDto dto = new TrueCallerProfileDto();
        dto.setPayload(signed.get("payload"));
        dto.setSignature(signed.get("signature"));
        dto.setSignatureAlgorithm(signed.get("signatureAlgorithm"));
        dto.setPhoneNumber(claimedPhone);
        return dto;
    }

    @Test
    void authorizesOnlyAProfileSignedByTheServedKeyForItsOwnNumber() {
        assertTrue(trueCaller.keyRequests.get() > 0); // the keys were fetched from the key URI at start
        assertTrue(trueCallerAuthorizationService.authorize(signedProfile("+919800000001", "+919800000001")));

        TrueCallerProfileDto tampered = signedProfile("+919800000001", "+919800000002");
        // The payload is decoded, its number swapped and the result re-encoded without signing
        // again, so payload and claim agree but the signature no longer covers the payload.
        tampered.setPayload(Base64.getEncoder().encodeToString(new String(Base64.getDecoder().decode(tampered.getPayload()),
                StandardCharsets.UTF_8).replace("+919800000001", "+919800000002").getBytes(StandardCharsets.UTF_8)));
        assertFalse(trueCallerAuthorizationService.authorize(tampered));

        // The signature is genuine, but the claimed number differs from the signed one.
        assertFalse(trueCallerAuthorizationService.authorize(signedProfile("+919800000001", "+919800000002")));
    }

    @Test
    void anEmptyKeyListFallsBackToTheDefaultKey() throws Exception {
        HttpServer noKeys = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        noKeys.createContext("/v1/key", exchange -> {
            // The length 2 is the byte count of "[]".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        noKeys.start();
        try {
            // A context of its own, so the service reads the empty key list and has
            // trueCaller.publicKey as its default key; a profile signed by TrueCallerStandIn must
            // then still be authorized.
            new ApplicationContextRunner().withUserConfiguration(TransportServiceImpl.class, HttpClientConfig.class, TrueCallerAuthorizationServiceImpl.class)
                    .withPropertyValues("truecaller.publickeys.uri=http://127.0.0.1:" + noKeys.getAddress().getPort() + "/v1/key",
                            "truecaller.default.publickey=" + trueCaller.publicKey)
                    .run(context -> assertTrue(context.getBean(TrueCallerAuthorizationService.class)
                            .authorize(signedProfile("+919800000003", "+919800000003"))));
        } finally {
            // Stopped in finally, so the port is released even when the assertion fails.
            noKeys.stop(0);
        }
    }
}
