package com.telrenor.athena.publisher.async;

import com.telrenor.athena.publisher.dto.APIPublishingDto;

/**
 * Implementations receive one captured API call per publish invocation.
 */
public interface PublishTaskService {
    /**
     * Publishes api details for analytics.
     */
    void publish(APIPublishingDto apiPublishingDto);
}
