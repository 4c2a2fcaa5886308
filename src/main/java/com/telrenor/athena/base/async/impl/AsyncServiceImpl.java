package com.telrenor.athena.base.async.impl;

import com.telrenor.athena.base.async.AsyncRunnable;
import com.telrenor.athena.base.async.AsyncService;
import com.telrenor.athena.configuration.constants.ThreadPoolConstants;

import java.util.Map;
import java.util.concurrent.Executor;

import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Runs tasks as {@link AsyncRunnable}s on the short-lived thread pool of {@code ThreadPoolConfig}.
 * A task the full pool rejects runs in the caller's thread (the pool's policy), so the wait and no-wait forms run
 * alike. The {@code Map} forms set that MDC in the worker; the {@code WithMdcLogging} forms hand on the caller's MDC.
 */
@Service
public class AsyncServiceImpl implements AsyncService {

    private final Executor executor;

    public AsyncServiceImpl(@Qualifier(ThreadPoolConstants.SHORT_LIVED_THREAD_POOL) Executor executor) {
        this.executor = executor;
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
        executor.execute(withMdc(runnable, mdcContext));
        // Always true, whether the task ran in a worker or in the caller's thread. It carries no
        // outcome of the task.
        return true;
    }

    @Override
    public boolean doAsyncNoWait(Runnable runnable, Map<String, String> mdcContext) {
        // No-wait is the same call, so both forms behave alike.
        return doAsync(runnable, mdcContext);
    }

    @Override
    public boolean doAsyncWithMdcLogging(Runnable runnable) {
        // The copy is taken in the caller's thread, since MDC is thread-local. A null copy leaves
        // the worker's MDC as it is.
        return doAsync(runnable, MDC.getCopyOfContextMap());
    }

    @Override
    public boolean doAsyncNoWaitWithMdcLogging(Runnable runnable) {
        return doAsyncNoWait(runnable, MDC.getCopyOfContextMap());
    }

    private static Runnable withMdc(Runnable runnable, Map<String, String> mdcContext) {
        AsyncRunnable asyncRunnable = new AsyncRunnable(runnable);
        if (mdcContext == null) {
            return asyncRunnable;
        }
        return () -> {
            // Saving and restoring matters because the thread is pooled, or is the caller's own
            // thread when the pool rejects the task. The next task there must not inherit this
            // context.
            Map<String, String> previous = MDC.getCopyOfContextMap();
            MDC.setContextMap(mdcContext);
            try {
                asyncRunnable.run();
            } finally {
                if (previous == null) {
                    // There was no map to restore, so the task's entries are cleared.
                    MDC.clear();
                } else {
                    MDC.setContextMap(previous);
                }
            }
        };
    }
}
