package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Base for CloudSearch field DTOs
 */
@Data
public abstract class BaseCloudSearchFieldDto implements Serializable {

    /**
     * Serial Version Id
     */
    private static final long serialVersionUID = 2702347216397387292L;
}
