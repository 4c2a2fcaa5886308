/*
 * Exercises AbstractRedisRepository through an empty String-to-String subclass against a live
 * Redis, with RedisConfig resolving its host names from SsmStub, an HTTP server started before the
 * context whose port is supplied as the SSM endpoint. Every key a test writes starts with a random
 * prefix, and the after-each hook deletes every key under it, so runs sharing one server keep
 * their data apart. The tests cover plain values with expiry, hashes, counters, a transaction,
 * lists, sets, sorted sets and pub/sub. Sets and subscriptions go through a raw connection where
 * the repository offers no method.
 */
package com.telrenor.athena.database.redis.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.aws.impl.ParameterStoreServiceImpl;
import com.telrenor.athena.configuration.RedisConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.DefaultTypedTuple;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import stubs.SsmStub;

/** RedisConfig against redis-server on 6379 (.ci/servers; master and replica are the one server), hosts from SSM. */
@SpringJUnitConfig({ParameterStoreServiceImpl.class, RedisConfig.class, RedisRepositoryTest.TruckRepository.class})
@TestPropertySource(properties = {"spring.redis.host.key=/athena/redis/host", "spring.redis.rep.host.key=/athena/redis/replica",
        "spring.redis.database=0", "spring.redis.rep.database=0"})
class RedisRepositoryTest {

    // Static because the static @BeforeAll and @DynamicPropertySource methods start it and read
    // its port.
    static SsmStub ssm;

    @BeforeAll
    static void start() throws IOException {
        // Both host parameters give the same address, so master and replica connections reach one
        // server.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("/athena/redis/host", "127.0.0.1");
        parameters.put("/athena/redis/replica", "127.0.0.1");
        ssm = SsmStub.start(0, parameters);
    }

    @AfterAll
    static void stop() {
        ssm.stop();
    }

    @DynamicPropertySource
    static void ssmEndPoint(DynamicPropertyRegistry registry) {
        // The supplier runs when the property is resolved, so it reads the port of the stub that
        // start() created.
        registry.add("ssm.end.point", () -> "http://127.0.0.1:" + ssm.port());
    }

    // Empty subclass only to give the abstract repository a concrete bean with String keys and
    // values.
    static class TruckRepository extends AbstractRedisRepository<String, String> {
    }

    @Autowired
    TruckRepository repository;

    @Autowired
    @Qualifier("redisConnectionFactory")
    RedisConnectionFactory redisConnectionFactory;

    // JUnit creates a new test instance per method by default, so each test gets its own UUID
    // prefix.
    final String key = "athena-test:" + UUID.randomUUID() + ":";

    @AfterEach
    void clean() {
        // The pattern matches every key under this test's prefix, and each one is passed to
        // evictCache.
        repository.getKeys(key + "*").forEach(repository::evictCache);
    }

    @Test
    void valuesHashesExpiryAndCounters() {
        repository.set(key + "a", "one");
        // The third argument sets a time to live that the assertion below reads back as above 90,
        // leaving room for the time that passes between the two calls.
        repository.set(key + "b", "two", 100);
        assertEquals("one", repository.get(key + "a"));
        assertEquals("two", repository.get(key + "b"));
        assertEquals(Arrays.asList("one", "two"), repository.getValues(Arrays.asList(key + "a", key + "b")));
        assertTrue(repository.getExpiry(key + "b") > 90);
        repository.setExpiry(key + "a", 50);
        // After setExpiry the remaining time can only count down from 50, so the check is at most,
        // not equal.
        assertTrue(repository.getExpiry(key + "a") <= 50);
        assertEquals(new HashSet<>(Arrays.asList(key + "a", key + "b")), repository.getKeys(key + "*"));
        repository.evictCache(key + "a");
        assertNull(repository.get(key + "a"));

        repository.addToMap(key + "h", "x", "1");
        repository.addAllToMap(key + "h", Collections.singletonMap("y", "2"));
        assertEquals("1", repository.getFromMap(key + "h", "x"));
        // The missing field "none" contributes nothing: three fields are asked for and two values
        // come back, in the order of the fields that exist.
        assertEquals(Arrays.asList("1", "2"), repository.getAllFromMap(key + "h", Arrays.asList("x", "none", "y")));
        assertEquals(2, repository.getMap(key + "h").size());

        // The counter key is absent, so adding 5 starts from zero and yields 5; the increment then
        // gives 6.
        assertEquals(5L, repository.addAndGet(key + "n", 5L));
        assertEquals(6L, repository.incrementLong(key + "n"));

        // The set between multi and exec is queued, and the value is read back only after exec has
        // run it.
        repository.multi();
        repository.set(key + "t", "in a transaction");
        repository.exec();
        assertEquals("in a transaction", repository.get(key + "t"));
    }

    @Test
    void listsAndSets() {
        repository.setList(key + "l", Arrays.asList("b", "c"));
        repository.insertElementInListToLeft(key + "l", "a");
        repository.insertAllToRight(key + "l", Arrays.asList("d", "e"));
        repository.insertElementInListToRight(key + "l", "f");
        assertEquals(Arrays.asList("a", "b", "c", "d", "e", "f"), repository.getList(key + "l"));
        // On the list a to f, getList with 2 returns the last two, e and f, and getList with 1 and
        // 3 returns b and c, the values at positions 1 and 2.
        assertEquals(Arrays.asList("e", "f"), repository.getList(key + "l", 2));
        assertEquals(Arrays.asList("b", "c"), repository.getList(key + "l", 1, 3));

        // the repository has no set-add: put the members in as its JSON serializer writes them
        RedisConnection connection = redisConnectionFactory.getConnection();
        connection.sAdd((key + "s").getBytes(StandardCharsets.UTF_8), "\"x\"".getBytes(StandardCharsets.UTF_8),
                "\"y\"".getBytes(StandardCharsets.UTF_8));
        // The raw connection comes straight from the factory, so it is closed here and not by the
        // repository.
        connection.close();
        // Passing the plain String x removes the quoted member, leaving only y, which getSet
        // returns unquoted.
        repository.deleteFromSet(key + "s", "x");
        assertEquals(Collections.singleton("y"), repository.getSet(key + "s"));
    }

    @Test
    void listTrimmedToItsMaxSize() {
        for (String value : Arrays.asList("1", "2", "3", "4")) {
            // With a maximum of 3, each insert keeps only the newest three: after 1, 2, 3 and 4,
            // the oldest value 1 has been trimmed, leaving 2, 3, 4 in insertion order.
            repository.insertList(key + "recent", value, 3L);
        }
        assertEquals(Arrays.asList("2", "3", "4"), repository.getList(key + "recent"));
        // A maximum of -1 keeps every value, so both inserts remain.
        repository.insertList(key + "all", "1", -1L);
        repository.insertList(key + "all", "2", -1L);
        assertEquals(2, repository.getList(key + "all").size());
    }

    @Test
    void sortedSets() {
        repository.zAdd(key + "z", "a", 1);
        repository.zAddValues(key + "z", new HashSet<>(Arrays.asList(new DefaultTypedTuple<>("b", 2.0),
                new DefaultTypedTuple<>("c", 3.0), new DefaultTypedTuple<>("d", 4.0))));
        assertEquals(4L, repository.zCard(key + "z"));
        assertEquals(2.0, repository.zScore(key + "z", "b"));
        // Scores 1 to 4 order the members a, b, c, d. Ranks 0 to 1 give a and b in ascending order
        // and d and c in reverse.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(repository.zRange(key + "z", 0, 1).toArray()));
        assertEquals(Arrays.asList("d", "c"), Arrays.asList(repository.zReverseRange(key + "z", 0, 1).toArray()));
        assertEquals(4.0, repository.zReverseRangeWithScores(key + "z", 0, 0).iterator().next().getScore());
        assertEquals(1.0, repository.zRangeWithScores(key + "z", 0, 0).iterator().next().getScore());
        // Removing a leaves b, c and d; removing rank 0 then drops b, the lowest score, so the
        // scan below counts the two that are left.
        assertEquals(1L, repository.zRemove(key + "z", "a"));
        assertEquals(1L, repository.zRemoveRangeByRank(key + "z", 0, 0));
        int scanned = 0;
        // Cursor is Closeable and its close declares IOException, hence the catch that rethrows it
        // unchecked.
        try (org.springframework.data.redis.core.Cursor<?> cursor = repository.zScan(key + "z", ScanOptions.NONE)) {
            for (; cursor.hasNext(); cursor.next()) {
                scanned++;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        assertEquals(2, scanned);
    }

    @Test
    void publishesOnATopic() throws InterruptedException {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        RedisConnection subscriber = redisConnectionFactory.getConnection();
        // A raw connection subscribes because the repository only publishes; each message body is
        // decoded as UTF-8 into the queue.
        subscriber.subscribe((message, pattern) -> received.add(new String(message.getBody(), StandardCharsets.UTF_8)),
                (key + "topic").getBytes(StandardCharsets.UTF_8));
        try {
            repository.publishOnTopic(key + "topic", "truck 42 arrived");
            // The body arrives JSON-quoted because publishOnTopic sends the value through the
            // repository's serializer; poll waits up to five seconds for delivery.
            assertEquals("\"truck 42 arrived\"", received.poll(5, TimeUnit.SECONDS));
        } finally {
            // The subscription is closed before its connection, so listening stops before the
            // connection is released.
            subscriber.getSubscription().close();
            subscriber.close();
        }
    }
}
