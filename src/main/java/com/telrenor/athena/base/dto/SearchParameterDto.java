/*
 * Search filter built from start and end places, end state ids, vehicle type ids and a lastUpdate
 * Long.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Has no equals or hashCode, so two instances compare by identity.
 */
@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SearchParameterDto implements Serializable {

	private static final long serialVersionUID = -177546711298985203L;
	private PlaceSearchDto startPlaceSearchDto;
	private PlaceSearchDto endPlaceSearchDto;
	private List<Integer> endStateIdList;
	/**
	 * A Set, so duplicate vehicle type ids collapse, while the list above keeps order and
	 * duplicates.
	 */
	private Set<Integer> vehicleTypeIdSet;
	private Long lastUpdate;

}
