package com.telrenor.athena.aws.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * S3 keys and endpoint that S3ServiceImpl builds its client with. The endpoint defaults to the
 * region's own S3 endpoint; s3.end.point points the client at another S3 server.
 */
@Configuration
public class S3Config {

    /**
     * The empty defaults are kept. S3ServiceImpl's validateS3Credentials rejects them on each
     * call, not at startup.
     */
    @Value("${aws.accessKey:}")
    private String accessKey;

    @Value("${aws.secretKey:}")
    private String secretKey;

    @Value("${s3.end.point:https://s3.${aws.region:ap-south-1}.amazonaws.com}")
    private String endPoint;

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getEndPoint() {
        return endPoint;
    }
}
