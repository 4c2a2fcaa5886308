package com.telrenor.athena.base.utils;

import java.util.Base64;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null and "" are empty; a string of spaces is not.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * The bytes as Base64 text: binary (such as a Protostuff message) in a text message body, which SQS accepts only
     * in printable characters.
     */
    public static String toString(byte[] bytes) {
        // Null in gives null out.
        return bytes == null ? null : Base64.getEncoder().encodeToString(bytes);
    }
}
