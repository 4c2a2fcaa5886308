/*
 * Marker interface whose only effect is making implementing DTOs serializable.
 */
package com.telrenor.athena.base.dto.response;

import java.io.Serializable;

public interface BaseDto extends Serializable{}
