/*
 * Declares a contract for publishing a message object to a topic, with a boolean result and a
 * checked failure exception.
 */
package com.telrenor.athena.queue.jms;

import com.telrenor.athena.queue.TopicDetails;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

public interface PublishService<T extends TopicDetails> {
    boolean publish(T topic, BasePubSubDto msgDto) throws PublishFailedException;
}
