package com.telrenor.athena.queue;

import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

public interface PublishService<T extends TopicDetails> {
    boolean publish(T topic, BasePubSubDto msg) throws PublishFailedException;
}
