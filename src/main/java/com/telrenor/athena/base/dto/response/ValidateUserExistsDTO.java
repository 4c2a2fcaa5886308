package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Whether a phone number belongs to a user of the refer-and-earn service. */
@Getter
@Setter
@NoArgsConstructor
public class ValidateUserExistsDTO extends BaseResponseDTO {

    private static final long serialVersionUID = -5731981690466817305L;

    /**
     * Primitive, so an unset flag reads as false. Lombok names its getter isFlag.
     */
    private boolean flag;
}
