package com.telrenor.athena.configuration;

import org.springframework.stereotype.Component;

@Component
public class SpringCloudSqsConfig {
}
