/*
 * A field name with its message, serializable; Lombok supplies accessors, equals, hashCode and
 * no-argument and all-argument constructors.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ValidationError implements Serializable {

    private static final long serialVersionUID = -2964118356320164541L;

    private String field;

    private String message;
}
