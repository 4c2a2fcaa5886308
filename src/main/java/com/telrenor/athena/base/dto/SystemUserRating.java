/*
 * Pairs a SystemUser with a rating. The rating is a boxed Double, so it is null until set. Lombok
 * generates the accessors.
 */
package com.telrenor.athena.base.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SystemUserRating implements Serializable {

    private static final long serialVersionUID = 7412350652853318876L;

    private SystemUser systemUser;

    private Double rating;
}
