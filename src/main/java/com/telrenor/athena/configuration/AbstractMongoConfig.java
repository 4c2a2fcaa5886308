/*
 * Builds a MongoDB connection factory for subclasses from connection details held in a parameter
 * store. Properties, optionally prefixed, give the names of the store parameters. getUrl fetches
 * all four values in one store call and assembles a mongodb URI, and getMongoDbFactory wraps that
 * URI in a factory.
 */
package com.telrenor.athena.configuration;

import com.mongodb.MongoClientURI;
import com.telrenor.athena.aws.ParameterStoreService;
import com.telrenor.athena.configuration.utility.DbUrlBuilderUtility;

import java.util.Arrays;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.MongoDbFactory;
import org.springframework.data.mongodb.core.SimpleMongoDbFactory;

public abstract class AbstractMongoConfig {

    /**
     * Prepended to every property name, so "x." makes getUrl read "x.mongodb.name.key"; left
     * empty, the unprefixed keys are read.
     */
    protected String prefix = "";

    @Autowired
    protected Environment environment;

    @Autowired
    protected ParameterStoreService parameterStoreService;

    protected String getUrl() {
        String dbNameKey = environment.getRequiredProperty(prefix + "mongodb.name.key");
        String dbPasswordKey = environment.getRequiredProperty(prefix + "mongodb.password.key");
        String dbUsernameKey = environment.getRequiredProperty(prefix + "mongodb.username.key");
        String dbHostKey = environment.getRequiredProperty(prefix + "mongodb.host.key");

        // The returned map is read back using the same parameter names that were requested, not
        // the property names.
        Map<String, String> map = parameterStoreService.getRequiredParametersByName(Arrays.asList(dbNameKey, dbPasswordKey, dbUsernameKey, dbHostKey));

        return DbUrlBuilderUtility.getMongoDbUrl(map.get(dbHostKey), map.get(dbNameKey), map.get(dbUsernameKey), map.get(dbPasswordKey));
    }

    protected MongoDbFactory getMongoDbFactory() throws Exception {
        // Each call reads the store again and builds a new factory.
        return new SimpleMongoDbFactory(new MongoClientURI(this.getUrl()));
    }
}
