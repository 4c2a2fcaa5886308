/*
 * Names of the trace id, span id and span export headers.
 */
package com.telrenor.athena.base.constants;

public class HeaderConstants {
    public static final String TRACE_ID = "x-b3-traceid";
    public static final String SPAN_ID = "x-b3-spanid";
    public static final String EXPORT_TO_TRACING_SERVER = "x-span-export";
}
