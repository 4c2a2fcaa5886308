package com.telrenor.athena.base.common;

/**
 * This class contain constant related to Http Servlet Response header, values
 */
public class HttpServletResponsePropertyConstants
{
    public static final String CONTENT_TYPE_ZIP                 = "application/zip";
    public static final String CONTENT_DISPOSITION_HEADER       = "Content-Disposition";
    /**
     * The ":fileName" placeholder is replaced at runtime. For example, substituting "report.zip"
     * gives "attachment; filename=report.zip".
     */
    public static final String CONTENT_DISPOSITION_ATTACHMENT   = "attachment; filename=:fileName";
    /**
     * Must match the placeholder text in CONTENT_DISPOSITION_ATTACHMENT exactly, or the
     * replacement finds nothing to replace.
     */
    public static final String CONTENT_DISPOSITION_ATTACHMENT_EXPR    = ":fileName";
}
