package com.telrenor.athena.aws;

/**
 * Receives full names, with the prefix still attached.
 */
public interface ParameterStoreSource  {

	/**
	 * This method take parameter name as input and return its value.
	 * 
	 * @param propertyName
	 * @return String
	 */
	String getProperty(String propertyName);

}
