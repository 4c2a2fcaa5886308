/*
 * Static helpers that format MySQL JDBC and MongoDB connection strings from their parts.
 */
package com.telrenor.athena.configuration.utility;

public class DbUrlBuilderUtility {

    private DbUrlBuilderUtility(){}// prevent from being instantiated

    public static String getMySqlDbUrl(String host, Integer port, String dbName, Boolean useSsl) {
        // useSsl must not be null, since calling toString on null throws NullPointerException.
        return String.format("jdbc:mysql://%s:%s/%s?useSSL=%s", host, port, dbName, useSsl.toString());
    }

    public static String getMongoDbUrl(String host, String dbName, String username, String password) {
        // The % sign is replaced first so later escapes aren't encoded twice: "a@b%" becomes
        // "a@b%25", then "a%40b%25". The username is not encoded.
        password = password.replace("%", "%25").replace("@", "%40").replace(":", "%3A").replace("/", "%2F");
        return String.format("mongodb://%s:%s@%s/%s", username, password, host, dbName);
    }
}
