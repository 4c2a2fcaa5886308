/*
 * Path prefixes placing each user's downloads in a per-user temporary directory.
 */
package com.telrenor.athena.utility.common;

public class Constants {
    public static final String USER_DOCUMENTS_DOWNLOAD_DIRECTORY_PREFIX = "/tmp/user-";
    public static final String USER_DOCUMENTS_DOWNLOAD_FILE_PREFIX = "/temp-";
}
