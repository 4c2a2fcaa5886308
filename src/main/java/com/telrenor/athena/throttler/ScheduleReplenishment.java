package com.telrenor.athena.throttler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shares one replenishing scheduler per TimeUnit across every TimeBasedRateLimiter of that unit.
 * Limiters are held through weak references, so registering one does not keep it alive.
 */
public class ScheduleReplenishment {

	private static final Logger log = LoggerFactory.getLogger(ScheduleReplenishment.class);
	/**
	 * One single-threaded scheduler per time unit.
	 */
	private static Map<TimeUnit, ScheduledExecutorService> scheduler = new ConcurrentHashMap<>();
	/*
	 * Limiters registered per time unit, replenished by that unit's scheduled task.
	 */
	private static Map<TimeUnit,List<WeakReference<TimeBasedRateLimiter>>> timeBasedRateLimiters = new HashMap<>();

	/**
	 * Adds in the scheduler which will replenish the tryAcquire semaphore.
	 *
	 * If no scheduler is found, a new scheduler is created and is assigned new task
	 *
	 * @param timeBasedRateLimiter
	 * @param timeUnit
	 */
	public static void scheduleForReplenishment(TimeBasedRateLimiter timeBasedRateLimiter, TimeUnit timeUnit){
		if (scheduler.get(timeUnit) != null){
			timeBasedRateLimiters.get(timeUnit).add(new WeakReference<>(timeBasedRateLimiter));
		} else {
			/*
			Instead of doing mutex on timeUnit, do mutex on ScheduleReplenishment.class only
			 */
			synchronized (ScheduleReplenishment.class){
				/*
				Double check here again.
				 */
				if (scheduler.get(timeUnit) != null) {
					timeBasedRateLimiters.get(timeUnit).add(new WeakReference<>(timeBasedRateLimiter));
				} else {
					// Vector synchronizes both add and forEach on itself, so a registration waits
					// until a running replenish pass has finished iterating.
					List<WeakReference<TimeBasedRateLimiter>> toSchedule = new Vector<>();
					toSchedule.add(new WeakReference<>(timeBasedRateLimiter));
					// The list is stored before the scheduler entry because the unsynchronized
					// path above reads this list as soon as it sees a scheduler for the unit.
					timeBasedRateLimiters.put(timeUnit,toSchedule);
					ScheduledExecutorService schedulerToSchedule = Executors.newScheduledThreadPool(1);
					scheduler.put(timeUnit,schedulerToSchedule);
					schedulePermitReplenishment(schedulerToSchedule,timeUnit);
				} 
			}
		}
	}

	/**
	 * Schedule a task for every timeUnit, which iterates over the limiters registered for
	 * that unit and replenishes the ones that are still reachable.
	 * @param schedulerToSchedule
	 * @param timeUnit
	 */
	private static void schedulePermitReplenishment(ScheduledExecutorService schedulerToSchedule, TimeUnit timeUnit) {
		// An initial delay of 0 makes the first pass run at once. After that, each pass starts one
		// unit after the previous one ends, for example once a minute for MINUTES. Cleared
		// references stay in the list and are skipped on every pass.
		schedulerToSchedule.scheduleWithFixedDelay(() -> {
			log.info("Time unit rate limiter " + timeUnit + " has pending "+ timeBasedRateLimiters.get(timeUnit).size() + " values");
			timeBasedRateLimiters.get(timeUnit).forEach(limiter -> {TimeBasedRateLimiter timeBasedRateLimiter = limiter.get(); if (timeBasedRateLimiter != null) timeBasedRateLimiter.replenish();});
		}, 0, 1, timeUnit);
	}

}
