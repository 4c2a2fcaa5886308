/*
 * Wraps another Runnable so that any Exception it throws is logged at error level and swallowed,
 * not passed on to the caller or thread.
 */
package com.telrenor.athena.async;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
@AllArgsConstructor
public class AsyncRunnable implements Runnable {
	/**
	 * Runs the wrapped task, logging any exception instead of propagating it.
	 */
	@Override
	public void run() {
		// A null runnable throws NullPointerException, which is caught and logged too; Errors are
		// not caught.
		try {
			runnable.run();
		} catch (Exception exception) {
			log.error("Could not complete execution ", exception);
		}
	}

	public Runnable runnable;
	private static final Logger log = LoggerFactory.getLogger(AsyncRunnable.class);
}
