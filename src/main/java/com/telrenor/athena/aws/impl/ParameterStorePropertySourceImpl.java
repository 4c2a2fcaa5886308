package com.telrenor.athena.aws.impl;

import com.telrenor.athena.aws.ParameterStorePropertySource;
import com.telrenor.athena.aws.ParameterStoreSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.PropertySource;

/**
 * This is class takes AWS ParameterSource as input and if we call getProperty
 * on this class it first verify its prefix and using parameterStore its able to get value from AWS Paramater store
 *
 */

public class ParameterStorePropertySourceImpl extends PropertySource<ParameterStoreSource>
		implements ParameterStorePropertySource {

	private static final Logger log = LoggerFactory.getLogger(ParameterStorePropertySourceImpl.class);
	
	private String prefix;

	public ParameterStorePropertySourceImpl(String name, ParameterStoreSource source, String prefix) {
		super(name, source);
		this.prefix = prefix;
	}

	/**
	 * This one method satisfies both Spring's PropertySource contract and the interface.
	 */
	@Override
	public String getProperty(String propertyName) {
		// A null name or prefix throws here. A match passes the name on unchanged. Null lets
		// Spring's resolver try the next property source.
		if (propertyName.startsWith(prefix) ) {
			log.info("Finding property from AWS \t"+propertyName);
			return source.getProperty(propertyName);
		}
		return null;
	}

}
