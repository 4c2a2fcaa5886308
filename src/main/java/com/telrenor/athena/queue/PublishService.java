/*
 * Contract for sending a BasePubSubDto to a topic: plain, with SNS attribute values, with plain
 * string attributes, or with a compression choice. Each returns a boolean and may throw
 * PublishFailedException.
 */
package com.telrenor.athena.queue;

import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.util.Map;

public interface PublishService<T extends TopicDetails>{
	
	public boolean publish(T topic, BasePubSubDto msg) throws PublishFailedException;
	public boolean publishWithAttributes(T topic, BasePubSubDto msg, Map<String, MessageAttributeValue> attributeMap) throws PublishFailedException;
	public boolean publishWithStringAttributes(T topic, BasePubSubDto msg, Map<String, String> attributeMap) throws PublishFailedException;
	boolean publish(T topic, BasePubSubDto msg, boolean compress) throws PublishFailedException;

}
