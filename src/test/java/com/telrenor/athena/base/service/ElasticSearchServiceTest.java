/*
 * Runs ElasticSearchService through a full document life cycle against ElasticsearchStandIn:
 * adding with generated and given ids, bulk adding, getting, searching, partial updating and
 * deleting by query. start() makes a key store, serves TLS on port 443 with it and installs a
 * JVM-wide default SSLContext that trusts that key store. stop() stops the server and puts the old
 * default back. Each search follows a refreshIndex call, so the documents written just before it
 * are counted.
 */
package com.telrenor.athena.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonObject;
import com.telrenor.athena.base.service.impl.ElasticSearchServiceImpl;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.util.Pair;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import stubs.ElasticsearchStandIn;

/** The client is fixed to https on port 443: the stand-in serves TLS there and this JVM trusts its key store. */
@SpringJUnitConfig(ElasticSearchServiceImpl.class)
class ElasticSearchServiceTest {

    private static ElasticsearchStandIn elasticsearch;
    /**
     * Kept so that stop() leaves the JVM's default SSLContext as it found it.
     */
    private static SSLContext jvmDefault;

    @Autowired
    private ElasticSearchService elasticSearchService;

    @BeforeAll
    static void start() throws Exception {
        File keyStore = ElasticsearchStandIn.makeKeyStore(File.createTempFile("es-standin", ".p12"));
        keyStore.deleteOnExit();
        elasticsearch = new ElasticsearchStandIn(443, keyStore);
        jvmDefault = SSLContext.getDefault();
        // Installed as the JVM default so that https connections opened in this JVM accept the key
        // store's certificate.
        SSLContext.setDefault(ElasticsearchStandIn.trusting(keyStore));
    }

    @AfterAll
    static void stop() {
        elasticsearch.server.stop(0);
        SSLContext.setDefault(jvmDefault);
    }

    private static Map<String, Object> truck(String number, String city, int capacity) {
        Map<String, Object> truck = new LinkedHashMap<>();
        truck.put("number", number);
        truck.put("city", city);
        truck.put("capacity", capacity);
        return truck;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * A null field gives {"query":{"match_all":{}}}; otherwise the result is
     * {"query":{kind:{field:value}}}, for example {"query":{"match":{"city":"pune"}}}.
     */
    private static Map<String, Object> query(String kind, String field, Object value) {
        return map("query", map(kind, field == null ? new LinkedHashMap<>() : map(field, value)));
    }

    /**
     * Reads hits.total as a plain number.
     */
    private int hits(Object query) throws Exception {
        return elasticSearchService.searchDocuments("trucks", query, JsonObject.class)
                .getAsJsonObject("hits").get("total").getAsInt();
    }

    @Test
    void addGetSearchUpdateAndDeleteByQuery() throws Exception {
        // Points the service at the local host before any other call.
        elasticSearchService.registerWebServiceUrl("127.0.0.1");

        // Without an id the server assigns one, read back from the response's _id.
        String id = elasticSearchService.addDocument("trucks", "truck", truck("MH12AB1234", "Pune", 10), JsonObject.class)
                .get("_id").getAsString();
        elasticSearchService.addDocumentWithId("trucks", "truck", Pair.of("t-2", truck("MH14CD5678", "Pune Camp", 16)), JsonObject.class);
        Map<String, Object> batch = new LinkedHashMap<>();
        batch.put("t-3", truck("GJ01EF9012", "Surat", 25));
        elasticSearchService.bulkAddDocumentsWithId("trucks", "truck", batch, JsonObject.class);

        JsonObject got = elasticSearchService.getDocument("trucks", "truck", id, JsonObject.class);
        assertEquals("MH12AB1234", got.getAsJsonObject("_source").get("number").getAsString());

        elasticSearchService.refreshIndex("trucks");
        assertEquals(3, hits(query("match_all", null, null)));
        // match on "pune" finds both "Pune" and "Pune Camp", while term on "Pune" finds only the
        // exact value.
        assertEquals(2, hits(query("match", "city", "pune")));
        assertEquals(1, hits(query("term", "city", "Pune")));

        // Changes only city on t-2; the get below shows the number field survives.
        elasticSearchService.partialUpdateDocument("trucks", "truck", "t-2", map("city", "Surat"),
                JsonObject.class, false, true);
        JsonObject updated = elasticSearchService.getDocument("trucks", "truck", "t-2", JsonObject.class);
        assertEquals("Surat", updated.getAsJsonObject("_source").get("city").getAsString());
        assertEquals("MH14CD5678", updated.getAsJsonObject("_source").get("number").getAsString());
        // Updating the absent t-9 fails with IOException when the trailing flag is false; with it
        // true the call goes through and, as the counts below show, creates t-9.
        assertThrows(IOException.class, () -> elasticSearchService.partialUpdateDocument("trucks", "truck", "t-9",
                map("city", "Agra"), JsonObject.class, false));
        elasticSearchService.partialUpdateDocument("trucks", "truck", "t-9", map("city", "Agra"),
                JsonObject.class, true);

        // t-2 and t-3 both have city Surat now, so two are deleted; the first truck and t-9 (Agra)
        // remain, which gives two hits after the refresh.
        assertEquals(2, elasticSearchService.deleteDocumentsByQuery("trucks", query("match", "city", "surat"), JsonObject.class)
                .get("deleted").getAsInt());
        elasticSearchService.refreshIndex("trucks");
        assertEquals(2, hits(query("match_all", null, null)));
        // Getting a deleted id fails with IOException.
        assertThrows(IOException.class, () -> elasticSearchService.getDocument("trucks", "truck", "t-3", JsonObject.class));
    }
}
