package com.telrenor.athena.aws;

/**
 * The implementation returns null for any name without its prefix.
 */
public interface ParameterStorePropertySource {

	/**
	 * This method take parameter name and return its property value from AWS
	 * Parameter Store
	 * 
	 * @param propertyName
	 * @return String
	 */
	String getProperty(String propertyName);

}
