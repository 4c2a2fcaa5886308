/*
 * Works out the first calendar year of the fiscal year that contains today, where a fiscal year
 * ends with March.
 */
package com.telrenor.athena.utility;

import java.util.Calendar;

public final class FinancialYearUtility {
  private static final int LAST_FISCAL_MONTH = Calendar.MARCH;
  private FinancialYearUtility() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }

  public static int getStartOfCurrentFiscalYear() {
    Calendar calendar = Calendar.getInstance();
    int month = calendar.get(Calendar.MONTH);
    int year = calendar.get(Calendar.YEAR);

    // Calendar months are zero-based, so any month from April on gives year Y, and January to
    // March give Y-1.
    return month > LAST_FISCAL_MONTH ? year : year - 1;
  }
}
