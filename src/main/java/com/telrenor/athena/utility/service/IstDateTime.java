package com.telrenor.athena.utility.service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Utility class to get the current date-time in Indian standard time zone. 
 * This is a static utility class and no non-static method will be exposed here.
 *
 */
public final class IstDateTime {
	private static TimeZone istTimezone = TimeZone.getTimeZone("GMT+5:30");
	
	/**
	 * Returns the current date time in IST by Joda DateTime
	 * 
	 * @return org.joda.time.DateTime current date time.
	 */
	public static DateTime getDateTime() {
		// Fixed +05:30 offset with no zone rules, matching istTimezone so both methods give the
		// same wall-clock time.
		DateTimeZone zone = DateTimeZone.forOffsetHoursMinutes(5, 30);
		return new DateTime(zone);
	}
	
	/**
	 * Utility method to get string form of provided date time
	 * 
	 * @param date date which need to be formatted.
	 * @param dateFormatString date format.
	 * @return returns the string format of the provided date in IST.
	 */
	public static String getDateString(Date date, String dateFormatString) {
		// A new formatter per call because SimpleDateFormat is not thread-safe. An invalid pattern
		// throws IllegalArgumentException.
		SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
		dateFormat.setTimeZone(istTimezone);
		return dateFormat.format(date);
		
	}
	
	private IstDateTime() {
		// Throwing also blocks instantiation through reflection.
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
