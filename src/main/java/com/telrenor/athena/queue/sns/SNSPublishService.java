/*
 * Declares an SNS publishing contract with the same shape as the JMS one: topic, message object
 * and boolean result.
 */
package com.telrenor.athena.queue.sns;

import com.telrenor.athena.queue.TopicDetails;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

public interface SNSPublishService<T extends TopicDetails> {
    boolean publish(T topic, BasePubSubDto msgDto) throws PublishFailedException;
}
