/*
 * Event payload asking for signature extraction from a linked image, with every field marked
 * @NotNull. @ConstructorProperties on the all-args constructor lets frameworks bind properties by
 * name in the listed order.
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
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({"imageLink", "timeStamp", "eventType", "userId", "client"})))
public class PanSignatureExtractionRequestDto extends BasePubSubDto {
    @NotNull
    String imageLink;
    @NotNull
    Long timeStamp;
    // Only the no-args constructor keeps this default, because the all-args constructor overwrites
    // it with whatever value is passed.
    @NotNull
    String eventType = "signature_extractor_trigger";
    @NotNull
    Integer userId;

    // Which flow triggered this event
    @NotNull
    RequestSourceEnum client;
}
