package com.telrenor.example;

import com.telrenor.athena.configuration.AbstractMongoConfig;
import com.telrenor.athena.configuration.AbstractMySqlConfig;
import com.telrenor.athena.database.redis.base.AbstractRedisRepository;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.mongodb.MongoDbFactory;
import org.springframework.stereotype.Repository;

/**
 * The host's part of configuration and database: its DataSource and MongoDbFactory built by athena's abstract
 * configurations from the Parameter Store, and a Redis repository on athena's base.
 */
@Configuration
public class ExampleDatabases {

    @Configuration
    public static class MySqlConfig extends AbstractMySqlConfig {
        @Bean
        public DataSource dataSource() {
            return getDataSource();
        }
    }

    @Configuration
    public static class MongoConfig extends AbstractMongoConfig {
        @Bean
        public MongoDbFactory mongoDbFactory() throws Exception {
            return getMongoDbFactory();
        }

        // mongo-java-server does no SCRAM authentication: the URL built from the parameters, less its credentials
        @Override
        protected String getUrl() {
            return super.getUrl().replaceFirst("//[^@]*@", "//");
        }
    }

    @Repository
    public static class GreetingRepository extends AbstractRedisRepository<String, String> {
        public String greet(String key, String greeting) {
            set(key, greeting, 60);
            return get(key);
        }
    }
}
