package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

/**
 * Stands in for TrueCaller's sign-in (TrueCallerAuthorizationServiceImpl): GET /v1/key serves the public key of the
 * RSA private key it is given, in TrueCaller's format [{"keyType":"RSA","key":"<Base64 X.509>"}]; POST /v1/sign signs
 * the profile JSON it receives as TrueCaller signs one for an app: {"payload":"<Base64 profile>","signature":
 * "<Base64 SHA512withRSA over the payload>","signatureAlgorithm":"SHA512withRSA"}.
 * Start: java stubs/TrueCallerStandIn.java PORT [PKCS8_DER_KEY_FILE] (without a file it makes a key pair and prints
 * its public key).
 */
public class TrueCallerStandIn {

    public final HttpServer server;
    public final String publicKey;
    /** How many times the public keys were fetched. */
    public final java.util.concurrent.atomic.AtomicInteger keyRequests = new java.util.concurrent.atomic.AtomicInteger();
    private final PrivateKey privateKey;

    public TrueCallerStandIn(int port, PrivateKey privateKey) throws IOException, GeneralSecurityException {
        this.privateKey = privateKey;
        RSAPrivateCrtKey rsa = (RSAPrivateCrtKey) privateKey;
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(rsa.getModulus(), rsa.getPublicExponent()));
        publicKey = Base64.getEncoder().encodeToString(key.getEncoded());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/key", exchange -> {
            keyRequests.incrementAndGet();
            respond(exchange, 200, "[{\"keyType\":\"RSA\",\"key\":\"" + publicKey + "\"}]");
        });
        server.createContext("/v1/sign", this::sign);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        PrivateKey key = args.length > 1
                ? KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(args[1]))))
                : KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        TrueCallerStandIn standIn = new TrueCallerStandIn(Integer.parseInt(args[0]), key);
        System.out.println("TrueCaller stand-in on http://127.0.0.1:" + args[0] + "/v1/key, public key " + standIn.publicKey);
    }

    private void sign(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream profile = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            profile.write(buffer, 0, n);
        }
        String payload = Base64.getEncoder().encodeToString(profile.toByteArray());
        try {
            Signature signature = Signature.getInstance("SHA512withRSA");
            signature.initSign(privateKey);
            signature.update(payload.getBytes(StandardCharsets.UTF_8));
            respond(exchange, 200, "{\"payload\":\"" + payload + "\",\"signature\":\""
                    + Base64.getEncoder().encodeToString(signature.sign()) + "\",\"signatureAlgorithm\":\"SHA512withRSA\"}");
        } catch (GeneralSecurityException e) {
            respond(exchange, 500, "{\"message\":\"" + e.getMessage() + "\"}");
        }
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
