/*
 * Signals failed validation as a checked exception that carries a list of ValidationError entries,
 * which can be set whole, built from one error, or grown one at a time.
 */
package com.telrenor.athena.base.exception;

import com.telrenor.athena.base.dto.ValidationError;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ValidationException extends Exception {

    @Getter
    @Setter
    private List<ValidationError> validationErrorList;

    private static final long serialVersionUID = -2228709637208422355L;

    /**
     * Wraps the single error in a new list so later addValidationError calls can append to it.
     */
    public ValidationException(ValidationError error) {
        this.validationErrorList = new ArrayList<>();
        this.validationErrorList.add(error);
    }

    public void addValidationError(ValidationError validationError) {

        // The list is null after the no-args constructor, or when null is given to the setter or
        // the all-args constructor.
        if (this.validationErrorList == null) {
            this.validationErrorList = new ArrayList<>();
        }
        validationErrorList.add(validationError);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // Falls back to the Lombok toString, which prints the error list without calling
        // getMessage, so there is no recursion.
        if (message == null) {
            return toString();
        }
        return message;
    }

}
