/*
 * Creates two Lettuce Redis connection factories, one for a primary host and one for a replica,
 * each with its own commons-pool limits and database index. Ports, pool sizes and indexes come
 * from properties, but both host names come from the parameter store in init. Spring finishes
 * initializing this configuration, including init, before it calls the bean methods, so the hosts
 * are set by then. The primary factory is marked @Primary, so the replica has to be requested by
 * its bean name.
 */
package com.telrenor.athena.configuration;

import com.telrenor.athena.aws.ParameterStoreService;

import java.util.Arrays;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.connection.RedisStandaloneConfiguration;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.connection.lettuce.LettucePoolingClientConfiguration;

@Configuration
public class RedisConfig {

    @Autowired
    protected ParameterStoreService parameterStoreService;

    @Autowired
    protected Environment environment;

    /**
     * Not injected; it stays null until init fills it from the parameter store, and masterHost
     * works the same way.
     */
    private String replicaHost;
    @Value("${spring.redis.rep.port:6379}")
    private int replicaPort;
    @Value("${spring.redis.rep.max.active:5}")
    private int replicaMaxActive;
    @Value("${spring.redis.rep.max.idle:3}")
    private int replicaMaxIdle;
    @Value("${spring.redis.rep.min.idle:2}")
    private int replicaMinIdle;
    /**
     * Passed to setMaxWaitMillis; a negative value makes a borrow wait without limit when all
     * connections are in use.
     */
    @Value("${spring.redis.rep.max.wait:-1}")
    private long replicaMaxWait;
    /**
     * Has no default, so startup fails if the property is missing; masterDb is the same.
     */
    @Value("${spring.redis.rep.database}")
    private int replicaDb;

    private String masterHost;
    @Value("${spring.redis.port:6379}")
    private int masterPort;
    @Value("${spring.redis.pool.max.active:5}")
    private int masterMaxActive;
    /**
     * The primary pool defaults to 2 max idle, while the replica defaults to 3. With all defaults
     * the primary pool holds up to 5 connections and keeps 2 idle.
     */
    @Value("${spring.redis.pool.max.idle:2}")
    private int masterMaxIdle;
    @Value("${spring.redis.pool.min.idle:2}")
    private int masterMinIdle;
    @Value("${spring.redis.max.wait:-1}")
    private long masterMaxWait;
    @Value("${spring.redis.database}")
    private int masterDb;

    @PostConstruct
    public void init() {
        String masterHostKey = environment.getRequiredProperty("spring.redis.host.key");
        String replicaHostKey = environment.getRequiredProperty("spring.redis.rep.host.key");

        // One store call returns both hosts, keyed by the parameter names read just above.
        Map<String, String> parameterMap = parameterStoreService.getRequiredParametersByName(Arrays.asList(masterHostKey, replicaHostKey));
        masterHost = parameterMap.get(masterHostKey);
        replicaHost = parameterMap.get(replicaHostKey);
    }

    @Bean(name = "redisReplicaConnectionFactory")
    public RedisConnectionFactory redisReplicaConnectionFactory() {
        return buildConnectionFactory(replicaMinIdle, replicaMaxIdle, replicaMaxActive, replicaMaxWait, replicaHost, replicaPort, replicaDb);
    }

    /**
     * Anything that injects RedisConnectionFactory without a qualifier receives this primary
     * factory.
     */
    @Primary
    @Bean(name = "redisConnectionFactory")
    public RedisConnectionFactory redisConnectionFactory() {
        return buildConnectionFactory(masterMinIdle, masterMaxIdle, masterMaxActive, masterMaxWait, masterHost, masterPort, masterDb);
    }

    /**
     * All the limits are ints passed by position, so swapping arguments in a caller silently
     * changes the pool sizes without a compile error.
     */
    private RedisConnectionFactory buildConnectionFactory(int minIdle, int maxIdle, int maxTotal, long maxWait, String dbHost, int port, int dbIndex) {
        GenericObjectPoolConfig poolConfig = new GenericObjectPoolConfig();
        poolConfig.setMinIdle(minIdle);
        poolConfig.setMaxIdle(maxIdle);
        poolConfig.setMaxTotal(maxTotal);
        poolConfig.setMaxWaitMillis(maxWait);

        // Pooling with Lettuce needs commons-pool2 on the classpath, which the
        // GenericObjectPoolConfig import already requires.
        LettucePoolingClientConfiguration poolingClientConfiguration = LettucePoolingClientConfiguration.builder().poolConfig(poolConfig).build();
        RedisStandaloneConfiguration redisStandaloneConfiguration = new RedisStandaloneConfiguration(dbHost, port);
        // Selects the numbered logical database on the server; the default for both factories is
        // set by properties, not here.
        redisStandaloneConfiguration.setDatabase(dbIndex);
        // Because the object is returned as a bean, Spring runs its afterPropertiesSet and destroy
        // callbacks, which start and close the Lettuce client.
        return new LettuceConnectionFactory(redisStandaloneConfiguration, poolingClientConfiguration);
    }
}
