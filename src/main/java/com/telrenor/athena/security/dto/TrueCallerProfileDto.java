package com.telrenor.athena.security.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A TrueCaller profile as the app hands it on: the Base64 payload TrueCaller signed, its signature and signature
 * algorithm, and the phone number it claims. The decoded payload (TrueCaller's profile JSON, with many more fields)
 * is read into this class as well, for its phone number.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrueCallerProfileDto {

    /**
     * The signature covers this Base64 text itself, not the decoded bytes.
     */
    private String payload;

    private String signature;

    private String signatureAlgorithm;

    /**
     * Compared by exact string equality with the signed payload's number, so the formatting must
     * match.
     */
    private String phoneNumber;
}
