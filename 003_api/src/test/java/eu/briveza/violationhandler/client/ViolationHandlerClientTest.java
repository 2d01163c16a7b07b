/*
 * Tests the client proxies against a small JDK HttpServer started fresh on a free port before each
 * test. Its single handler records the latest exchange and request body, then replies 200 with
 * whatever JSON the test placed in answer. Each test therefore sets answer first, makes one call,
 * and then checks both the request the proxy sent and how the reply was decoded.
 */
package eu.briveza.violationhandler.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import eu.briveza.violationhandler.client.api.ViolationsApi;
import eu.briveza.violationhandler.client.model.ModelApiResponse;
import eu.briveza.violationhandler.client.model.Violation;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ViolationHandlerClientTest {

    /**
     * Canned violation with id 3 and service id 7; assertViolation checks exactly these values.
     */
    static final String VIOLATION = "{\"id\": 3, \"serviceId\": \"7\", \"appDescUri\": \"file:///apps.git\"}";

    HttpServer server;
    String address;
    /**
     * Must be set before the call, because the handler reads it while answering.
     */
    String answer;
    HttpExchange request;
    String requestBody;

    @BeforeEach
    void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Kept so the test can inspect the method, URI and headers after the call returns.
            request = exchange;
            // Read before replying so the exact JSON the proxy sent can be compared afterwards.
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the exact byte count of the UTF-8 body, so the reply is sent with a
            // fixed length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        address = "http://localhost:" + server.getAddress().getPort();
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    void assertSent(String method, String path, String query) {
        assertEquals(method, request.getRequestMethod());
        assertEquals(path, request.getRequestURI().getPath());
        // getQuery returns null when there is no query string, which is what the tests pass for
        // calls without one.
        assertEquals(query, request.getRequestURI().getQuery());
    }

    static void assertViolation(Violation violation) {
        assertEquals(3, violation.getId());
        assertEquals("7", violation.getServiceId());
        assertEquals("file:///apps.git", violation.getAppDescUri());
    }

    @Test
    void helloGetsAnApiResponse() {
        answer = "{\"code\": 200, \"message\": \"Hello World\"}";
        ModelApiResponse response = ViolationHandlerExample.testApi(address).hello();
        // Hello is expected as a GET on /hello with no query.
        assertSent("GET", "/hello", null);
        assertEquals(200, response.getCode());
        assertEquals("Hello World", response.getMessage());
    }

    @Test
    void reportViolationPostsItAsJson() {
        answer = VIOLATION;
        Violation violation = new Violation();
        violation.setServiceId("7");
        violation.setAppDescUri("file:///apps.git");
        assertViolation(ViolationHandlerExample.violationsApi(address).reportViolation(violation));
        assertSent("POST", "/violation", null);
        assertEquals("application/json", request.getRequestHeaders().getFirst("Content-Type"));
        // The exact JSON is compared as a string, including id sent as an explicit null.
        assertEquals("{\"id\":null,\"serviceId\":\"7\",\"appDescUri\":\"file:///apps.git\"}", requestBody);
    }

    @Test
    void getAllViolationsReadsTheList() {
        answer = "[" + VIOLATION + "]";
        List<Violation> violations = ViolationHandlerExample.violationsApi(address).getAllViolations();
        assertSent("GET", "/violation/getAllViolations", null);
        assertViolation(violations.get(0));
    }

    @Test
    void getViolationByIdPutsTheIdInThePath() {
        answer = VIOLATION;
        assertViolation(ViolationHandlerExample.violationsApi(address).getViolationById("3"));
        // The id given as the string 3 must appear as the last path segment.
        assertSent("GET", "/violation/3", null);
    }

    @Test
    void getViolationsByServiceIdSendsTheIdQuery() {
        answer = "[" + VIOLATION + "]";
        List<Violation> violations = ViolationHandlerExample.violationsApi(address).getViolationsByServiceId(7);
        // The int argument 7 must arrive as the query id=7.
        assertSent("GET", "/violation/getViolationsByServiceId", "id=7");
        assertViolation(violations.get(0));
    }

    @Test
    void getViolationsByUriSendsTheUriQuery() {
        answer = "[" + VIOLATION + "]";
        ViolationsApi api = ViolationHandlerExample.violationsApi(address);
        List<Violation> violations = api.getViolationsByUri("file:///apps.git");
        // getQuery returns the decoded query, so the URI is compared in readable form whatever
        // encoding the client applied.
        assertSent("GET", "/violation/getViolationsByUri", "uri=file:///apps.git");
        assertViolation(violations.get(0));
    }
}
