/*
 * Exception message texts; the %s in EMPTY_PARAMETERS receives the comma-joined names of the empty
 * parameters.
 */
package com.telrenor.athena.aws.impl;

public class ExceptionStrings {
    public static final String EMPTY_PARAMETERS = "The following parameters cannot be empty %s";
    public static final String EMPTY_FILE = "The file can not be empty";
}
