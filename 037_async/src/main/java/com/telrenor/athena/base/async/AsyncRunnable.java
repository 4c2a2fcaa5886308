/*
 * Runs a task held in a public field, keeping any Exception it throws from reaching the caller.
 */
package com.telrenor.athena.base.async;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncRunnable implements Runnable {
	
	 private final static Logger log = LoggerFactory.getLogger(AsyncRunnable.class);

	/**
	 * Set before run; if left null, the NullPointerException is caught too.
	 */
	public Runnable runnable;
	 
	public void run() {
        // Only Exception is caught, so an Error from the task still propagates.
        try {
        	runnable.run();
        }
        catch (Exception e) {
        	// failures of the wrapped task are swallowed
        }
    }
}
