package com.telrenor.athena.throttler;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Time Based Rate Limiter acquires value and then replenishes it after each time unit. It will internally
 * give a call to ScheduleReplenishment class which will organise the permits while tryAcquire would
 * depend on the current value of semaphore
 *
 */
public class TimeBasedRateLimiter {

	private static final Logger log = LoggerFactory.getLogger(TimeBasedRateLimiter.class);
	private Semaphore semaphore;
	private int maxPermits;

	private int id ;

	/**
	 * Incremented before use, so the first id handed out is 2. Ids only appear in debug logging.
	 */
	private static AtomicInteger lastId = new AtomicInteger(1);

	/**
	 * Registers with the shared scheduler before returning. A pass that runs immediately finds the
	 * semaphore full and releases nothing.
	 */
	public static TimeBasedRateLimiter create(int permits, TimeUnit timeUnit){
		TimeBasedRateLimiter limiter =  new TimeBasedRateLimiter(permits, lastId.incrementAndGet());
		ScheduleReplenishment.scheduleForReplenishment(limiter, timeUnit);
		return limiter;
	}

	private TimeBasedRateLimiter(int permits, int id){
		this.semaphore = new Semaphore(permits);
		this.maxPermits= permits;
		this.id = id;
	}

	public boolean tryAcquire(long waitTimeInMS) throws InterruptedException {
		return semaphore.tryAcquire(1,waitTimeInMS,TimeUnit.MILLISECONDS);
	}

	/**
	 * Releases permits back up to maxPermits; called by the scheduled replenishment task.
	 */
	void replenish(){
		if (log.isDebugEnabled())
		log.debug("Releasing semaphores for " + id + " value " + (maxPermits - semaphore.availablePermits()));
		// Releases only the shortfall, so a full pass restores exactly maxPermits. With 10 max and
		// 3 available, 7 are released.
		this.semaphore.release(maxPermits - this.semaphore.availablePermits());
	}
}
