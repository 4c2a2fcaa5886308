/*
 * Checks that the asynchronous and scheduled job settings send work to the expected executors. The
 * Jobs bean reports the name of the thread each method ran on. The single test compares those
 * names with the prefix each pool is expected to give its threads. The @Async results come back
 * through their futures, while the scheduled job is observed through a latch and a shared field
 * that the scheduler thread writes.
 */
package com.telrenor.athena.configuration;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.configuration.constants.ThreadPoolConstants;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.context.PropertyPlaceholderAutoConfiguration;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/** ThreadPoolConfig's two pools run @Async jobs (the short-lived one by default); TaskSchedulerConfig runs @Scheduled ones. */
@SpringJUnitConfig({ThreadPoolConfig.class, TaskSchedulerConfig.class, ThreadPoolConfigTest.Jobs.class})
@ImportAutoConfiguration(PropertyPlaceholderAutoConfiguration.class) // as in an application: ThreadPoolConfig is made early
class ThreadPoolConfigTest {

    static class Jobs {
        /**
         * Two counts, not one, so the await below passes only once the fixed-delay job has fired
         * more than once.
         */
        static final CountDownLatch TICKS = new CountDownLatch(2);

        @Async
        public CompletableFuture<String> shortLived() {
            // The name is taken inside the proxied call, so it is the executor's thread;
            // completedFuture only carries it back through the future the async proxy hands the
            // caller.
            return CompletableFuture.completedFuture(Thread.currentThread().getName());
        }

        @Async(ThreadPoolConstants.MID_LIVED_THREAD_POOL)
        public CompletableFuture<String> midLived() {
            return CompletableFuture.completedFuture(Thread.currentThread().getName());
        }

        /**
         * Written on the scheduler thread and read on the test thread; the write comes before
         * countDown, so the value is set by the time await returns.
         */
        static volatile String tickThread;

        @Scheduled(fixedDelay = 20)
        public void tick() {
            tickThread = Thread.currentThread().getName();
            TICKS.countDown();
        }
    }

    @Autowired
    Jobs jobs;

    @Test
    void asyncJobsRunOnTheirPoolsAndScheduledJobsRun() throws Exception {
        // Each get waits at most five seconds, so a pool that never runs the job fails with a
        // TimeoutException instead of hanging.
        assertTrue(jobs.shortLived().get(5, TimeUnit.SECONDS).startsWith("shortLivedThreadPool-"));
        assertTrue(jobs.midLived().get(5, TimeUnit.SECONDS).startsWith("midLivedThreadPool-"));
        assertTrue(Jobs.TICKS.await(5, TimeUnit.SECONDS));
        assertTrue(Jobs.tickThread.startsWith("pool-")); // the scheduler TaskSchedulerConfig sets, not Spring's default
    }
}
