package com.telrenor.athena.base.service.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * The HTTP client settings of one service: a new instance per service (prototype). The defaults come from
 * {@code default.max.connections}, {@code default.connect.timeout} and {@code default.read.timeout} (milliseconds);
 * {@link #updateValuesForInitials(String)} reads {@code <initials>.max.connections}, {@code <initials>.connect.timeout}
 * and {@code <initials>.read.timeout} over them.
 */
@Component
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class HttpClientConfig extends DefaultHttpClientConfig {

    @Value("${default.connect.timeout:10000}")
    private int connectTimeout;

    @Value("${default.read.timeout:60000}")
    private int readTimeout;

    /**
     * This stays null until updateValuesForInitials runs with non-null initials. While it is null,
     * getMaxConnections returns the inherited value.
     */
    private Integer maxConnections;

    @Autowired
    private Environment environment;

    /**
     * Null initials leave all three values at their defaults. Timeouts fall back to their current
     * values, so a second call keeps the first call's values where its keys are unset. Max
     * connections falls back to the inherited value every time.
     */
    public void updateValuesForInitials(String initials) {
        if (initials == null) {
            return;
        }
        maxConnections = environment.getProperty(initials + ".max.connections", Integer.class, super.getMaxConnections());
        connectTimeout = environment.getProperty(initials + ".connect.timeout", Integer.class, connectTimeout);
        readTimeout = environment.getProperty(initials + ".read.timeout", Integer.class, readTimeout);
    }

    @Override
    public int getMaxConnections() {
        return maxConnections != null ? maxConnections : super.getMaxConnections();
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
