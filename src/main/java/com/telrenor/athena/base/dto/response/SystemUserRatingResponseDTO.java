/*
 * Carries a list of SystemUserRating results as a response payload on top of the BaseResponseDTO
 * fields; equality, hashing and text form combine the superclass results with that list.
 */
package com.telrenor.athena.base.dto.response;

import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.SystemUserRating;

import java.util.List;

public class SystemUserRatingResponseDTO extends BaseResponseDTO{

	private static final long serialVersionUID = 3868388898065341420L;
	/**
	 * May be null: two null lists are equal, and non-null lists compare element by element, in
	 * order, through the elements' own equals.
	 */
	private List<SystemUserRating> ratingResponseBody;

	public List<SystemUserRating> getRatingResponseBody() {
		return ratingResponseBody;
	}

	public void setRatingResponseBody(List<SystemUserRating> ratingResponseBody) {
		this.ratingResponseBody = ratingResponseBody;
	}

	public String toString() {
		return "SystemUserRatingResponseDTO(super=" + super.toString() + ", ratingResponseBody="
				+ this.getRatingResponseBody() + ")";
	}

	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof SystemUserRatingResponseDTO)) return false;
		final SystemUserRatingResponseDTO other = (SystemUserRatingResponseDTO) o;
		// The reverse canEqual check keeps equals symmetric when a subclass overrides canEqual to
		// reject plain instances of this class.
		if (!other.canEqual(this)) return false;
		// The inherited comparison must also pass before the list is compared.
		if (!super.equals(o)) return false;
		final Object this$ratingResponseBody = this.getRatingResponseBody();
		final Object other$ratingResponseBody = other.getRatingResponseBody();
		if (this$ratingResponseBody == null ? other$ratingResponseBody != null : !this$ratingResponseBody
				.equals(other$ratingResponseBody))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof SystemUserRatingResponseDTO;
	}

	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// With a null list the hash is (59 + super.hashCode()) * 59 + 43; int overflow simply
		// wraps.
		result = result * PRIME + super.hashCode();
		final Object $ratingResponseBody = this.getRatingResponseBody();
		result = result * PRIME + ($ratingResponseBody == null ? 43 : $ratingResponseBody.hashCode());
		return result;
	}
}
