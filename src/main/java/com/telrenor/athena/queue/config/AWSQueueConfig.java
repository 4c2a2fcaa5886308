/*
 * Holds the AWS access and secret keys from properties, each an empty string when the property is
 * unset.
 */
package com.telrenor.athena.queue.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AWSQueueConfig {
  @Value("${aws.accessKey:}")
  public String awsAccessKey;

  @Value("${aws.secretKey:}")
  public String awsSecretKey;
}
