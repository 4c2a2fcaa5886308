package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Whether a referral code belongs to a user. */
@Getter
@Setter
@NoArgsConstructor
public class ValidateReferralCodeDTO extends BaseResponseDTO {

    private static final long serialVersionUID = 7046511835217714339L;

    /**
     * Primitive boolean, so an unset result reads as false and never as null.
     */
    private boolean found;
}
