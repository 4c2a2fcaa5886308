/*
 * Tree of terms sections: each node has a heading, description, footer lines and nested child
 * terms.
 */
package com.telrenor.athena.base.dto;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class TermsAndConditionsDto {
    private String heading;
    private String description;
    private List<String> footerDescriptions;
    private List<TermsAndConditionsDto> childTerms;
}
