/*
 * Checked exception carrying a list of validation errors, built empty, from a single error, or
 * from a list the caller supplies.
 */
package com.telrenor.athena.base.exception;

import com.telrenor.athena.base.dto.ValidationError;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

public class ValidationException extends Exception {

	/**
	 * Stays null after the no-arg constructor until addValidationError or the setter runs, so
	 * getValidationErrorList may return null.
	 */
	private List<ValidationError> validationErrorList;

	private static final long serialVersionUID = -2228709637208422355L;

	public void addValidationError(ValidationError validationError) {
		if (validationErrorList == null) {
			validationErrorList = new ArrayList<>();
		}
		validationErrorList.add(validationError);
	}

	public List<ValidationError> getValidationErrorList() {
		return validationErrorList;
	}

	public void setValidationErrorList(List<ValidationError> validationErrorList) {
		this.validationErrorList = validationErrorList;
	}

	@ConstructorProperties("validationErrorList")
	public ValidationException(List<ValidationError> validationErrorList) {
		// Stores the caller's list itself, so later changes to it show through; if it is null, the
		// next add creates a new list.
		this.validationErrorList = validationErrorList;
	}

	public ValidationException(ValidationError error) {
		validationErrorList = new ArrayList<>();
		validationErrorList.add(error);
	}

	public ValidationException() {
	}

}
