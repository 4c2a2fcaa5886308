/*
 * Link text and url as a serializable value with Lombok accessors, equality and both constructors.
 */
package com.telrenor.athena.base.dto.response;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class HyperLink implements Serializable {

    private static final long serialVersionUID = -4046364335466413917L;

    private String text;

    private String url;

    /**
     * Both fields are empty strings rather than null, so readers of this instance get no nulls.
     */
    public static HyperLink dummyInstance() {
        return new HyperLink("", "");
    }
}
