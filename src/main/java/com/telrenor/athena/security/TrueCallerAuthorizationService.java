/*
 * Contract for deciding whether a signed profile request is authorized.
 */
package com.telrenor.athena.security;

import com.telrenor.athena.security.dto.TrueCallerProfileDto;

public interface TrueCallerAuthorizationService {
	boolean authorize(TrueCallerProfileDto trueCallerProfileDto);
}
