/*
 * Publishing contract parameterized by a topic type: each variant takes a topic and a
 * BasePubSubDto payload, differs only in how message attributes are given, and reports success as
 * a boolean or throws PublishFailedException.
 */
package com.telrenor.athena.queue;

import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.util.Map;

public interface PublishService<T extends TopicDetails> {
  boolean publish(T topic, BasePubSubDto basePubSubDto) throws PublishFailedException;

  boolean publishWithAttributes(
      T topic, BasePubSubDto basePubSubDto, Map<String, MessageAttributeValue> messageAttributes)
      throws PublishFailedException;

  boolean publishWithStringAttributes(
      T topic, BasePubSubDto basePubSubDto, Map<String, String> messageAttributes)
      throws PublishFailedException;
}
