/*
 * Contract for handing a Runnable off for asynchronous execution, with variants taking an MDC
 * context map; each method returns a boolean.
 */
package com.telrenor.athena.base.async;

import java.util.Map;

public interface AsyncService {

  boolean doAsync(Runnable runnable);

  boolean doAsyncNoWait(Runnable runnable);

  boolean doAsync(Runnable runnable, Map<String, String> mdcContext);

  boolean doAsyncNoWait(Runnable runnable, Map<String, String> mdcContext);

  boolean doAsyncWithMdcLogging(Runnable runnable);

  boolean doAsyncNoWaitWithMdcLogging(Runnable runnable);
}
