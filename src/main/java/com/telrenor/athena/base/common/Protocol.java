package com.telrenor.athena.base.common;

import com.telrenor.athena.base.http.ProtostuffHttpMessageConverter;

import org.springframework.http.MediaType;

/**
 * The wire formats the transport service sends and accepts (Content-Type and Accept headers).
 */
public enum Protocol {
    PROTOCOL_JSON(MediaType.APPLICATION_JSON_VALUE),
    /**
     * Taken from the converter's PROTOSTUFF constant, so header values and that converter share
     * one media type string.
     */
    PROTOCOL_PROTOSTUFF(ProtostuffHttpMessageConverter.PROTOSTUFF.toString());

    private final String applicationType;

    Protocol(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getApplicationType() {
        return applicationType;
    }
}
