/*
 * A serializable pair of strings; Lombok generates getters, setters, equals, hashCode and both
 * constructors.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class StringKeyValuePair implements Serializable {

    private static final long serialVersionUID = 5817425946403416902L;

    private String key;

    private String value;
}
