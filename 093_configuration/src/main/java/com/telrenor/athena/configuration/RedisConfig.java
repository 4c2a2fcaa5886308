/*
 * Creates two pooled Jedis connection factories, the primary redisConnectionFactory and a second
 * named redisReplicaConnectionFactory. Ports, databases and pool limits come from spring.redis.*
 * properties, while the two hostnames are fetched from the parameter store in init, using keys
 * that are themselves named by properties. The bean methods read masterHost and replicaHost, so
 * they depend on init having run, which @PostConstruct ensures before Spring calls them on this
 * configuration.
 */
package com.telrenor.athena.configuration;

import com.google.common.collect.Lists;
import com.telrenor.athena.aws.ParameterStoreService;

import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;

import redis.clients.jedis.JedisPoolConfig;

/**
 * Redis Config responsible for fetching Redis dynamic properties , building and maintaining
 * client connections pool
 *
 */
@Configuration
public class RedisConfig {

    @Autowired
    protected ParameterStoreService parameterStoreService;

    @Autowired
    protected Environment environment;

    /**
     * Filled by init from the parameter store; null until then, like masterHost.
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
     * A negative max wait makes a borrow block until a connection frees up instead of timing out;
     * the master pool uses the same default.
     */
    @Value("${spring.redis.rep.max.wait:-1}")
    private long replicaMaxWait;

    /**
     * No default, so startup fails if spring.redis.rep.database is unset; the same holds for
     * spring.redis.database below.
     */
    @Value("${spring.redis.rep.database}")
    private int replicaDb;

    private String masterHost;

    @Value("${spring.redis.port:6379}")
    private int masterPort;

    @Value("${spring.redis.pool.max.active:5}")
    private int masterMaxActive;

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

        // Both host keys are fetched in one call, and the returned map is keyed by parameter name,
        // so each host is read back with the key taken from the environment.
        Map<String, String> parameterMap = parameterStoreService
                .getRequiredParametersByName(Lists.newArrayList(masterHostKey, replicaHostKey));

        masterHost = parameterMap.get(masterHostKey);
        replicaHost = parameterMap.get(replicaHostKey);
    }

    @Bean(name = "redisReplicaConnectionFactory")
    public RedisConnectionFactory redisReplicaConnectionFactory() {
        JedisPoolConfig poolConfig = new JedisPoolConfig();
        // With the defaults, at most 5 connections are open at once, idle ones beyond 3 are
        // closed, and the pool tries to keep 2 idle.
        poolConfig.setMinIdle(replicaMinIdle);
        poolConfig.setMaxIdle(replicaMaxIdle);
        poolConfig.setMaxTotal(replicaMaxActive);
        poolConfig.setMaxWaitMillis(replicaMaxWait);
        JedisConnectionFactory jedisConnectionFactory = new JedisConnectionFactory(poolConfig);
        jedisConnectionFactory.setHostName(replicaHost);
        jedisConnectionFactory.setDatabase(replicaDb);
        jedisConnectionFactory.setPort(replicaPort);
        jedisConnectionFactory.setUsePool(true);

        return jedisConnectionFactory;
    }

    @Primary
    @Bean(name = "redisConnectionFactory")
    public RedisConnectionFactory redisConnectionFactory() {
        JedisPoolConfig poolConfig = new JedisPoolConfig();
        // The master defaults set minIdle and maxIdle both to 2, so about two idle connections are
        // kept and extra idle ones are closed, with at most 5 in total.
        poolConfig.setMinIdle(masterMinIdle);
        poolConfig.setMaxIdle(masterMaxIdle);
        poolConfig.setMaxTotal(masterMaxActive);
        poolConfig.setMaxWaitMillis(masterMaxWait);
        JedisConnectionFactory jedisConnectionFactory = new JedisConnectionFactory(poolConfig);
        jedisConnectionFactory.setHostName(masterHost);
        jedisConnectionFactory.setDatabase(masterDb);
        jedisConnectionFactory.setPort(masterPort);
        jedisConnectionFactory.setUsePool(true);

        return jedisConnectionFactory;
    }
}
