package com.telrenor.athena.base.async.impl;

import com.telrenor.athena.base.async.AsyncRunnable;
import com.telrenor.athena.base.async.AsyncService;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.PreDestroy;

import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Runs tasks as {@link AsyncRunnable}s on a pool of its own, sized by the settings of the short-lived pool.
 * {@code doAsync} runs a task the full pool cannot take in the caller's thread; {@code doAsyncNoWait} drops it and
 * answers false. The {@code Map} forms set that MDC in the worker; the {@code WithMdcLogging} forms hand on the
 * caller's MDC.
 */
@Service
public class AsyncServiceImpl implements AsyncService {

    private final ThreadPoolExecutor executor;

    public AsyncServiceImpl(@Value("${thread.pool.short.lived.count:20}") int poolSize,
                            @Value("${thread.pool.short.lived.max.count:40}") int maxPoolSize) {
        AtomicInteger count = new AtomicInteger();
        executor = new ThreadPoolExecutor(poolSize, maxPoolSize, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<>(maxPoolSize),
                r -> {
                    Thread thread = new Thread(r, "athena-async-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }

    @Override
    public boolean doAsync(Runnable runnable) {
        return doAsync(runnable, null);
    }

    @Override
    public boolean doAsyncNoWait(Runnable runnable) {
        return doAsyncNoWait(runnable, null);
    }

    @Override
    public boolean doAsync(Runnable runnable, Map<String, String> mdcContext) {
        Runnable task = withMdc(runnable, mdcContext);
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            task.run();
        }
        return true;
    }

    @Override
    public boolean doAsyncNoWait(Runnable runnable, Map<String, String> mdcContext) {
        try {
            executor.execute(withMdc(runnable, mdcContext));
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    @Override
    public boolean doAsyncWithMdcLogging(Runnable runnable) {
        return doAsync(runnable, MDC.getCopyOfContextMap());
    }

    @Override
    public boolean doAsyncNoWaitWithMdcLogging(Runnable runnable) {
        return doAsyncNoWait(runnable, MDC.getCopyOfContextMap());
    }

    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }

    private static Runnable withMdc(Runnable runnable, Map<String, String> mdcContext) {
        AsyncRunnable asyncRunnable = new AsyncRunnable(runnable);
        if (mdcContext == null) {
            return asyncRunnable;
        }
        return () -> {
            Map<String, String> previous = MDC.getCopyOfContextMap();
            MDC.setContextMap(mdcContext);
            try {
                asyncRunnable.run();
            } finally {
                if (previous == null) {
                    MDC.clear();
                } else {
                    MDC.setContextMap(previous);
                }
            }
        };
    }
}
