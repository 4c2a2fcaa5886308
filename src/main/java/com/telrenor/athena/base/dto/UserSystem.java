/*
 * One entry of a rating request: a user type code and a phone number of exactly ten characters.
 */
package com.telrenor.athena.base.dto;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class UserSystem {
	
	private int userType;
	
	@NotNull
	@Size(min = 10, max = 10)
	private String phoenNumber;

}
