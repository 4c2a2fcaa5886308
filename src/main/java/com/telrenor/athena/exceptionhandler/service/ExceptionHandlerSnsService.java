/*
 * Contract for publishing one system's exception report to a named topic.
 */
package com.telrenor.athena.exceptionhandler.service;

import com.telrenor.athena.exceptionhandler.enums.System;

public interface ExceptionHandlerSnsService {
    public void publicToTopic(String uuid, System system,String exceptionString, Long timestamp, String topic);
}
