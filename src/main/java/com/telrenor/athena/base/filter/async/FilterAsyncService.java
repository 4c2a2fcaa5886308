/*
 * Declares two methods that each take a Runnable and report the outcome as a boolean.
 */
package com.telrenor.athena.base.filter.async;

public interface FilterAsyncService {

	public boolean doAsync(Runnable runnableObj);
	
	public boolean doAsyncNoWait(Runnable runnableObj);
}
