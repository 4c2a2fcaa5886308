/*
 * Holds the connection cap from default.max.connections, which falls back to 100 when that
 * property is unset.
 */
package com.telrenor.athena.base.service.config;

import org.springframework.beans.factory.annotation.Value;

public class DefaultHttpClientConfig {

  @Value("${default.max.connections:100}")
  private int maxConnections;

  public int getMaxConnections() {
    return maxConnections;
  }
}
