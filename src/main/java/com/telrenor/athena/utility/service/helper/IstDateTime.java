/*
 * Gives the current time as a Joda DateTime in a fixed UTC+05:30 offset.
 */
package com.telrenor.athena.utility.service.helper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class IstDateTime {

  public static DateTime getDateTime() {
    DateTimeZone zone = DateTimeZone.forOffsetHoursMinutes(5, 30);
    return new DateTime(zone);

  }
}
