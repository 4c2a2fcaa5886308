package com.telrenor.athena.base.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A user joining the refer-and-earn service, with the referral code of whoever referred them. */
@Getter
@Setter
@NoArgsConstructor
public class AddUserRequestDTO extends BaseRequestDTO {

    /**
     * Changing this breaks Java deserialization of instances serialized with the old value.
     */
    private static final long serialVersionUID = 5288415727650123341L;

    private String name;

    private String phoneNumber;

    private String referCode;
}
