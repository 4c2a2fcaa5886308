package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the serverless event token service (ServerlessEventServiceImpl): GET PATH/SERVICECODE?topic_code=&key=
 * with Basic auth SERVICECODE:AUTHKEY. It checks the credentials against the service codes and auth keys it was given
 * and issues a fresh token for the key, valid for an hour, and keeps it (issued):
 * {"code":200,"status":"success","message":"...","token":{"service_token","service_key","expire_time"}};
 * a failed check answers {"code":401 or 400,"status":"error","message":"..."}.
 * Start: java stubs/ServerlessTokenStandIn.java PORT SERVICECODE:AUTHKEY...
 */
public class ServerlessTokenStandIn {

    public final HttpServer server;
    public final Map<String, String> issued = new ConcurrentHashMap<>();
    private final Map<String, String> authKeys = new HashMap<>();

    public ServerlessTokenStandIn(int port, String... serviceCodeAuthKeys) throws IOException {
        for (String pair : serviceCodeAuthKeys) {
            authKeys.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new ServerlessTokenStandIn(Integer.parseInt(args[0]), java.util.Arrays.copyOfRange(args, 1, args.length));
        System.out.println("serverless token stand-in on http://127.0.0.1:" + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String serviceCode = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String credentials = authorization == null || !authorization.startsWith("Basic ") ? ""
                : new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        String json;
        if (!authKeys.containsKey(serviceCode) || !credentials.equals(serviceCode + ":" + authKeys.get(serviceCode))) {
            json = "{\"code\":401,\"status\":\"error\",\"message\":\"invalid service code or auth key\"}";
        } else if (isEmpty(query.get("topic_code")) || isEmpty(query.get("key"))) {
            json = "{\"code\":400,\"status\":\"error\",\"message\":\"topic_code and key are required\"}";
        } else {
            String token = UUID.randomUUID().toString();
            String expireTime = Instant.now().plusSeconds(3600).toString();
            issued.put(token, serviceCode + "/" + query.get("topic_code") + "/" + query.get("key") + " until " + expireTime);
            json = "{\"code\":200,\"status\":\"success\",\"message\":\"token issued\",\"token\":{\"service_token\":\""
                    + token + "\",\"service_key\":\"" + query.get("key") + "\",\"expire_time\":\"" + expireTime + "\"}}";
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
