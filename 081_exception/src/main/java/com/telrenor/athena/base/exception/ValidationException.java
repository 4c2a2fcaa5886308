/*
 * Checked exception carrying a list of validation errors. It can start from one error, a whole
 * list or nothing, and addValidationError appends more; its message is Lombok's toString of that
 * list.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@AllArgsConstructor
@Getter
@Setter
@NoArgsConstructor
@ToString
public class ValidationException extends Exception {

	private static final Logger log = LoggerFactory.getLogger(ValidationException.class);

	private List<ValidationError> validationErrorList;

	private static final long serialVersionUID = -2228709637208422355L;

	public ValidationException(ValidationError validationError) {
		if (validationErrorList == null) {
			validationErrorList = new ArrayList<>();
		}
		validationErrorList.add(validationError);
	}

	public void addValidationError(ValidationError validationError) {
		// The no-args constructor leaves the list null, so it is created on the first add.
		if (validationErrorList == null) {
			validationErrorList = new ArrayList<>();
		}
		validationErrorList.add(validationError);
	}

	@Override
	public String getMessage() {
		String message = super.getMessage();
		// No constructor passes a message to Exception, so each call logs the toString text at
		// info and returns it.
		if (message == null) {
			log.info(this.toString());
			return this.toString();
		}
		return message;
	}

}
