/*
 * Result payload of a signature extraction, carrying the output URL, a status code and message,
 * the user, and the originating flow; the @ConstructorProperties names must stay in constructor
 * argument order.
 */
package com.telrenor.athena.queue.dto;

import com.telrenor.athena.base.enums.RequestSourceEnum;

import java.beans.ConstructorProperties;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor(force = true)
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"signatureUrl", "userId", "statusCode", "msg", "client"})))
public class PanSignatureExtractionResultDto extends BasePubSubDto {
    // Unlike userId and client, the URL is not required to be non-null.
    String signatureUrl;

    @NotNull
    Integer userId;

    // As a primitive int, an unset status reads as 0 rather than null.
    int statusCode;

    String msg;

    @NotNull
    RequestSourceEnum client;
}
