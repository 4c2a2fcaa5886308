package com.telrenor.athena.base.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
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
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig({ThreadPoolConfig.class, AsyncServiceImpl.class})
@ImportAutoConfiguration(PropertyPlaceholderAutoConfiguration.class)
class AsyncServiceTest {

    @Autowired
    private AsyncService asyncService;

    @Test
    void runsTasksInAWorkerWithTheGivenOrTheCallersMdc() throws Exception {
        CompletableFuture<String> given = new CompletableFuture<>();
        assertTrue(asyncService.doAsync(() -> given.complete(Thread.currentThread().getName() + "|" + MDC.get("X-B3-TraceId")),
                Collections.singletonMap("X-B3-TraceId", "given-trace")));
        String[] ran = given.get(5, TimeUnit.SECONDS).split("\\|");
        assertTrue(ran[0].startsWith("shortLivedThreadPool-"));
        assertEquals("given-trace", ran[1]);

        MDC.put("X-B3-TraceId", "caller-trace");
        try {
            CompletableFuture<String> copied = new CompletableFuture<>();
            assertTrue(asyncService.doAsyncNoWaitWithMdcLogging(() -> copied.complete(MDC.get("X-B3-TraceId"))));
            assertEquals("caller-trace", copied.get(5, TimeUnit.SECONDS));
        } finally {
            MDC.clear();
        }

        CompletableFuture<String> plain = new CompletableFuture<>();
        asyncService.doAsync(() -> {
            plain.complete(String.valueOf(MDC.get("X-B3-TraceId")));
            throw new IllegalStateException("a failing task is logged, not thrown");
        });
        assertEquals("null", plain.get(5, TimeUnit.SECONDS));
        CompletableFuture<String> after = new CompletableFuture<>();
        asyncService.doAsync(() -> after.complete("still running"));
        assertEquals("still running", after.get(5, TimeUnit.SECONDS));
        assertNull(MDC.get("X-B3-TraceId"));
    }
}
