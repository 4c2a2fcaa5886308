/*
 * Gates each call through three limits in order: a Guava RateLimiter paced at permitsPerSecond,
 * then a per-minute and a per-day semaphore limiter, each tried with the same timeout. The
 * per-second step blocks with no timeout, and the day limiter is tried only once the minute permit
 * is held. A failed try or an interrupt becomes ThrottledException.
 */
package com.telrenor.athena.throttler;

import com.google.common.util.concurrent.RateLimiter;
import com.telrenor.athena.throttler.exception.ThrottledException;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VRERateLimiter {

	private static final Logger log = LoggerFactory.getLogger(VRERateLimiter.class);
	private RateLimiter secondRateLimiter;
	private TimeBasedRateLimiter minuteBasedLimiter;
	private TimeBasedRateLimiter dayBasedLimiter;


	private VRERateLimiter(RateLimiter secondRateLimiter, TimeBasedRateLimiter minuteBasedLimiter, TimeBasedRateLimiter dayBasedLimiter){
		this.secondRateLimiter = secondRateLimiter;
		this.minuteBasedLimiter = minuteBasedLimiter;
		this.dayBasedLimiter = dayBasedLimiter;
	}

	public static VRERateLimiter getInstance(int permitsPerSecond, int permitsPerMinute, int permitsPerDay){
		return new VRERateLimiter(RateLimiter.create(permitsPerSecond), TimeBasedRateLimiter.create(permitsPerMinute, TimeUnit.MINUTES), TimeBasedRateLimiter.create(permitsPerDay, TimeUnit.DAYS));
	}

	public void acquire(long waitTimeInMS) throws Exception {
		secondRateLimiter.acquire();
		try {
			// Each tryAcquire may wait the full waitTimeInMS, so with 5000 ms a call can wait
			// about 10 seconds after the per-second step.
			if(!minuteBasedLimiter.tryAcquire(waitTimeInMS)|| !dayBasedLimiter.tryAcquire(waitTimeInMS)) throw new ThrottledException("No lock acquired in provided time " + waitTimeInMS);
		} catch (InterruptedException e) {
			throw new ThrottledException("Thread interrupted in the provided time, no lock available " +waitTimeInMS, e );
		}
	}

	/**
	 * Current default 5 seconds.
	 * @throws ThrottledException
	 */
	public void acquire() throws Exception{
		acquire(5l * 1000);
	}
}
