/*
 * Settings for ZipServiceImpl: the zip copy buffer size, the charset used to decode URL paths, the
 * download thread count, and the ' (' and ')' placed around duplicate-name counters.
 */
package com.telrenor.athena.utility.service.constants;

public class ZipServiceConstants {
    public static final Integer FILE_ZIP_CHUNK_SIZE_IN_BYTES = 1024;
    public static final String URL_ENCODING = "UTF-8";
    public static final int THREAD_POOL_SIZE = 5;
    public static final String DUPLICATE_FILE_NAME_SUFFIX_BEGIN_DELIMITER = " (";
    public static final String DUPLICATE_FILE_NAME_SUFFIX_END_DELIMITER = ")";
}
