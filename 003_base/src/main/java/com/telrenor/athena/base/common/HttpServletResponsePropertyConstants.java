/*
 * Holds string constants for answering an HTTP request with a zip file as a download attachment.
 */
package com.telrenor.athena.base.common;

public class HttpServletResponsePropertyConstants {

    public static final String CONTENT_TYPE_ZIP = "application/zip";
    public static final String CONTENT_DISPOSITION_HEADER = "Content-Disposition";
    public static final String CONTENT_DISPOSITION_ATTACHMENT = "attachment; filename=:fileName.zip";
}
