/*
 * Wraps a list of UserSystem entries as the body of a rating request; equals and hashCode ignore
 * inherited BaseRequestDTO state because callSuper is false.
 */
package com.telrenor.athena.base.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.athena.base.dto.UserSystem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data	
@EqualsAndHashCode(callSuper = false)
@ToString
public class UserRatingRequestDto extends BaseRequestDTO {

	private static final long serialVersionUID = 8663968938183956852L;

	private List<UserSystem> ratingRequestBody;

}
