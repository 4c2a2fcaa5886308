/*
 * Runs tasks through AsyncService on a one-thread pool and records, from inside each task, the
 * worker's name and the trace id in the logging MDC. The same thread runs every task, so a value
 * one task left in its MDC would show up in the next. The test therefore checks both what each
 * task receives and that nothing carries over from the task before it.
 */
package com.telrenor.athena.base.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.async.impl.AsyncServiceImpl;
import com.telrenor.athena.configuration.ThreadPoolConfig;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.context.PropertyPlaceholderAutoConfiguration;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/** One worker thread runs every task, so each task shows what it got and what the task before it left behind. */
@SpringJUnitConfig({ThreadPoolConfig.class, AsyncServiceImpl.class})
@ImportAutoConfiguration(PropertyPlaceholderAutoConfiguration.class)
@TestPropertySource(properties = {"thread.pool.short.lived.count=1", "thread.pool.short.lived.max.count=1"})
class AsyncServiceTest {

    @Autowired
    private AsyncService asyncService;

    // Reads the worker name and the MDC trace id together as "name|trace"; an absent trace id
    // prints as "null".
    private static String threadAndTrace() {
        return Thread.currentThread().getName() + "|" + MDC.get("X-B3-TraceId");
    }

    @Test
    void eachTaskRunsWithTheGivenOrTheCallersMdcAndNoneKeepsThePreviousOne() throws Exception {
        CompletableFuture<String> given = new CompletableFuture<>();
        assertTrue(asyncService.doAsync(() -> given.complete(threadAndTrace()),
                Collections.singletonMap("X-B3-TraceId", "given-trace")));
        // The worker name is kept so that later tasks can be checked to run on this same thread.
        String worker = given.get(5, TimeUnit.SECONDS).split("\\|")[0];
        assertTrue(worker.startsWith("shortLivedThreadPool-"));
        assertEquals(worker + "|given-trace", given.get());

        // Set on the caller's thread; doAsyncNoWaitWithMdcLogging copies it to the task, and
        // clear() in finally keeps it away from the tasks that follow.
        MDC.put("X-B3-TraceId", "caller-trace");
        try {
            CompletableFuture<String> copied = new CompletableFuture<>();
            assertTrue(asyncService.doAsyncNoWaitWithMdcLogging(() -> copied.complete(threadAndTrace())));
            assertEquals(worker + "|caller-trace", copied.get(5, TimeUnit.SECONDS));
        } finally {
            MDC.clear();
        }

        CompletableFuture<String> plain = new CompletableFuture<>();
        asyncService.doAsync(() -> {
            plain.complete(threadAndTrace());
            throw new IllegalStateException("a failing task is logged, not thrown");
        });
        // No MDC is given and the caller has none, so the task sees no trace id even though
        // earlier tasks on this thread ran with one.
        assertEquals(worker + "|null", plain.get(5, TimeUnit.SECONDS));
        CompletableFuture<String> after = new CompletableFuture<>();
        // Runs on the same worker right after a task that threw, showing that the failure neither
        // ended the thread nor left an MDC behind.
        asyncService.doAsync(() -> after.complete(threadAndTrace()));
        assertEquals(worker + "|null", after.get(5, TimeUnit.SECONDS));
    }
}
