package com.telrenor.athena.aws.impl;

import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.simplesystemsmanagement.AWSSimpleSystemsManagement;
import com.amazonaws.services.simplesystemsmanagement.AWSSimpleSystemsManagementClientBuilder;
import com.amazonaws.services.simplesystemsmanagement.model.GetParameterRequest;
import com.telrenor.athena.aws.ParameterStoreSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class make use of AWS SDK and call its getParameter API to get value of
 * parameter
 */
public class ParameterStoreSourceImpl implements ParameterStoreSource {

	private static final Logger log = LoggerFactory.getLogger(ParameterStoreSourceImpl.class);

	// the JVM's system property ssm.end.point points the client at another SSM server (this class is built before the Environment)
	private AWSSimpleSystemsManagement ssmClient = System.getProperty("ssm.end.point") == null
			? AWSSimpleSystemsManagementClientBuilder.defaultClient()
			: AWSSimpleSystemsManagementClientBuilder.standard().withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(
					System.getProperty("ssm.end.point"), Regions.AP_SOUTH_1.getName())).build();

	private Boolean haltBoot;

	/**
	 * By default a failed lookup ends the process.
	 */
	public ParameterStoreSourceImpl() {
		this.haltBoot = true;
	}

	/**
	 * haltBoot must not be null, because getProperty unboxes it on every failure.
	 */
	public ParameterStoreSourceImpl(Boolean haltBoot) {
		this.haltBoot = haltBoot;
	}

	@Override
	public String getProperty(String propertyName) {
		try {
			return ssmClient
					.getParameter(new GetParameterRequest().withName(propertyName).withWithDecryption(true))
					.getParameter().getValue();
		} catch (Exception e) {
			log.info("Paramter value not found from ParamStore for PropertyName : {} ", propertyName);
			if (haltBoot) {
				// Any exception exits the JVM with status 0: access, network or client errors as
				// well as an unknown name.
				System.exit(0);
			}
			return null;
		}
	}

}
