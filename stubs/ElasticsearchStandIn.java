package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for Elasticsearch 6 as ElasticSearchServiceImpl uses it (its client is fixed to https on port 443). It
 * serves TLS with a PKCS12 key store it makes with the JDK's keytool (CN=localhost, SAN localhost and 127.0.0.1;
 * password "changeit"), which the client JVM must trust, and keeps the documents of each index in memory; searches see
 * what the last refresh (or a write with refresh=wait_for) made visible, as in Elasticsearch.
 * POST /i/t (add), POST|PUT /i/t/id (add or replace), GET|DELETE /i/t/id, POST /i/t/id/_update (doc, doc_as_upsert),
 * POST /i/t/_bulk (index actions), POST /i/_search and /i/_delete_by_query (match_all, term, match), POST /i/_refresh.
 * Start (as root): java stubs/ElasticsearchStandIn.java 443 [KEYSTORE_FILE]
 */
public class ElasticsearchStandIn {

    public static final char[] PASSWORD = "changeit".toCharArray();

    static final class Doc {
        final String type;
        final long version;
        final Map<String, Object> source;

        Doc(String type, long version, Map<String, Object> source) {
            this.type = type;
            this.version = version;
            this.source = source;
        }
    }

    public final HttpsServer server;
    private final Map<String, Map<String, Doc>> live = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Doc>> visible = new ConcurrentHashMap<>();

    public ElasticsearchStandIn(int port, File keyStoreFile) throws Exception {
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(loadKeyStore(keyStoreFile), PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        File keyStore = args.length > 1 ? new File(args[1]) : makeKeyStore(File.createTempFile("es-standin", ".p12"));
        new ElasticsearchStandIn(Integer.parseInt(args[0]), keyStore);
        System.out.println("Elasticsearch stand-in on https://127.0.0.1:" + args[0] + "; trust it with"
                + " -Djavax.net.ssl.trustStore=" + keyStore + " -Djavax.net.ssl.trustStorePassword=changeit");
    }

    /** Makes a key store (key pair and self-signed certificate for localhost and 127.0.0.1) with the JDK's keytool. */
    public static File makeKeyStore(File file) throws IOException, InterruptedException {
        file.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", file.getPath(),
                "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed to make " + file);
        }
        return file;
    }

    /** A TLS context that trusts the key store's certificate, for clients of the stand-in. */
    public static SSLContext trusting(File keyStoreFile) throws Exception {
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(loadKeyStore(keyStoreFile));
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trustManagers.getTrustManagers(), null);
        return tls;
    }

    private static KeyStore loadKeyStore(File file) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keyStore.load(in, PASSWORD);
        }
        return keyStore;
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        List<String> path = new ArrayList<>();
        for (String part : exchange.getRequestURI().getPath().split("/")) {
            if (!part.isEmpty()) {
                path.add(part);
            }
        }
        String method = exchange.getRequestMethod();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String body = read(exchange.getRequestBody());
        String index = path.isEmpty() ? "" : path.get(0);
        String last = path.isEmpty() ? "" : path.get(path.size() - 1);
        // Any request creates an empty index on first use. A GET or search on an index never
        // written gives found:false or empty hits, where Elasticsearch answers 404
        // index_not_found_exception.
        Map<String, Doc> docs = live.computeIfAbsent(index, i -> new ConcurrentHashMap<>());
        Object answer;
        int status = 200;
        synchronized (this) {
            try {
                if (path.size() == 2 && last.equals("_refresh")) {
                    refresh(index);
                    answer = json("_shards", json("total", 1, "successful", 1, "failed", 0));
                } else if (path.size() == 2 && (last.equals("_search") || last.equals("_delete_by_query"))) {
                    Object queryJson = body.trim().isEmpty() ? null : ((Map<String, Object>) parse(body)).get("query");
                    List<Object> hits = new ArrayList<>();
                    // Every matching document is returned with score 1.0. The body's from and size
                    // are ignored, whereas Elasticsearch returns at most 10 hits by default.
                    for (Map.Entry<String, Doc> doc : visible.getOrDefault(index, Collections.emptyMap()).entrySet()) {
                        if (matches((Map<String, Object>) queryJson, doc.getValue().source)) {
                            hits.add(json("_index", index, "_type", doc.getValue().type, "_id", doc.getKey(), "_score", 1.0,
                                    "_source", doc.getValue().source));
                            if (last.equals("_delete_by_query")) {
                                docs.remove(doc.getKey());
                            }
                        }
                    }
                    if (last.equals("_delete_by_query")) {
                        refreshIfAsked(index, query);
                        answer = json("took", 1, "timed_out", false, "total", hits.size(), "deleted", hits.size(), "failures", Collections.emptyList());
                    } else {
                        answer = json("took", 1, "timed_out", false, "hits", json("total", hits.size(), "max_score", hits.isEmpty() ? null : 1.0, "hits", hits));
                    }
                } else if (path.size() == 3 && last.equals("_bulk")) {
                    List<Object> items = new ArrayList<>();
                    String[] lines = body.split("\n");
                    for (int i = 0; i + 1 < lines.length; i += 2) {
                        // Only index actions are read, two lines at a time. An action line of
                        // another kind gets an auto id and its next line is stored as a document,
                        // unlike Elasticsearch, which also serves create, update and delete.
                        Map<String, Object> action = (Map<String, Object>) ((Map<String, Object>) parse(lines[i])).get("index");
                        Object id = action == null ? null : action.get("_id");
                        items.add(json("index", put(index, path.get(1), id == null ? null : id.toString(), (Map<String, Object>) parse(lines[i + 1]))));
                    }
                    refreshIfAsked(index, query);
                    answer = json("took", 1, "errors", false, "items", items);
                } else if (path.size() == 2 && method.equals("POST") || path.size() == 3 && (method.equals("POST") || method.equals("PUT"))) {
                    answer = put(index, path.get(1), path.size() == 3 ? last : null, (Map<String, Object>) parse(body));
                    status = (Integer) ((Map<String, Object>) answer).get("status");
                    refreshIfAsked(index, query);
                } else if (path.size() == 3 && method.equals("GET")) {
                    Doc doc = docs.get(last);
                    answer = doc == null ? json("_index", index, "_type", path.get(1), "_id", last, "found", false)
                            : json("_index", index, "_type", doc.type, "_id", last, "_version", doc.version, "found", true, "_source", doc.source);
                    status = doc == null ? 404 : 200;
                } else if (path.size() == 3 && method.equals("DELETE")) {
                    Doc doc = docs.remove(last);
                    refreshIfAsked(index, query);
                    answer = json("_index", index, "_type", path.get(1), "_id", last, "result", doc == null ? "not_found" : "deleted");
                    status = doc == null ? 404 : 200;
                } else if (path.size() == 4 && last.equals("_update") && method.equals("POST")) {
                    Map<String, Object> update = (Map<String, Object>) parse(body);
                    Doc doc = docs.get(path.get(2));
                    if (doc == null && !Boolean.TRUE.equals(update.get("doc_as_upsert"))) {
                        status = 404;
                        answer = json("error", json("type", "document_missing_exception", "reason", "[" + path.get(1) + "][" + path.get(2)
                                + "]: document missing"), "status", 404);
                    } else {
                        Map<String, Object> source = doc == null ? new LinkedHashMap<>() : new LinkedHashMap<>(doc.source);
                        merge(source, (Map<String, Object>) update.get("doc"));
                        docs.put(path.get(2), new Doc(path.get(1), doc == null ? 1 : doc.version + 1, source));
                        refreshIfAsked(index, query);
                        answer = json("_index", index, "_type", path.get(1), "_id", path.get(2), "result", doc == null ? "created" : "updated");
                    }
                } else {
                    status = 400;
                    answer = json("error", json("type", "illegal_argument_exception", "reason", method + " " + path + " is not served here"), "status", 400);
                }
            } catch (RuntimeException e) {
                status = 400;
                answer = json("error", json("type", "parsing_exception", "reason", String.valueOf(e.getMessage())), "status", 400);
            }
        }
        byte[] bytes = write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> put(String index, String type, String id, Map<String, Object> source) {
        Map<String, Doc> docs = live.computeIfAbsent(index, i -> new ConcurrentHashMap<>());
        String docId = id != null ? id : UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        Doc old = docs.get(docId);
        docs.put(docId, new Doc(type, old == null ? 1 : old.version + 1, source));
        return json("_index", index, "_type", type, "_id", docId, "_version", old == null ? 1 : old.version + 1,
                "result", old == null ? "created" : "updated", "status", old == null ? 201 : 200);
    }

    private void refresh(String index) {
        visible.put(index, new LinkedHashMap<>(live.computeIfAbsent(index, i -> new ConcurrentHashMap<>())));
    }

    private void refreshIfAsked(String index, String query) {
        // Only refresh=wait_for publishes writes to searches. refresh=true is not acted on, and
        // nothing refreshes on a timer, unlike Elasticsearch, which refreshes on its own each
        // second by default.
        if (query.contains("refresh=wait_for")) {
            refresh(index);
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean matches(Map<String, Object> query, Map<String, Object> source) {
        if (query == null || query.containsKey("match_all")) {
            return true;
        }
        boolean term = query.containsKey("term");
        Map<String, Object> clause = (Map<String, Object>) (term ? query.get("term") : query.get("match"));
        if (clause == null || clause.size() != 1) {
            throw new IllegalArgumentException("only match_all, term and match queries are served: " + query);
        }
        Map.Entry<String, Object> field = clause.entrySet().iterator().next();
        Object wanted = field.getValue() instanceof Map
                ? ((Map<String, Object>) field.getValue()).get(term ? "value" : "query") : field.getValue();
        Object value = source.get(field.getKey());
        if (value == null || wanted == null) {
            return false;
        }
        // Compares the whole stored value as JSON text. Elasticsearch matches a term against the
        // indexed tokens, so on a text field a term query for "Red Truck" finds nothing there but
        // matches here.
        if (term) {
            return write(value).equals(write(wanted));
        }
        // Splits on \W+, which treats any non-ASCII letter as a separator, and matches if any
        // query word appears. Elasticsearch's standard analyzer follows Unicode word rules
        // instead.
        Collection<String> words = Arrays.asList(value.toString().toLowerCase().split("\\W+"));
        for (String word : wanted.toString().toLowerCase().split("\\W+")) {
            if (!word.isEmpty() && words.contains(word)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, Map<String, Object> changes) {
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            Object old = target.get(change.getKey());
            if (old instanceof Map && change.getValue() instanceof Map) {
                Map<String, Object> nested = new LinkedHashMap<>((Map<String, Object>) old);
                merge(nested, (Map<String, Object>) change.getValue());
                target.put(change.getKey(), nested);
            } else {
                target.put(change.getKey(), change.getValue());
            }
        }
    }

    private static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    // --- a small JSON reader and writer ---

    static Object parse(String text) {
        int[] at = {0};
        return parse(text, at);
    }

    private static Object parse(String s, int[] at) {
        skipSpace(s, at);
        char c = s.charAt(at[0]);
        if (c == '{' || c == '[') {
            boolean object = c == '{';
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            at[0]++;
            skipSpace(s, at);
            while (s.charAt(at[0]) != (object ? '}' : ']')) {
                if (object) {
                    String key = (String) parse(s, at);
                    skipSpace(s, at);
                    at[0]++; // ':'
                    map.put(key, parse(s, at));
                } else {
                    list.add(parse(s, at));
                }
                skipSpace(s, at);
                if (s.charAt(at[0]) == ',') {
                    at[0]++;
                    skipSpace(s, at);
                }
            }
            at[0]++;
            return object ? map : list;
        }
        if (c == '"') {
            StringBuilder string = new StringBuilder();
            for (at[0]++; (c = s.charAt(at[0]++)) != '"'; ) {
                if (c == '\\') {
                    c = s.charAt(at[0]++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16);
                        at[0] += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                string.append(c);
            }
            return string.toString();
        }
        int start = at[0];
        while (at[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(at[0])) < 0) {
            at[0]++;
        }
        String literal = s.substring(start, at[0]);
        if (literal.equals("null")) {
            return null;
        }
        if (literal.equals("true") || literal.equals("false")) {
            return Boolean.valueOf(literal);
        }
        return literal.matches("-?\\d+") ? (Object) Long.valueOf(literal) : (Object) Double.valueOf(literal);
    }

    private static void skipSpace(String s, int[] at) {
        while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) {
            at[0]++;
        }
    }

    static String write(Object value) {
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(write(entry.getKey().toString())).append(':').append(write(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof Collection) {
            StringBuilder out = new StringBuilder("[");
            for (Object item : (Collection<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(write(item));
            }
            return out.append(']').toString();
        }
        if (value instanceof String) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return out.append('"').toString();
        }
        return String.valueOf(value);
    }
}
