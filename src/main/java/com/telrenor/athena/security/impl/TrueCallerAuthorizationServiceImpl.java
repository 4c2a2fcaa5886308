/*
 * At startup, loads a set of RSA public keys from a configured HTTP endpoint through
 * TransportService, parsing the JSON into key-type/key pairs. If the fetch fails or returns an
 * empty array, it falls back to a single configured default key. Each key is Base64-decoded into a
 * PublicKey and stored in a shared list. authorize then checks that the profile's signature
 * verifies under any stored key. It then decodes the signed payload into a profile and accepts
 * only if its phone number equals the requested one. The key list is written in init and only read
 * afterwards, so authorize relies on init having run first.
 */
package com.telrenor.athena.security.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.base.service.TransportService;
import com.telrenor.athena.security.TrueCallerAuthorizationService;
import com.telrenor.athena.security.dto.TrueCallerProfileDto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class TrueCallerAuthorizationServiceImpl implements TrueCallerAuthorizationService {

    private static final Logger log = LoggerFactory.getLogger(TrueCallerAuthorizationServiceImpl.class);

    @Value("${truecaller.publickeys.uri:http://api4.truecaller.com/v1/key}")
    private String TRUECALLER_PUBLIC_KEYS_URI;

    @Value("${truecaller.default.publickey:MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDEpFwIarbm48m6ueG+jhpt2vCGaqXZlwR/HPuL4zH1DQ/eWFbgQtVnrta8QhQz3ywLnbX6s7aecxUzzNJsTtS8VxKAYll4E1lJUqrNdWt8CU+TaUQuFm8vzLoPiYKEXl4bX5rzMQUMqA228gWuYmRFQnpduQTgnYIMO8XVUQXl5wIDAQAB}")
    private String TRUE_CALLER_DEFAULT_RSA_PUBLIC_KEY;

    /**
     * Keys that failed to decode are absent from this list, so if none decoded, every signature
     * check returns false.
     */
    private List<PublicKey> TRUE_CALLER_PUBLIC_KEYS;

    @Autowired
    private TransportService transportService;

    @PostConstruct
    public void init() {
        // Runs after injection, so transportService and both @Value fields are already set when
        // keys are fetched.
        initTrueCallerPublicKeys();
    }

    @Override
    public boolean authorize(TrueCallerProfileDto trueCallerProfileDto) {

        try {
            // The signature is checked over the payload string exactly as received, still Base64
            // text, not over its decoded JSON.
            if(!verifySignature(trueCallerProfileDto.getPayload(), trueCallerProfileDto.getSignature(), trueCallerProfileDto.getSignatureAlgorithm())) {
                log.warn(String.format("payload and signature do not match for phonenumber %s", trueCallerProfileDto.getPhoneNumber()));
                return false;
            }

            ObjectMapper objectMapper = new ObjectMapper();
            // The MIME decoder ignores line breaks inside the Base64 text. new String uses the
            // platform default charset.
            TrueCallerProfileDto trueCallerProfileDtoFromPayload = objectMapper.readValue(new String(Base64.getMimeDecoder().decode(trueCallerProfileDto.getPayload())), TrueCallerProfileDto.class);

            // A null requested phone number throws here and is caught below, giving false.
            // Example: requested "123" against signed "123" returns true, and "124" returns false.
            if(trueCallerProfileDto.getPhoneNumber().equals(trueCallerProfileDtoFromPayload.getPhoneNumber())) {
                return true;
            }

            log.warn("signed [{}] and [{}] requested phonenumbers do not match", trueCallerProfileDtoFromPayload.getPhoneNumber() , trueCallerProfileDto.getPhoneNumber());
            return false;
        } catch(Exception e) {
            log.error(String.format("error [%s] while authorizing true caller profile", e.getMessage()), e);
            return false;
        }
    }

    private boolean verifySignature(String data, String base64EncodedSignature, String signatureAlgorithm) {
        try
        {
            // Keys are tried in list order, and the first key that verifies the signature returns
            // true.
            for (PublicKey publicKey : TRUE_CALLER_PUBLIC_KEYS)
            {
                byte[] payload = data.getBytes();
                // A null or empty algorithm defaults to SHA512withRSA. An unknown name throws and
                // is caught below.
                Signature publicSignature = Signature.getInstance(StringUtils.isEmpty(signatureAlgorithm) ? "SHA512withRSA" : signatureAlgorithm);
                publicSignature.initVerify(publicKey);
                publicSignature.update(payload);
                if(publicSignature.verify(Base64.getMimeDecoder().decode(base64EncodedSignature))) {
                    return true;
                }
            }

            return false;
        } catch(Exception e) {
            log.error(String.format("error [%s] while validating true caller profile", e.getMessage()), e);
            return false;
        }

    }



    /**
     * Jackson binds each element of the fetched JSON array here, using the no-arg constructor and
     * setters. Decoding treats every key as RSA, whatever keyType holds.
     */
    static class TrueCallerPublicKey {
        String keyType;
        String key;
        public TrueCallerPublicKey(String keyType, String key) {
            this.keyType = keyType;
            this.key = key;
        }
        public TrueCallerPublicKey() {
        }
        public String getKeyType() {
            return keyType;
        }

        public void setKeyType(String keyType) {
            this.keyType = keyType;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    private void initTrueCallerPublicKeys() {
        TrueCallerPublicKey[] trueCallerPublicKeys = getTrueCallerPublicKeys();
        // A new list replaces any earlier one on each call.
        TRUE_CALLER_PUBLIC_KEYS = new ArrayList<>();
        // one entry per fetched key, each built from its own key
        for (TrueCallerPublicKey trueCallerPublicKey : trueCallerPublicKeys) {
            try {
                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.getMimeDecoder().decode(trueCallerPublicKey.getKey()));
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                TRUE_CALLER_PUBLIC_KEYS.add(keyFactory.generatePublic(x509EncodedKeySpec));
            } catch(Exception e) {
                log.error(String.format("error [%s] while initializing true caller public keys", e.getMessage()), e);
            }
        }

    }

    private TrueCallerPublicKey[] getTrueCallerPublicKeys() {
        String response = null;
        try {
            response = transportService.executeGet(TRUECALLER_PUBLIC_KEYS_URI, new HashMap<>() , new HashMap<>(), "http://api4.truecaller.com/v1/key");
            ObjectMapper objectMapper = new ObjectMapper();
            TrueCallerPublicKey[] trueCallerPublicKeys = objectMapper.readValue(response, TrueCallerPublicKey[].class);
            // An empty array falls through to the default key, just like a failed request or
            // unparsable response.
            if (trueCallerPublicKeys.length > 0) {
                return trueCallerPublicKeys;
            }
        } catch(Exception e) {
            log.error(String.format("error [%s] while initializing true caller public keys", e.getMessage()), e);
        }
        // The fallback holds exactly one key, taken from the configured default property.
        return new TrueCallerPublicKey[]{new TrueCallerPublicKey("RSA", TRUE_CALLER_DEFAULT_RSA_PUBLIC_KEY)};
    }
}
