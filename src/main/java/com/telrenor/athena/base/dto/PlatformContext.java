/*
 * Pairs the client platform, as a PlatformEnum, with an integer platform version, with builder and
 * accessors from Lombok.
 */
package com.telrenor.athena.base.dto;

import com.telrenor.athena.base.enums.PlatformEnum;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PlatformContext implements Serializable {

    private PlatformEnum platformSource;
    private Integer platformVersion;

}
