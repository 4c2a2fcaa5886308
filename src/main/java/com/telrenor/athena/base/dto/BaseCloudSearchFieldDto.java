/*
 * Abstract serializable base with no fields, so Lombok's @Data only adds equals, hashCode and
 * toString.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public abstract class BaseCloudSearchFieldDto implements Serializable {

    private static final long serialVersionUID = 2702347216397387292L;

}
