/*
 * Builds a JDBC DataSource for subclasses. Four properties name parameter-store entries for the
 * user, password, database and host, and all four are fetched in one call. Host, port, database
 * and the SSL flag form the JDBC URL, while the credentials are set on the builder rather than in
 * the URL. Port and SSL come straight from properties, with defaults of 3306 and true.
 */
package com.telrenor.athena.configuration;

import com.telrenor.athena.aws.ParameterStoreService;
import com.telrenor.athena.configuration.utility.DbUrlBuilderUtility;

import java.util.Arrays;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.core.env.Environment;

public abstract class AbstractMySqlConfig {

    @Autowired
    protected Environment environment;

    @Autowired
    protected ParameterStoreService parameterStoreService;

    /**
     * Private and never reassigned in this class, so the keys are always read without a prefix.
     */
    private String mysqlConfigPrefix = "";

    @Value("${datasource.port:3306}")
    private Integer mysqlPort;

    @Value("${datasource.use.ssl:true}")
    private Boolean useSsl;

    protected DataSource getDataSource() {

        String mySqlUsernameKey = environment.getRequiredProperty(mysqlConfigPrefix + "datasource.username.key");
        String mySqlPasswordKey = environment.getRequiredProperty(mysqlConfigPrefix + "datasource.password.key");
        String mySqlDbNameKey = environment.getRequiredProperty(mysqlConfigPrefix + "datasource.db.name.key");
        String mysqlHostKey = environment.getRequiredProperty(mysqlConfigPrefix + "datasource.db.host.key");

        Map<String, String> parameterMap = parameterStoreService.getRequiredParametersByName(Arrays.asList(mySqlDbNameKey, mysqlHostKey, mySqlPasswordKey, mySqlUsernameKey));

        String completeUrl = DbUrlBuilderUtility.getMySqlDbUrl(parameterMap.get(mysqlHostKey), mysqlPort, parameterMap.get(mySqlDbNameKey), useSsl);

        // A new DataSource is built on each call, and DataSourceBuilder picks the pool
        // implementation it finds on the classpath.
        return DataSourceBuilder.create()
                .username(parameterMap.get(mySqlUsernameKey))
                .password(parameterMap.get(mySqlPasswordKey))
                .url(completeUrl)
                .build();
    }
}
