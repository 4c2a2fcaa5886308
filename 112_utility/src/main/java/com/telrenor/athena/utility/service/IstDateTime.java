package com.telrenor.athena.utility.service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class IstDateTime {
    private static TimeZone istTimezone = TimeZone.getTimeZone("GMT+5:30");

    public static DateTime getDateTime() {
        DateTimeZone zone = DateTimeZone.forOffsetHoursMinutes(5, 30);
        return new DateTime(zone);
    }

    public static String getDateString(Date date, String dateFormatString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatString);
        dateFormat.setTimeZone(istTimezone);

        return dateFormat.format(date);
    }
}
