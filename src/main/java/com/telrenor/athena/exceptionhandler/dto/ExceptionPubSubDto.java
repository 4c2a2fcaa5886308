/*
 * Holds one exception report for publishing: the reporting system's name, a uid, the exception
 * text and a formatted timestamp, with Lombok builder and accessors.
 */
package com.telrenor.athena.exceptionhandler.dto;

import com.telrenor.athena.queue.dto.BasePubSubDto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ExceptionPubSubDto extends BasePubSubDto {
    private String system;

    private String uid;

    private String exception;

    private String timestamp;
}
