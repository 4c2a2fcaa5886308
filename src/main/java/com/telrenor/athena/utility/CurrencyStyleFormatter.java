/*
 * Renders whole-number amounts as text after a currency symbol; negatives get "- ", and
 * formatWithSign also marks positives with "+ ". Digits come from the absolute value, grouped by a
 * DecimalFormat built per call.
 */
package com.telrenor.athena.utility;

import java.text.DecimalFormat;

public final class CurrencyStyleFormatter {

	private static String CURRENCY_SYMBOL = "\u20B9";
		
	public static String format(int amount){
		String symbol = CURRENCY_SYMBOL;
		if(amount < 0){
			symbol = "- "+symbol;
		}
		return symbol + convertCurrencyToString(amount);
	}
	
	public static String formatWithSign(int amount){
		String symbol = CURRENCY_SYMBOL;
		if(amount < 0){
			symbol = "- "+symbol;
		}else if(amount>0){
			symbol = "+ "+symbol;
		}
		return symbol + convertCurrencyToString(amount);
	}
	
	public static String formatWithoutSign(int amount){
	 	return CURRENCY_SYMBOL + convertCurrencyToString(amount);
	}

	private static String convertCurrencyToString(int input){
		
		input = Math.abs(input);
		if(input < 1000)
			return format("###", input);
		else{
			// last three digits stay together, the rest is grouped in pairs
			double rightSplit =  (input % 1000);
			int leftSplit = (input/1000);	
			// For 1234567, left part 1234 becomes 12,34 and right part 567 stays 567; a right part
			// of 5 is zero-padded to 005.
			return format(",##", leftSplit)+','+format("000", rightSplit);	
		}
	}

	private static String format(String pattern, Object value) {
		return new DecimalFormat(pattern).format(value);
	}

}
