package com.telrenor.athena.base.dto;

import java.io.Serializable;

public class BaseRequestDTO implements Serializable {

    private static final long serialVersionUID = -7949306876351634982L;
}
