/*
 * Holds two thread pool name strings as shared constants; the private constructor stops instances
 * from being created.
 */
package com.telrenor.athena.configuration.constants;

public final class ThreadPoolConstants {
    public static final String SHORT_LIVED_THREAD_POOL = "shortLivedThreadPool";
    public static final String MID_LIVED_THREAD_POOL = "midLivedThreadPool";

    private ThreadPoolConstants() {
    }
}
