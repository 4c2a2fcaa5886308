package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the refer-and-earn REST service that RestReferAndEarnClientServiceImpl calls. It keeps users by phone
 * number, gives each user a referral code on joining and credits the referrer EARNING_PER_REFERRAL for every user who
 * joins with that code. POST joined {"name","phoneNumber","referCode"}; GET validCode?code=, getEarnings?phoneNumber=,
 * getCode?phoneNumber=, userExists?phoneNumber= (any base path, e.g. http://127.0.0.1:PORT/referandearn).
 * Start: java stubs/ReferAndEarnStandIn.java PORT
 */
public class ReferAndEarnStandIn {

    static final int EARNING_PER_REFERRAL = 50;
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|null)");

    public final HttpServer server;
    private final Map<String, String> codeByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> phoneByCode = new ConcurrentHashMap<>();
    private final Map<String, Integer> earningByPhone = new ConcurrentHashMap<>();
    private final AtomicInteger joined = new AtomicInteger();

    public ReferAndEarnStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new ReferAndEarnStandIn(Integer.parseInt(args[0]));
        System.out.println("refer-and-earn stand-in on http://127.0.0.1:" + args[0] + "/referandearn");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String phone = query.get("phoneNumber");
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "joined":
                Map<String, String> user = fields(read(exchange));
                phone = user.get("phoneNumber");
                if (phone == null || codeByPhone.containsKey(phone)) {
                    respond(exchange, 409, "{\"code\":409,\"message\":\"user exists or has no phone number\"}");
                    return;
                }
                String name = user.getOrDefault("name", "").replaceAll("[^A-Za-z]", "").toUpperCase();
                String code = name.substring(0, Math.min(4, name.length())) + joined.incrementAndGet();
                codeByPhone.put(phone, code);
                phoneByCode.put(code, phone);
                String referrer = user.get("referCode") == null ? null : phoneByCode.get(user.get("referCode"));
                if (referrer != null) {
                    earningByPhone.merge(referrer, EARNING_PER_REFERRAL, Integer::sum);
                }
                respond(exchange, 200, "{\"code\":200,\"message\":\"joined" + (referrer != null ? " by referral" : "")
                        + "\",\"referralCode\":\"" + code + "\"}");
                return;
            case "validCode":
                respond(exchange, 200, "{\"found\":" + phoneByCode.containsKey(String.valueOf(query.get("code"))) + "}");
                return;
            case "getEarnings":
                respond(exchange, 200, "{\"earning\":" + earningByPhone.getOrDefault(String.valueOf(phone), 0) + "}");
                return;
            case "getCode":
                String referralCode = codeByPhone.get(String.valueOf(phone));
                respond(exchange, referralCode == null ? 404 : 200, referralCode == null
                        ? "{\"code\":404,\"message\":\"no such user\"}" : "{\"referralCode\":\"" + referralCode + "\"}");
                return;
            case "userExists":
                respond(exchange, 200, "{\"flag\":" + codeByPhone.containsKey(String.valueOf(phone)) + "}");
                return;
            default:
                respond(exchange, 404, "{\"code\":404,\"message\":\"unknown path " + path + "\"}");
        }
    }

    private static Map<String, String> fields(String json) {
        Map<String, String> fields = new HashMap<>();
        Matcher matcher = FIELD.matcher(json);
        while (matcher.find()) {
            fields.put(matcher.group(1), matcher.group(2));
        }
        return fields;
    }

    private static String read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
