/*
 * Checked exception carrying a list of validation errors, built empty, from a whole list or from
 * one error, with more errors added later. Whenever a list is set, its string form replaces the
 * usual message.
 */
package com.telrenor.athena.base.exception;

import com.telrenor.athena.base.dto.ValidationError;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class ValidationException extends Exception {
	private static final long serialVersionUID = -2228709637208422355L;
	
	private List<ValidationError> validationErrorList;

	public ValidationException(ValidationError error) {
		validationErrorList = new ArrayList<>();
		validationErrorList.add(error);
	}
	
	public void addValidationError(ValidationError validationError) {
		// Needed because the no-argument constructor, or a null passed to the setter or list
		// constructor, leaves the list null.
		if (validationErrorList == null) {
			validationErrorList = new ArrayList<>();
		}
		validationErrorList.add(validationError);
	}
	
	@Override
	public String getMessage() {
		if (validationErrorList != null) {
			return validationErrorList.toString();
		}
		return super.getMessage();
	}
}
