/*
 * Request body holding one trucker info object; Lombok generates accessors, equals, hashCode and
 * toString.
 */
package com.telrenor.athena.base.dto.request;

import com.telrenor.athena.base.dto.BaseRequestDTO;
import com.telrenor.demand.client.dto.DemandTruckerInfoDto;
import lombok.Data;

@Data
public class UpdateTruckerInfoDTO extends BaseRequestDTO {

	DemandTruckerInfoDto demandTruckerInfoDto;

}
