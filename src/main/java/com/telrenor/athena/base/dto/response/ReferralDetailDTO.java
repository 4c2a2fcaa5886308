/*
 * Response with one referral code string on top of BaseResponseDTO's fields; Lombok adds the
 * getter, setter and no-argument constructor.
 */
package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A user's referral code. */
@Getter
@Setter
@NoArgsConstructor
public class ReferralDetailDTO extends BaseResponseDTO {

    private static final long serialVersionUID = 2209377134985321117L;

    private String referralCode;
}
