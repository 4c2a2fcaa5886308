package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** The refer-and-earn service's answer to a user joining: the referral code it gave them. */
@Getter
@Setter
@NoArgsConstructor
public class AddUserResponseDTO extends BaseResponseDTO {

    private static final long serialVersionUID = 1650781224409733911L;

    /**
     * Issued to the new user, unlike the request's referCode, which belongs to the referrer.
     */
    private String referralCode;
}
