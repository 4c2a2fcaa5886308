/*
 * Contract for objects that check their own state and return a list of ValidationError.
 */
package com.telrenor.athena.base;

import com.telrenor.athena.base.dto.ValidationError;

import java.util.List;

public interface Validatable {
    public List<ValidationError> validate();
}
