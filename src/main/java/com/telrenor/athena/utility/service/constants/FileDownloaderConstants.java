/*
 * Settings shared by the download code: a base directory taken from the JVM temp-dir property, the
 * copy buffer size and the path separator.
 */
package com.telrenor.athena.utility.service.constants;

public class FileDownloaderConstants {
    public static final String BASE_DIRECTORY = System.getProperty("java.io.tmpdir");
    public static final Integer FILE_READ_CHUNK_SIZE_IN_BYTES = 1024;
    public static final String PATH_DELIMITER = "/";
}
