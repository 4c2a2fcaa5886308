/*
 * Formats a non-negative Integer with Indian digit grouping and returns empty for null or negative
 * input. The last three digits stand alone and the thousands above them are paired by ",##", so
 * 1234567 gives 12,34 and 567, which join as 12,34,567.
 */
package com.telrenor.athena.base.utils;

import java.text.DecimalFormat;
import java.util.Optional;

public final class InrFormatter {


	 public static Optional<String> toCommaSeparatedString(Integer amount) {
		  if (amount == null || amount < 0) {
		   return Optional.empty();
		  }
		  String str = amount.toString();
		  if (amount < 1000) {
		   return Optional.of(str);
		  }
		  int len = str.length();
		  DecimalFormat FMT = new DecimalFormat(",##");
		  String response = FMT.format(amount / 1000) + "," + str.substring(len - 3, len);
		  return Optional.of(response);
		 }
	 
	 private InrFormatter() {
		    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
		  }
}
