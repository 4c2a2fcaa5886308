/*
 * Checks that VRERateLimiter, once two permits are taken, refuses a third with ThrottledException,
 * but only after waiting about the 300 ms asked for.
 */
package com.telrenor.athena.throttler;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.throttler.exception.ThrottledException;

import org.junit.jupiter.api.Test;

class VRERateLimiterTest {

    @Test
    void refusesPastThePerMinutePermitsWithinTheWait() throws Exception {
        VRERateLimiter limiter = VRERateLimiter.getInstance(100, 2, 1000);
        Thread.sleep(300); // the replenishment tasks run once at once; let that pass before taking permits

        limiter.acquire(100);
        limiter.acquire(100);
        long start = System.nanoTime();
        // The 290 ms lower bound allows a little timer slack below the 300 ms wait.
        assertThrows(ThrottledException.class, () -> limiter.acquire(300));
        assertTrue(System.nanoTime() - start >= 290_000_000L, "waited for a permit before refusing");
    }
}
