package com.telrenor.athena.configuration;

import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.interceptor.AsyncUncaughtExceptionHandler;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.sleuth.instrument.async.LazyTraceExecutor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.AsyncConfigurer;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * Thread pool config responsible for creating the 2 thread pools used throughout this project
 *
 *
 */
@Configuration
@EnableAsync
public class ThreadPoolConfig implements AsyncConfigurer {

    private static final Logger log = LoggerFactory.getLogger(ThreadPoolConfig.class);

    @Value("${thread.pool.short.lived.count:20}")
    private int shortLivedThreadPool;

    @Value("${thread.pool.short.lived.max.count:40}")
    private int shortLivedMaxThreadPool;

    @Value("${thread.pool.mid.lived.count:10}")
    private int midLivedThreadPool;

    @Value("${thread.pool.mid.lived.max.count:10}")
    private int midLivedMaxThreadPool;

    @Autowired
    private BeanFactory beanFactory;

    /**
     * The Executor is used to pick up threads from the pool for the task execution.
     *
     * Creates a thread pool for quick async task completions - preferable for tasks
     * which can complete in a few milliseconds
     *
     */
    @Bean(name = "shortLivedThreadPool")
    @Override
    public Executor getAsyncExecutor() {
        // As the AsyncConfigurer executor, this pool runs @Async methods that name no executor.
        ThreadPoolTaskExecutor shortLivedTaskExecutor = new ThreadPoolTaskExecutor();
        shortLivedTaskExecutor.setCorePoolSize(shortLivedThreadPool);
        shortLivedTaskExecutor.setMaxPoolSize(shortLivedMaxThreadPool);
        // Threads beyond the core count are added only once the queue is full. With the defaults
        // of 20/40/40, 20 tasks get threads and the next 40 queue. Then up to 20 more threads
        // start, so 100 tasks are accepted before rejection.
        shortLivedTaskExecutor.setQueueCapacity(shortLivedMaxThreadPool);
        shortLivedTaskExecutor.setThreadNamePrefix("shortLivedThreadPool-");
        // A rejected task runs on the submitting thread, so nothing is dropped and the caller is
        // slowed instead.
        shortLivedTaskExecutor
                .setRejectedExecutionHandler((r, executor) -> r.run());
        shortLivedTaskExecutor.initialize();
        // The wrapper carries the trace context into the pooled threads.
        return new LazyTraceExecutor(beanFactory, shortLivedTaskExecutor);
    }

    /**
     * Creates a thread pool for task which require more time than short lived tasks
     * to complete
     *
     */
    @Bean(name = "midLivedThreadPool")
    public Executor getMidLivedThreadPool() {
        ThreadPoolTaskExecutor midLivedTaskExecutor = new ThreadPoolTaskExecutor();
        midLivedTaskExecutor.setCorePoolSize(midLivedThreadPool);
        midLivedTaskExecutor.setMaxPoolSize(midLivedMaxThreadPool);
        // The defaults give 10 threads and 10 queued tasks; the 21st concurrent task runs on the
        // caller.
        midLivedTaskExecutor.setQueueCapacity(midLivedMaxThreadPool);
        midLivedTaskExecutor.setThreadNamePrefix("midLivedThreadPool-");
        midLivedTaskExecutor
                .setRejectedExecutionHandler((r, executor) -> r.run());
        midLivedTaskExecutor.initialize();
        return new LazyTraceExecutor(beanFactory, midLivedTaskExecutor);
    }

    /**
     * The {@link AsyncUncaughtExceptionHandler} is used to process uncaught
     * exception thrown by the asynchronous method execution.
     *
     * @return AsyncUncaughtExceptionHandler
     */
    @Override
    public AsyncUncaughtExceptionHandler getAsyncUncaughtExceptionHandler() {
        // Receives only exceptions from void @Async methods; the others surface through their
        // returned Future.
        return (ex, method, params) -> log.error("Exception in execution method {} , params {} , ex",
                method, params, ex);
    }
}
