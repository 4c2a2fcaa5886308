/*
 * Verifies a signed profile by checking the base64 payload's signature against RSA public keys,
 * then requiring the phone number decoded from the payload to equal the requested one. At startup
 * init fetches a JSON key list through TransportService, falling back to the configured default
 * key, and builds one X.509 RSA key per entry. Entries that fail to decode are logged and skipped.
 * authorize reads that shared list, so init must have run, and it reports every failure as false
 * instead of throwing.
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
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import sun.misc.BASE64Decoder;

@Service
public class TrueCallerAuthorizationServiceImpl implements TrueCallerAuthorizationService {
	private static final Logger log = LoggerFactory.getLogger(TrueCallerAuthorizationServiceImpl.class);
	
	@Value("${truecaller.publickeys.uri:http://api4.truecaller.com/v1/key}")
	private String TRUECALLER_PUBLIC_KEYS_URI;
	
	@Value("${truecaller.default.publickey:MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDEpFwIarbm48m6ueG+jhpt2vCGaqXZlwR/HPuL4zH1DQ/eWFbgQtVnrta8QhQz3ywLnbX6s7aecxUzzNJsTtS8VxKAYll4E1lJUqrNdWt8CU+TaUQuFm8vzLoPiYKEXl4bX5rzMQUMqA228gWuYmRFQnpduQTgnYIMO8XVUQXl5wIDAQAB}")
	private String TRUE_CALLER_DEFAULT_RSA_PUBLIC_KEY;
	
	/**
	 * Set only by initTrueCallerPublicKeys: null before init, and empty if every entry failed to
	 * decode, in which case no signature verifies.
	 */
	private List<PublicKey> TRUE_CALLER_PUBLIC_KEYS;
	
	@Autowired
	private TransportService transportService;
	
	@PostConstruct
	public void init() {
		initTrueCallerPublicKeys();
	}
	
	@Override
	public boolean authorize(TrueCallerProfileDto trueCallerProfileDto) {
		try { 
			// The signature covers the raw base64 payload string, so it is checked before that
			// string is decoded and trusted.
			if(!verifySignature(trueCallerProfileDto.getPayload(), trueCallerProfileDto.getSignature(), trueCallerProfileDto.getSignatureAlgorithm())) {
				log.warn(String.format("payload and signature do not match for phonenumber %s", trueCallerProfileDto.getPhoneNumber()));
				return false;
			}
			
			// The payload is base64 JSON of the same DTO shape, turned into text with the platform
			// default charset.
			TrueCallerProfileDto trueCallerProfileDtoFromPayload = new ObjectMapper().readValue(new String(new BASE64Decoder().decodeBuffer(trueCallerProfileDto.getPayload())), TrueCallerProfileDto.class);
			// A null requested phone number throws here, and the catch below turns that into
			// false.
			if(trueCallerProfileDto.getPhoneNumber().equals(trueCallerProfileDtoFromPayload.getPhoneNumber()))
				return true;
			
			log.warn(String.format("signed [%s] and [%s] requested phonenumbers do not match", trueCallerProfileDtoFromPayload.getPhoneNumber(), trueCallerProfileDto.getPhoneNumber()));
		} catch(Exception exception) {
			log.error(String.format("error [%s] while authorizing true caller profile", exception.getMessage()), exception);
		}
		
		return false;
	}
	
	// the payload is accepted if any of the known public keys verifies its signature
	private boolean verifySignature(String payload, String encodedPayloadSignature, String algorithm) {
		try {
			for(PublicKey key : TRUE_CALLER_PUBLIC_KEYS) {
				byte[] payloadBytes = payload.getBytes();
				// A null or empty algorithm name means SHA512withRSA; an unknown name throws,
				// which ends the loop and returns false.
				Signature signature = Signature.getInstance(StringUtils.isEmpty(algorithm) ? "SHA512withRSA": algorithm);
				
				signature.initVerify(key);
				signature.update(payloadBytes);
				
				// The signature is decoded again for each key; a failed verify simply tries the
				// next key.
				if(signature.verify(new BASE64Decoder().decodeBuffer(encodedPayloadSignature))) {
					return true;
				}
			}
		} catch(Exception exception) {
			log.error(String.format("error [%s] while validating true caller profile", exception.getMessage()), exception);
		}
		return false;
	}
	
	/**
	 * Binding target for one entry of the fetched JSON array; the no-arg constructor and setters
	 * let Jackson fill it.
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
		TRUE_CALLER_PUBLIC_KEYS = new ArrayList<>();
		// one key is built per fetched entry, each from its own key
		for(TrueCallerPublicKey trueCallerPublicKey : trueCallerPublicKeys) {
			try {
				X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(new BASE64Decoder().decodeBuffer(trueCallerPublicKey.getKey()));
				// Each entry is read as RSA whatever its keyType says.
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				TRUE_CALLER_PUBLIC_KEYS.add(keyFactory.generatePublic(pubKeySpec));
			} catch(Exception exception) {
				log.error(String.format("error [%s] while initializing true caller public keys", exception.getMessage()), exception);
			}
		}
	}
	
	private TrueCallerPublicKey[] getTrueCallerPublicKeys() {
		String publicKeysResponse = null;
		try {
			publicKeysResponse = transportService.executeGet(TRUECALLER_PUBLIC_KEYS_URI, new HashMap<>(), new HashMap<>(), "http://api4.truecaller.com/v1/key");
			// The response is expected to be a JSON array of objects with keyType and key fields.
			TrueCallerPublicKey[] trueCallerPublicKeys = new ObjectMapper().readValue(publicKeysResponse, TrueCallerPublicKey[].class);
			if(trueCallerPublicKeys.length > 0)
				return trueCallerPublicKeys;
		} catch(Exception exception) {
			log.error(String.format("error [%s] while initializing true caller public keys", exception.getMessage()), exception);
		}
		// Reached when the call fails, parsing fails or the array is empty, so init always has at
		// least one entry to build.
		return new TrueCallerPublicKey[]{new TrueCallerPublicKey("RSA", TRUE_CALLER_DEFAULT_RSA_PUBLIC_KEY)};
	}
}
