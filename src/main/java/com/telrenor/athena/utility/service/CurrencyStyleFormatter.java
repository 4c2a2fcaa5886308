package com.telrenor.athena.utility.service;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * The following class is used to convert the currency in String form.
 *
 * @categories: Utility
 */
public final class CurrencyStyleFormatter {
  /**
   * The following array is used to specify names of different units present in a currency
   */
  private static final String[] specialNames = { "", " Thousand", " Lakh", " Crore" };
  /**
   * Index is the tens digit. Index 0 is empty, so a zero tens digit adds nothing.
   */
  private static final String[] tensNames = {
          "", " Ten", " Twenty", " Thirty", " Forty",
          " Fifty", " Sixty", " Seventy", " Eighty", " Ninety"
  };
  /**
   * 0–19 are listed directly because the teens have their own names. Every name carries a leading
   * space, which is what joins the words.
   */
  private static final String[] numNames = { "", " One", " Two", " Three", " Four", " Five", " Six", " Seven",
          " Eight", " Nine", " Ten", " Eleven", " Twelve", " Thirteen",
          " Fourteen", " Fifteen", " Sixteen", " Seventeen", " Eighteen",
          " Nineteen" };
  /**
   * The following is the currency symbol
   */
  private static String CURRENCY_SYMBOL = "\u20B9";

  // Assumption : Currency is always in round figure
  /**
   * The currency is converted into string format eg. 1 crore , 5 lakhs with a negative sign for negative amounts.
   *
   * @param amount
   * @return String
   */
  public static String format(int amount) {
    String prefix = CURRENCY_SYMBOL;
    if (amount < 0)
      prefix = "- " + prefix;
    return prefix + (convertCurrencyToString(amount));
  }

  /**
   * The currency is converted into string format eg. 1 crore , 5 lakhs with a negative sign for negative amounts.
   *
   * @param amount
   * @return String
   */
  public static String format(double amount) {
    String prefix = CURRENCY_SYMBOL;
    if (amount < 0)
      prefix = "- " + prefix;
    return prefix + (convertCurrencyToString(amount));
  }

  /**
   * The currency is converted into string format eg. 1 crore , 5 lakhs with a positive or negative sign.
   *
   * @param amount
   * @return String
   */
  public static String formatWithSign(int amount) {
    String prefix = CURRENCY_SYMBOL;
    if (amount < 0)
      prefix = "- " + prefix;
    else if (amount > 0)
      prefix = "+ " + prefix;
    return prefix + (convertCurrencyToString(amount));
  }

  /**
   * The currency is converted into string format eg. 1 crore , 5 lakhs without any sign.
   *
   * @param amount
   * @return String
   */
  public static String formatWithoutSign(int amount) {
    return CURRENCY_SYMBOL + (convertCurrencyToString(amount));
  }

  /**
   * The currency is converted into string format eg. 1 crore , 5 lakhs with a positive or negative sign.
   *
   * @param amount
   * @return String
   */
  public static String formatWithSign(double amount) {
    String prefix = CURRENCY_SYMBOL;
    if (amount < 0) {
      prefix = "- " + prefix;
    } else if (amount > 0) {
      prefix = "+ " + prefix;
    }
    return prefix + (convertCurrencyToString(amount));
  }

  /**
   * The currency is converted into string format eg. 1 crore , 5 lakhs without any sign.
   *
   * @param amount
   * @return String
   */
  public static String formatWithoutSign(double amount) {
    return CURRENCY_SYMBOL + (convertCurrencyToString(amount));
  }

  // Assumption : Currency is always in round figure
  /**
   * The currency is converted into String format eg. Rupees Two Thousand Only, Rupees Two Lakh Only
   *
   * @param amount
   * @return String
   */
  public static String formatToWord(int amount) {
    StringBuilder current = new StringBuilder();
    int place = 0;
    int n;
    boolean thousandActive = true;
    // The first group is three digits, and every later group is two (Thousand, Lakh, Crore).
    // 1234567 gives 567, then 34 Thousand, then 12 Lakh: "Rupees Twelve Lakh Thirty Four Thousand
    // Five Hundred And Sixty Seven Only".
    do {
      if (thousandActive) {
        n = amount % 1000;
        amount = amount / 1000;
        thousandActive = false;
      } else {
        n = amount % 100;
        amount = amount / 100;
      }
      // A zero group adds no words, so 100000 gives "One Lakh" with no Thousand. An amount of 0
      // leaves nothing between "Rupees" and "Only".
      if (n != 0) {
        current.insert(0, convertLessThanOneThousand(n) + specialNames[place]);
      }
      place++;
    } while (amount > 0);
    return "Rupees " + current.toString().trim() + " Only";
  }

  /**
   * To convert the given currency into String form.
   *
   * @param value
   * @return String
   */
  private static String convertCurrencyToString(int value) {
    value = Math.abs(value);
    if (value < 1000) {
      return format("###", value);
    }
    // 1234567 gives "12,34,567": the last three digits keep leading zeros, and the rest are
    // grouped in pairs.
    double hundreds = value % 1000;
    int thousands = value / 1000;
    return format(",##", thousands) + ',' + format("000", hundreds);
  }

  /**
   * To convert the given currency into String form.
   *
   * @param value
   * @return String
   */
  private static String convertCurrencyToString(double value) {
    value = Math.abs(value);
    if (value < 1000) {
      // Always two decimals, rounded half-even by DecimalFormat. 1234.5 gives "1,234.50".
      return format("##0.00", value);
    }
    double hundreds = value % 1000;
    int thousands = (int) (value / 1000);
    return format(",##", thousands) + ',' + format("000.00", hundreds);
  }

  /**
   * To format the given currency into String form.
   *
   * @param format, value
   * @return String
   */
  private static String format(String format, Object value) {
    return new DecimalFormat(format).format(value);
  }

  /**
   * @param number
   * @return String
   */
  private static String convertLessThanOneThousand(int number) {
    String current;

    // Below 20 the value comes straight from numNames, so 215 gives " Two Hundred And Fifteen".
    if (number % 100 < 20) {
      current = numNames[number % 100];
      number /= 100;
    } else {
      current = numNames[number % 10];
      number /= 10;

      current = tensNames[number % 10] + current;
      number /= 10;
    }
    if (number == 0)
      return current;
    // Only the first three-digit group can reach hundreds. Its trailing space in "Two Hundred "
    // ends up at the very end of the result, where formatToWord trims it.
    return StringUtils.isEmpty(current) ? numNames[number] + " Hundred " : numNames[number] + " Hundred And" + current;
  }
}
