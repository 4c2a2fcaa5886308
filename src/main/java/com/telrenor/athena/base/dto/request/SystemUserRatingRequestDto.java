/*
 * Carries a list of SystemUser entries as a request payload on top of the BaseRequestDTO fields;
 * equality, hashing and text form combine the superclass results with that list.
 */
package com.telrenor.athena.base.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.SystemUser;

import java.util.List;

public class SystemUserRatingRequestDto extends BaseRequestDTO{

	private static final long serialVersionUID = 8663968938183956852L;
	/**
	 * May be null: a null list equals only another null list, and non-null lists compare element
	 * by element, in order, through SystemUser.equals.
	 */
	private List<SystemUser> ratingRequestBody;

	public List<SystemUser> getRatingRequestBody() {
		return ratingRequestBody;
	}

	public void setRatingRequestBody(List<SystemUser> ratingRequestBody) {
		this.ratingRequestBody = ratingRequestBody;
	}

	public String toString() {
		return "SystemUserRatingRequestDto(super=" + super.toString() + ", ratingRequestBody="
				+ this.getRatingRequestBody() + ")";
	}

	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SystemUserRatingRequestDto)) return false;
		final SystemUserRatingRequestDto other = (SystemUserRatingRequestDto) o;
		// Asking the other object too lets a subclass that narrows canEqual refuse equality with
		// this class, keeping equals symmetric.
		if (!other.canEqual(this)) return false;
		if (!super.equals(o)) return false;
		final Object this$ratingRequestBody = this.getRatingRequestBody();
		final Object other$ratingRequestBody = other.getRatingRequestBody();
		if (this$ratingRequestBody == null ? other$ratingRequestBody != null : !this$ratingRequestBody
				.equals(other$ratingRequestBody))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof SystemUserRatingRequestDto;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// Starts from the superclass hash so inherited fields count; a null list gives (59 +
		// super.hashCode()) * 59 + 43.
		result = result * PRIME + super.hashCode();
		final Object $ratingRequestBody = this.getRatingRequestBody();
		result = result * PRIME + ($ratingRequestBody == null ? 43 : $ratingRequestBody.hashCode());
		return result;
	}
	
	

}
