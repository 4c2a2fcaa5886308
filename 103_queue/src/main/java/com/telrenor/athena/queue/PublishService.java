/*
 * Contract for sending a BasePubSubDto to the topic described by T, with overloads for optional
 * payload compression and for message attributes given either as SNS attribute values or as plain
 * strings; failures are declared as PublishFailedException.
 */
package com.telrenor.athena.queue;

import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.util.Map;

/**
 * @param <T> Topic to be passed
 */
public interface PublishService<T extends TopicDetails> {

  boolean publish(T topic, BasePubSubDto msg) throws PublishFailedException;

  boolean publish(T topic, BasePubSubDto msg, boolean compress) throws PublishFailedException;

  boolean publishWithAttributes(
      T topic,
      BasePubSubDto msg,
      Map<String, MessageAttributeValue> attributeMap)
      throws PublishFailedException;

  boolean publishWithStringAttributes(
      T topic,
      BasePubSubDto msg,
      Map<String, String> attributeMap)
      throws PublishFailedException;
}
