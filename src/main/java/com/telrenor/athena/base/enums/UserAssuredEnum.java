/*
 * Represents whether a user is assured as the number 0 or 1, and turns that number back into a
 * constant.
 */
package com.telrenor.athena.base.enums;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.springframework.util.CollectionUtils;

public enum UserAssuredEnum {

	VYOM_UNASSURED (0),
	VYOM_ASSURED (1);
	
	private int value;
	
	UserAssuredEnum(Integer v) {
		this.value = v;
	}
	
	/**
	 * Returns the constant whose value equals id: for example, 1 gives VYOM_ASSURED, while a null
	 * id or any other number, such as 2, gives a plain null rather than an Optional.
	 */
	public final static UserAssuredEnum findById(Integer id) {
		Optional<UserAssuredEnum> result = null;

		List<UserAssuredEnum> userAssuredEnumList = Arrays.asList(UserAssuredEnum.values());
		if (!CollectionUtils.isEmpty(userAssuredEnumList) && id != null) {
			result = userAssuredEnumList.stream()
					.filter(userAssuredEnum -> id.equals(userAssuredEnum.getValue()))
					.findFirst();
		}
		// result is still null when id was null, so both checks are needed before get().
		if (result != null && result.isPresent()) {
			return result.get();
		} else {
			return null;
		}
	}


	public int getValue() {
		return value;
	}
}
