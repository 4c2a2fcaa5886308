/*
 * Holds three credentials for the voice call account, read from properties. Each one falls back to
 * an empty string, not null, when its property is absent, so an unset credential shows up as "" to
 * callers.
 */
package com.telrenor.athena.base.service.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The Gupshup voice call account: {@code gupshup.voicecall.userid}, {@code gupshup.voicecall.password} and
 * {@code gupshup.voicecall.key}.
 */
@Component
public class VoiceCallConfig {

    @Value("${gupshup.voicecall.userid:}")
    private String userId;

    @Value("${gupshup.voicecall.password:}")
    private String password;

    @Value("${gupshup.voicecall.key:}")
    private String key;

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getKey() {
        return key;
    }
}
