/*
 * Holds the MIME type string for marking email content as HTML.
 */
package com.telrenor.athena.base.common;

public class EmailPropertyConstants
{
    public static final String MIME_TYPE_TEXT_HTML      = "text/html";
}
