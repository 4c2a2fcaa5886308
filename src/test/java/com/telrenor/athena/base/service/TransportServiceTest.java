package com.telrenor.athena.base.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrenor.athena.base.common.Protocol;
import com.telrenor.athena.base.constants.HeaderConstants;
import com.telrenor.athena.base.constants.LoggerConstants;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.telrenor.athena.base.dto.response.BaseDto;
import com.telrenor.athena.base.exception.TransportErrorCodes;
import com.telrenor.athena.base.exception.TransportException;
import com.telrenor.athena.base.service.config.HttpClientConfig;
import com.telrenor.athena.base.service.impl.ProtostuffSerializationServiceImpl;
import com.telrenor.athena.base.service.impl.TransportServiceImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpStatus;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** The transport service against a local HTTP server that echoes what it receives. */
@SpringJUnitConfig(classes = {TransportServiceImpl.class, HttpClientConfig.class})
@TestPropertySource(properties = "slow.service.read.timeout=300")
class TransportServiceTest {

    private static final ObjectMapper json = new ObjectMapper();
    private static final ParameterizedTypeReference<Map<String, Object>> MAP = new ParameterizedTypeReference<Map<String, Object>>() {
    };
    private static HttpServer server;
    private static String base;

    @Autowired
    private TransportService transportService;

    @Getter @Setter @NoArgsConstructor @AllArgsConstructor
    public static class Order implements BaseDto {
        private String item;
        private int quantity;
    }

    @Getter @Setter @NoArgsConstructor
    public static class Echo extends BaseResponseDTO {
        private String method;
        private String query;
        private String header;
        private String contentType;
        private String body;
        private String total;
        private String span;
    }

    @BeforeAll
    static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            Map<String, String> echo = new LinkedHashMap<>();
            echo.put("method", exchange.getRequestMethod());
            echo.put("query", exchange.getRequestURI().getRawQuery());
            echo.put("header", exchange.getRequestHeaders().getFirst("x-test"));
            echo.put("contentType", exchange.getRequestHeaders().getFirst("Content-Type"));
            echo.put("body", new String(readBody(exchange), StandardCharsets.UTF_8));
            echo.put("span", exchange.getRequestHeaders().getFirst(HeaderConstants.SPAN_ID));
            respond(exchange, 200, "application/json", json.writeValueAsBytes(echo));
        });
        server.createContext("/proto", exchange -> {
            ProtostuffSerializationServiceImpl protostuff = new ProtostuffSerializationServiceImpl();
            try {
                Order order = protostuff.doDeserialize(readBody(exchange), Order.class);
                Echo echo = new Echo();
                echo.setTotal(order.getItem() + " x" + order.getQuantity());
                echo.setContentType(exchange.getRequestHeaders().getFirst("Content-Type"));
                respond(exchange, 200, "application/protostuff", protostuff.doSerialize(Echo.class, echo));
            } catch (Exception e) {
                respond(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/status", exchange -> respond(exchange,
                Integer.parseInt(exchange.getRequestURI().getPath().substring("/status/".length())),
                "application/json", "{\"message\":\"failed\"}".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/slow", exchange -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            respond(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stopServer() {
        server.stop(0);
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> header() {
        return Collections.singletonMap("x-test", "h1");
    }

    @Test
    void getTypedAndRaw() throws Exception {
        Echo echo = transportService.executeGet(base + "/echo", Collections.singletonMap("q", "a b"), header(), Echo.class, "echo");
        assertEquals("GET", echo.getMethod());
        assertEquals("q=a%20b", echo.getQuery());
        assertEquals("h1", echo.getHeader());

        String raw = transportService.executeGet(base + "/echo", Collections.singletonMap("q", "1"), header(), "echo");
        assertEquals("q=1", json.readTree(raw).get("query").asText());
    }

    @Test
    void postJsonAndProtostuff() throws Exception {
        Echo echo = transportService.executePost(base + "/echo", new Order("tyre", 4), header(), Echo.class, "echo");
        assertEquals("POST", echo.getMethod());
        assertTrue(echo.getContentType().startsWith("application/json"));
        assertEquals("tyre", json.readTree(echo.getBody()).get("item").asText());

        Echo proto = transportService.executePost(base + "/proto", new Order("tyre", 4), header(), Echo.class,
                Protocol.PROTOCOL_PROTOSTUFF, "echo");
        assertEquals("tyre x4", proto.getTotal());
        assertEquals("application/protostuff", proto.getContentType());
    }

    @Test
    void putPatchDeleteAndExtraHeaders() throws Exception {
        Echo put = transportService.executePut(base + "/echo", new Order("rim", 2), header(), Echo.class, "echo");
        assertEquals("PUT", put.getMethod());
        assertEquals(2, json.readTree(put.getBody()).get("quantity").asInt());

        Map<String, Object> patch = transportService.executePatchGeneric(base + "/echo", new Order("rim", 3),
                Collections.singletonMap("id", "7"), header(), MAP, "echo");
        assertEquals("PATCH", patch.get("method"));
        assertEquals("id=7", patch.get("query"));

        Echo delete = transportService.executeDelete(base + "/echo", Collections.singletonMap("id", "7"), header(), Echo.class);
        assertEquals("DELETE", delete.getMethod());

        Map<String, Object> created = transportService.executePostGeneric(base + "/status/201", new Order("rim", 1), null,
                null, header(), MAP, Protocol.PROTOCOL_JSON, "echo");
        assertEquals("failed", created.get("message")); // a 201 answer is a success, whatever the /status body says

        Map<String, Object> post = transportService.executePostGeneric(base + "/echo", new Order("rim", 1), null,
                null, header(), MAP, Protocol.PROTOCOL_JSON, "echo");
        assertEquals("h1", post.get("header"));
    }

    @Test
    void tracingIdsGoOutAndCredentialsStayOutOfTheLog() throws Exception {
        Logger logger = (Logger) LoggerFactory.getLogger(TransportServiceImpl.class);
        ListAppender<ILoggingEvent> logged = new ListAppender<>();
        logged.start();
        logger.addAppender(logged);
        logger.setLevel(Level.INFO);
        MDC.put(LoggerConstants.LOGBACK_KEY_SPAN_ID, "5b1f");
        try {
            Echo put = transportService.executePut(base + "/echo", new Order("rim", 2),
                    Collections.singletonMap("Authorization", "Bearer s3cret"), Echo.class, "echo");
            assertEquals("5b1f", put.getSpan());
        } finally {
            MDC.remove(LoggerConstants.LOGBACK_KEY_SPAN_ID);
            logger.setLevel(null);
            logger.detachAppender(logged);
        }
        assertFalse(logged.list.isEmpty());
        assertTrue(logged.list.stream().noneMatch(event -> event.getFormattedMessage().contains("s3cret")));
    }

    @Test
    void multipartUpload() throws Exception {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("note", "first load");
        form.add("document", new MockMultipartFile("document", "pod.txt", "text/plain", "proof of delivery".getBytes()));
        Map<String, Object> echo = transportService.executePost(base + "/echo", null, header(), form, MAP, "echo");
        String body = (String) echo.get("body");
        assertTrue(((String) echo.get("contentType")).startsWith("multipart/form-data"));
        assertTrue(body.contains("name=\"document\"; filename=\"pod.txt\"") && body.contains("proof of delivery"), body);
        assertTrue(body.contains("name=\"note\"") && body.contains("first load"), body);
    }

    @Test
    void errorStatusesReachTheCaller() {
        TransportException notFound = assertThrows(TransportException.class,
                () -> transportService.executeGet(base + "/status/404", null, null, Echo.class, "echo"));
        assertEquals(HttpStatus.NOT_FOUND, notFound.getHttpStatus());
        assertEquals(TransportErrorCodes.HTTP_CLIENT_ERROR_EXCEPTION, notFound.getTransportErrorCodes());

        TransportException serverError = assertThrows(TransportException.class,
                () -> transportService.executeGetGeneric(MAP, base + "/status/500", null, null, "echo"));
        assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, serverError.getHttpStatus());
        assertEquals(TransportErrorCodes.HTTP_SERVER_ERROR_EXCEPTION, serverError.getTransportErrorCodes());

        TransportException noUrl = assertThrows(TransportException.class,
                () -> transportService.executeGet("", null, null, Echo.class, "echo"));
        assertEquals(TransportErrorCodes.URL_MISSING, noUrl.getTransportErrorCodes());
    }

    /** GeneralTransportService's methods of the same erasure mean other things (headers, names): it is not offered. */
    @Test
    void transportServiceIsNoGeneralTransportService() {
        assertFalse(transportService instanceof GeneralTransportService);
    }

    @Test
    void registeredServiceSettingsApplyUnderItsInitialsAndItsUrl() throws Exception {
        String url = base + "/slow";
        transportService.registerService(url, "slow.service");
        // slow.service.read.timeout=300 against a 1.5 s answer: both kinds of caller time out
        TransportException byInitials = assertThrows(TransportException.class,
                () -> transportService.executeGet(url, null, null, "slow.service"));
        assertTrue(byInitials.getCause().getCause() instanceof SocketTimeoutException, byInitials.toString());
        TransportException byUrl = assertThrows(TransportException.class,
                () -> transportService.executeGet(url, null, null, url));
        assertTrue(byUrl.getCause().getCause() instanceof SocketTimeoutException, byUrl.toString());
        // an unregistered service keeps the default timeout
        assertEquals("{}", transportService.executeGet(url, null, null, "other.service"));
    }
}
