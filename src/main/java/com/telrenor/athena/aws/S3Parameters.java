/*
 * Names of the S3 parameters. S3ServiceImpl names ACCESS_KEY_ID, SECRET_KEY and BUCKET_NAME in its
 * error when those values are empty.
 */
package com.telrenor.athena.aws;

public class S3Parameters {
    public static final String ACCESS_KEY_ID = "AccessKeyId";
    public static final String SECRET_KEY = "SecretKey";
    public static final String BUCKET_NAME = "BucketName";
    public static final String BASE_URL = "BaseUrl";
}
