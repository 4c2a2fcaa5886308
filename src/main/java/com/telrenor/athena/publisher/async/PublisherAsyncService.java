/*
 * Declares two ways to run a task asynchronously with string parameters, each returning a boolean.
 */
package com.telrenor.athena.publisher.async;

import java.util.Map;

public interface PublisherAsyncService {
    boolean doAsync(Runnable runnable, Map<String, String> parameters);

    boolean doAsyncNoWait(Runnable runnable, Map<String, String> parameters);
}
