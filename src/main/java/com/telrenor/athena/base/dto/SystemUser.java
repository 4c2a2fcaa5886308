/*
 * Holds one user's type code and phone number, with bean-validation constraints on the number and
 * value-based equality, hashing and text form over both fields.
 */
package com.telrenor.athena.base.dto;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class SystemUser {
	private int userType;
	/**
	 * A validator rejects null and any length other than exactly 10 characters, but only when one
	 * is run on the object; the setter accepts any value.
	 */
	@NotNull
	@Size(min = 10, max = 10)
	private String phoenNumber;

	public int getUserType() {
		return userType;
	}
	
	public String getPhoenNumber() {
		return phoenNumber;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setPhoenNumber(String phoenNumber) {
		this.phoenNumber = phoenNumber;
	}

	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SystemUser)) return false;
		final SystemUser other = (SystemUser) o;
		if (!other.canEqual(this)) return false;
		if (this.getUserType() != other.getUserType()) return false;
		final Object this$phoenNumber = this.getPhoenNumber();
		final Object other$phoenNumber = other.getPhoenNumber();
		if (this$phoenNumber == null ? other$phoenNumber != null : !this$phoenNumber.equals(other$phoenNumber))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof SystemUser;
	}

	/**
	 * Folds the fields with multiplier 59 and uses 43 for a null number, so userType 0 with a null
	 * number gives (1*59+0)*59+43 = 3524.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		result = result * PRIME + this.getUserType();
		final Object $phoenNumber = this.getPhoenNumber();
		result = result * PRIME + ($phoenNumber == null ? 43 : $phoenNumber.hashCode());
		return result;
	}

	public String toString() {
		return "SystemUser(userType=" + this.getUserType() + ", phoenNumber=" + this.getPhoenNumber() + ")";
	}
}
