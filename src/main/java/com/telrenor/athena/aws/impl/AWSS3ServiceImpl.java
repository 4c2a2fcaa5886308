/*
 * Variant of S3ServiceImpl, selected by the AWSS3Service qualifier, that replaces the inherited
 * client with one built for the configured endpoint and the parent's region. Because init is
 * overridden without calling super, Spring runs only this version after injection, and the
 * parent's access-key client is never built.
 */
package com.telrenor.athena.aws.impl;

import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@Qualifier("AWSS3Service")
public class AWSS3ServiceImpl extends S3ServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(AWSS3ServiceImpl.class);

    public static final String SUFFIX = "/";

    @Autowired
    private S3Config s3Config;

    @Override
    @PostConstruct
    public void init() {
        // The builder has no explicit credentials, so the SDK's default credential lookup supplies
        // them. Inherited validation still requires the configured keys to be non-empty.
        AmazonS3 s3client = AmazonS3ClientBuilder.standard()
                .withEndpointConfiguration(new EndpointConfiguration(s3Config.getEndPoint(), super.getAwsRegion()))
                .build();
        super.setS3Client(s3client);
    }
}
