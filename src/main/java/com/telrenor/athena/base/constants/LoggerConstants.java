package com.telrenor.athena.base.constants;

/*
 * Keys under which tracing values are kept for logging.
 */

public class LoggerConstants {
  /**
   * B3 tracing header names, reused as logging context keys.
   */
  public static final String LOGBACK_KEY_TRACE_ID = "X-B3-TraceId";
  public static final String LOGBACK_KEY_SPAN_ID = "X-B3-SpanId";
  public static final String LOGBACK_KEY_EXPORT_TO_TRACING_SERVER =
      "X-Span-Export";
}
