package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for Gupshup's FreeSpeech voice call API that GupshupVoiceCallServiceImpl calls:
 * GET /FreeSpeech/incoming.php?userid=&password=&authkey=&mobile=&text=&speed=&repeat=. It checks the account against
 * the user id, password and key it was started with and the mobile number, keeps each accepted call ("mobile: text")
 * and answers as Gupshup does: {"response":{"id":"...","phone":"...","details":"...","status":"success"|"error"}}.
 * Start: java stubs/GupshupStandIn.java PORT USERID PASSWORD KEY
 */
public class GupshupStandIn {

    public final HttpServer server;
    public final List<String> calls = new CopyOnWriteArrayList<>();
    private final String userId;
    private final String password;
    private final String key;

    public GupshupStandIn(int port, String userId, String password, String key) throws IOException {
        this.userId = userId;
        this.password = password;
        this.key = key;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/FreeSpeech/incoming.php", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new GupshupStandIn(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("Gupshup voice call stand-in on http://127.0.0.1:" + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String mobile = query.getOrDefault("mobile", "");
        String status = "error";
        String details;
        String id = "";
        if (!userId.equals(query.get("userid")) || !password.equals(query.get("password"))) {
            details = "Authentication failed";
        } else if (!key.equals(query.get("authkey"))) {
            details = "Invalid authkey";
        } else if (!mobile.matches("(\\+?91)?[6-9]\\d{9}")) {
            details = "Invalid mobile number";
        } else if (query.getOrDefault("text", "").trim().isEmpty()) {
            details = "Empty text";
        } else {
            calls.add(mobile + ": " + query.get("text"));
            id = String.valueOf(calls.size());
            status = "success";
            details = "Call queued";
        }
        byte[] body = ("{\"response\":{\"id\":\"" + id + "\",\"phone\":\"" + mobile.replaceAll("\\D", "")
                + "\",\"details\":\"" + details + "\",\"status\":\"" + status + "\"}}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
