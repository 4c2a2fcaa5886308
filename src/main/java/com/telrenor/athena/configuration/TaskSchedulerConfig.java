/*
 * Sets up two executors for scheduled and async work. configureTasks hands Spring's scheduling
 * registrar a scheduled pool sized by the core-pool property, and keeps it in a field so
 * shutdownScheduler can stop it when the context closes. The taskScheduler bean is a separate
 * bounded thread pool that drops tasks it cannot accept.
 */
package com.telrenor.athena.configuration;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.concurrent.ThreadPoolExecutorFactoryBean;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

/**
 * Task Scheduler config responsible for the thread pools used by scheduled tasks
 *
 */
@Configuration
@EnableScheduling
@EnableAsync
public class TaskSchedulerConfig implements SchedulingConfigurer {

    @Value("${scheduler.task.queue.capacity:100}")
    private Integer schedulerTaskQueueCapacity;

    @Value("${scheduler.task.core.pool.size:2}")
    private Integer schedulerTaskCorePoolSize;

    @Value("${scheduler.task.max.pool.size:5}")
    private Integer schedulerTaskMaxPoolSize;

    private ScheduledExecutorService scheduledExecutorService;

    /**
     * destroyMethod shutdown stops the pool built by this factory bean when the context closes.
     */
    @Bean(destroyMethod = "shutdown")
    public ThreadPoolExecutorFactoryBean taskScheduler() {
        ThreadPoolExecutorFactoryBean threadPoolExecutorFactoryBean = new ThreadPoolExecutorFactoryBean();
        threadPoolExecutorFactoryBean.setQueueCapacity(schedulerTaskQueueCapacity);
        threadPoolExecutorFactoryBean.setCorePoolSize(schedulerTaskCorePoolSize);
        threadPoolExecutorFactoryBean.setMaxPoolSize(schedulerTaskMaxPoolSize);
        // Once every thread is busy and the queue is full, DiscardPolicy drops new tasks silently
        // with no exception to the caller. With the defaults, 2 core threads run first, the queue
        // fills to 100, then up to 3 more threads start, for 5 in total.
        threadPoolExecutorFactoryBean.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        return threadPoolExecutorFactoryBean;
    }

    @Override
    public void configureTasks(ScheduledTaskRegistrar taskRegistrar) {
        // Only the core size applies here; the queue-capacity and max-size properties do not
        // affect this pool, whose queue is unbounded.
        scheduledExecutorService = Executors.newScheduledThreadPool(schedulerTaskCorePoolSize);
        taskRegistrar.setScheduler(scheduledExecutorService);
    }

    // the registrar shuts down only a scheduler of its own making
    @PreDestroy
    public void shutdownScheduler() {
        // The field stays null if configureTasks never ran.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }
}
