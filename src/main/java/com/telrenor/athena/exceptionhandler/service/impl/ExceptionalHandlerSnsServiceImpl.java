/*
 * Builds an ExceptionPubSubDto from an exception report and publishes it to the caller's topic on
 * a background task. The DTO is built on the calling thread, while its id is set and the publish
 * runs inside the task, so the method returns before publishing finishes.
 */
package com.telrenor.athena.exceptionhandler.service.impl;

import com.telrenor.athena.base.async.AsyncService;
import com.telrenor.athena.exceptionhandler.dto.ExceptionPubSubDto;
import com.telrenor.athena.exceptionhandler.enums.System;
import com.telrenor.athena.exceptionhandler.service.ExceptionHandlerSnsService;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class ExceptionalHandlerSnsServiceImpl implements ExceptionHandlerSnsService {

    private static final DateTimeFormatter jdf;

    static {
        // Times print at a fixed +05:30 offset whatever the server's zone; epoch 0 gives
        // 1970-01-01 05:30:00 followed by the zone name.
        jdf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss z").withZone(TimeZone.getTimeZone("GMT+5:30").toZoneId());
    }

    @Autowired
    private AsyncService asyncService;

    @Autowired
    @Qualifier("snsPublishServiceDefault")
    private PublishService publishService;

    @Override
    public void publicToTopic(final String uuid, final System system, String exceptionString, final Long timestamp, final String topic) {
        // A null timestamp or system throws here on the caller's thread, before any task is
        // queued.
        final ExceptionPubSubDto exceptionPubSubDto = ExceptionPubSubDto.builder().uid(uuid).system(system.name()).timestamp(jdf.format(Instant.ofEpochMilli(timestamp))).exception(exceptionString).build();
        asyncService.doAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    // The id joins millis, system name and uuid; 42, SUPPLY and u1 give
                    // 42-SUPPLY-u1.
                    exceptionPubSubDto.setId(timestamp + "-" + system.name() + "-" + uuid);
                    publishService.publish(()-> topic, exceptionPubSubDto);
                } catch (PublishFailedException e) {
                    // A failed publish is only logged, because the caller has already returned.
                    log.error("Could not publish to underlying system " + exceptionPubSubDto, e);
                }
            }
        });
    }

}
