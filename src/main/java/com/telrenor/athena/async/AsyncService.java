/*
 * Declares ways to submit a Runnable for asynchronous execution, each returning a boolean, with
 * NoWait variants and variants taking MDC parameters.
 */
package com.telrenor.athena.async;

import java.util.Map;

public interface AsyncService {
	boolean doAsync(Runnable runnable);

	boolean doAsyncNoWait(Runnable runnable);

	boolean doAsync(Runnable runnable, Map<String, String> mdcParams);

	boolean doAsyncNoWait(Runnable runnable, Map<String, String> mdcParams);

	boolean doAsyncWithMdcLogging(Runnable runnable);

	boolean doAsyncNoWaitWithMdcLogging(Runnable runnable);
}
