/*
 * Generic Spring Data Redis base repository that gives subclasses value, counter, sorted-set,
 * hash, list, set, expiry, transaction and publish operations. After injection, init builds two
 * RedisTemplates, one on the master factory and one on the replica factory, each with string keys
 * and JSON values. Only get reads through getRedisTemplateForRead, which alternates between the
 * two. Every other read and every write goes to the master, while publishOnTopic sends through the
 * replica template. The isPrimary field carries the alternation from one call to the next.
 */
package com.telrenor.athena.database.redis.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.RedisConnectionUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.ZSetOperations;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.util.CollectionUtils;

public abstract class AbstractRedisRepository<K, V extends Serializable> {

    private static final Logger log = LoggerFactory.getLogger(AbstractRedisRepository.class);

    /**
     * Key prefix for subclasses, read from redis.prefix.key, with the default after the colon used
     * when that property is unset.
     */
    @Value("${redis.prefix.key:vyom:athena:}")
    public String prefix;

    protected static final String COLON = ":";

    protected static final String ASTERISK = "*";

    private RedisTemplate<K, V> redisMasterTemplate;

    private RedisTemplate<K, V> redisReplicaTemplate;

    @Autowired
    @Qualifier("redisConnectionFactory")
    private RedisConnectionFactory redisConnectionFactory;

    @Autowired
    @Qualifier("redisReplicaConnectionFactory")
    private RedisConnectionFactory redisReplicaConnectionFactory;

    @Autowired
    private Environment env;

    /**
     * Alternation state: true means the next get goes to the master. It is a plain field, so every
     * caller of this bean shares it.
     */
    private boolean isPrimary = true;

    /**
     * Runs once after injection, so both qualified factories must exist by then;
     * afterPropertiesSet finishes each template before any method uses it.
     */
    @PostConstruct
    private void init() {
        initMaster();
        initReplica();
    }

    private void initMaster() {
        redisMasterTemplate = new RedisTemplate<>();
        redisMasterTemplate.setConnectionFactory(redisConnectionFactory);
        redisMasterTemplate.setKeySerializer(new StringRedisSerializer());
        // The generic JSON serializer stores type information with each value, so reads can return
        // V without being given a class.
        redisMasterTemplate.setValueSerializer(new GenericJackson2JsonRedisSerializer());
        redisMasterTemplate.setHashKeySerializer(new StringRedisSerializer());
        redisMasterTemplate.setHashValueSerializer(new GenericJackson2JsonRedisSerializer());
        redisMasterTemplate.afterPropertiesSet();
    }

    private void initReplica() {
        redisReplicaTemplate = new RedisTemplate<>();
        redisReplicaTemplate.setConnectionFactory(redisReplicaConnectionFactory);
        redisReplicaTemplate.setKeySerializer(new StringRedisSerializer());
        redisReplicaTemplate.setValueSerializer(new GenericJackson2JsonRedisSerializer());
        redisReplicaTemplate.setHashKeySerializer(new StringRedisSerializer());
        redisReplicaTemplate.setHashValueSerializer(new GenericJackson2JsonRedisSerializer());
        redisReplicaTemplate.afterPropertiesSet();
    }

    // Alternates reads between master and replica
    private RedisTemplate<K, V> getRedisTemplateForRead() {
        // Starting from true, the first call returns the master and flips the flag to false, and
        // the second returns the replica and flips it back, so reads go master, replica, master,
        // and so on.
        if (isPrimary) {
            isPrimary = false;
            log.debug("=======From master=========");
            return redisMasterTemplate;
        }
        else {
            isPrimary = true;
            log.debug("=======From replica=========");
            return redisReplicaTemplate;
        }
    }

    protected Long addAndGet(K key, Long delta) {
        // Atomic INCRBY on the master; a missing key counts as 0, so a first call with delta 5
        // returns 5.
        return redisMasterTemplate.boundValueOps(key).increment(delta);
    }

	protected V get(K key) {
        // Consecutive calls can hit different nodes, so a value just written by set may not be
        // visible yet when this read lands on the replica.
        return getRedisTemplateForRead().opsForValue().get(key);
    }
    
    protected Double zScore(K key, Object object) {
        return redisMasterTemplate.opsForZSet().score(key, object);
    }
    
    protected Boolean zAdd(K key, V value, double score) {
        return redisMasterTemplate.opsForZSet().add(key, value, score);
    }
    
    protected Long zAddValues(K key, Set<ZSetOperations.TypedTuple<V>> typedTupleSet) {
        return redisMasterTemplate.opsForZSet().add(key, typedTupleSet);
    }

    protected Long zRemove(K key, Object... values) {
        return redisMasterTemplate.opsForZSet().remove(key, values);
    }
    
    protected Long zCard(K key) {
        return redisMasterTemplate.opsForZSet().zCard(key);
    }
    
    /**
     * Start and end are ranks, inclusive at both ends, and negative values count from the end; 0
     * to -1 covers the whole set. The range methods below read ranks the same way.
     */
    protected Set<V> zReverseRange(K key, long start, long end) {
        return redisMasterTemplate.opsForZSet().reverseRange(key, start, end);
    }

    protected Set<ZSetOperations.TypedTuple<V>> zRangeWithScores(K key, long start, long end) {
        return redisMasterTemplate.opsForZSet().rangeWithScores(key, start, end);
    }

    protected Set<ZSetOperations.TypedTuple<V>> zReverseRangeWithScores(K key, long start, long end) {
        return redisMasterTemplate.opsForZSet().reverseRangeWithScores(key, start, end);
    }

    protected Set<V> zRange(K key, long start, long end) {
        return redisMasterTemplate.opsForZSet().range(key, start, end);
    }
    
    protected Long zRemoveRangeByRank(K key, long start, long end) {
        // Removes by rank, inclusive at both ends; for example, 0 to 1 drops the two lowest-scored
        // members.
        return redisMasterTemplate.opsForZSet().removeRange(key, start, end);
    }
    
    protected Cursor<ZSetOperations.TypedTuple<V>> zScan(K key, ScanOptions scanOptions) {
        return redisMasterTemplate.opsForZSet().scan(key, scanOptions);
    }
    
    protected void evictCache(K key) {
        redisMasterTemplate.delete(key);
    }

    protected Set<K> getKeys(K pattern) {
        // Runs the KEYS command, which walks the server's whole keyspace, with a glob pattern such
        // as a prefix followed by ASTERISK.
        return redisMasterTemplate.keys(pattern);
    }

    protected List<V> getValues(Collection<K> keys) {
        // The result lines up with keys position by position, with null wherever a key is missing.
        return redisMasterTemplate.opsForValue().multiGet(keys);
    }

    protected void set(K key, V value) {
        redisMasterTemplate.opsForValue().set(key, value);
    }

    protected void set(K key, V value, Integer time) {
        redisMasterTemplate.opsForValue().set(key, value, time, TimeUnit.SECONDS);
    }

    protected void addAllToMap(K key, Map<K, V> map) {
        redisMasterTemplate.opsForHash().putAll(key, map);
    }

    protected void addToMap(K key, Object hash, V value) {
        redisMasterTemplate.opsForHash().put(key, hash, value);
    }

    @SuppressWarnings("unchecked")
	protected V getFromMap(K key, Object hash) {
        Object obj = redisMasterTemplate.opsForHash().get(key, hash);
        if (obj == null) {
            return null;
        }
        // The cast is unchecked, so a stored value of another type is only detected when the
        // caller uses it as V.
        return (V) obj;
    }

    @SuppressWarnings("unchecked")
	protected List<V> getAllFromMap(K key, Collection<Object> hashKeys) {
    		List<V> list = new ArrayList<>();
       	 List<Object> objectList = redisMasterTemplate.opsForHash().multiGet(key, hashKeys);
       	 // Missing fields come back as nulls and are filtered out, so result positions no longer
       	 // match hashKeys; an empty or null reply gives an empty list, never null.
       	 if(!CollectionUtils.isEmpty(objectList)) {
       		list =  objectList.stream()
           			.filter(Objects::nonNull)
           			.map( p -> (V) p)
           			.collect(Collectors.toList());
       	 }
       	 return list;
    }

    protected Map<Object, Object> getMap(K key) {
        return redisMasterTemplate.opsForHash().entries(key);
    }

    protected List<V> getList(K key) {
        return redisMasterTemplate.opsForList().range(key, 0, -1);
    }

    protected List<V> getList(K key, long window) {
        // Returns the last window elements: window 3 reads indices -3 to -1. Window 0 becomes
        // range 0 to -1, which returns the whole list.
        return redisMasterTemplate.opsForList().range(key, -window, -1);
    }

    protected List<V> getList(K key, long from, long to) {
        // Here to is exclusive: from 2 and to 5 read indices 2, 3 and 4, because Redis ranges
        // include both ends.
        return redisMasterTemplate.opsForList().range(key, from, to - 1);
    }

    protected void insertList(K key, V value, Long maxSize) {
        // Keeps the list as a sliding window: push on the right, then pop the oldest element from
        // the left if the list is now longer than maxSize. For example, maxSize 3 with size 4
        // after the push pops one, leaving 3. A maxSize of -1 turns the cap off, and a null
        // maxSize throws NullPointerException on unboxing.
        redisMasterTemplate.opsForList().rightPush(key, value);
        if (-1 != maxSize) {
            Long sizeFromRedis = redisMasterTemplate.opsForList().size(key);
            if (sizeFromRedis != null && maxSize < sizeFromRedis) {
                redisMasterTemplate.opsForList().leftPop(key);
            }
        }
    }

    protected void insertAllToRight(K key, Collection<V> values) {
        redisMasterTemplate.opsForList().rightPushAll(key, values);
    }

    protected void insertElementInListToRight(K key, V value) {
        redisMasterTemplate.opsForList().rightPush(key, value);
    }

    protected void insertElementInListToLeft(K key, V value) {
        redisMasterTemplate.opsForList().leftPush(key, value);
    }

    protected void setList(K key, List<V> value) {
        // The delete comes first so the key ends up holding exactly the given list; delete and
        // push are separate commands unless they run between multi and exec.
        redisMasterTemplate.opsForList().getOperations().delete(key);
        redisMasterTemplate.opsForList().rightPushAll(key, value);
    }

    protected Set<V> getSet(K key) {
        return redisMasterTemplate.opsForSet().members(key);
    }

    protected void deleteFromSet(K key, V value) {
        redisMasterTemplate.opsForSet().remove(key, value);
    }

    protected void setExpiry(K key, Integer time) {
        redisMasterTemplate.expire(key, time, TimeUnit.SECONDS);
    }

    protected Long getExpiry(K key) {
        // Returns the TTL in seconds, following Redis: -1 means the key has no expiry and -2 means
        // the key does not exist.
        return redisMasterTemplate.getExpire(key, TimeUnit.SECONDS);
    }

    // the writes between multi and exec go over one connection, bound to the thread until exec
    protected void multi() {
        // Without the binding, each template call could take its own connection, and MULTI would
        // not cover the writes that follow.
        RedisConnectionUtils.bindConnection(redisConnectionFactory, false);
        redisMasterTemplate.multi();
    }

    protected void exec() {
        try {
            // Unbinding in finally frees the thread's connection even when EXEC fails, so each
            // multi must be paired with exec on the same thread.
            redisMasterTemplate.exec();
        } finally {
            RedisConnectionUtils.unbindConnection(redisConnectionFactory);
        }
    }

    protected Long incrementLong(K k) {
        return redisMasterTemplate.opsForValue().increment(k, 1L);
    }

    protected Long getNext(K counterKey) {
        // Same as incrementLong, an INCRBY of 1 on the master, so the first call on a new counter
        // returns 1.
        return this.addAndGet(counterKey, 1L);
    }

    protected void publishOnTopic(String topic, String message) {
        // The channel name is written with the string serializer and the message with the JSON
        // value serializer, so subscribers receive the text JSON-encoded.
        redisReplicaTemplate.convertAndSend(topic, message);
    }
}
