package com.telrenor.athena.exceptionhandler.service.impl;

import com.telrenor.athena.base.async.AsyncService;
import com.telrenor.athena.exceptionhandler.dto.ExceptionPubSubDto;
import com.telrenor.athena.exceptionhandler.enums.System;
import com.telrenor.athena.exceptionhandler.service.ExceptionHandlerSnsService;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class ExceptionalHandlerSnsServiceImpl implements ExceptionHandlerSnsService {

    private static final SimpleDateFormat jdf;

    static {
        jdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        jdf.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
    }

    @Autowired
    private AsyncService asyncService;

    @Autowired
    @Qualifier("snsPublishServiceDefault")
    private PublishService publishService;

    @Override
    public void publicToTopic(final String uuid, final System system, String exceptionString, final Long timestamp, final String topic) {
        final ExceptionPubSubDto exceptionPubSubDto = ExceptionPubSubDto.builder().uid(uuid).system(system.name()).timestamp(jdf.format(new Date(timestamp))).exception(exceptionString).build();
        asyncService.doAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    exceptionPubSubDto.setId(String.valueOf(timestamp + "-" + system.name() + "-" + uuid));
                    publishService.publish(()-> topic, exceptionPubSubDto);
                } catch (PublishFailedException e) {
                    log.error("Could not publish to underlying system " + exceptionPubSubDto, e);
                }
            }
        });
    }

}
