/*
 * Builds CXF proxy clients from the TestApi and ViolationsApi interfaces with a Jackson provider
 * for JSON. It then runs the calls in a fixed order: hello, two reports, and the lookups that read
 * the reports back. Both factory methods are public so the client test can point them at its own
 * server. Missing arguments fall back to a local address and a local repository URI.
 */
package eu.briveza.violationhandler.client;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import eu.briveza.violationhandler.client.api.TestApi;
import eu.briveza.violationhandler.client.api.ViolationsApi;
import eu.briveza.violationhandler.client.model.Violation;

import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.MediaType;

import org.apache.cxf.jaxrs.client.JAXRSClientFactory;
import org.apache.cxf.jaxrs.client.WebClient;

/**
 * Calls a running violation handler through the client proxies: hello, two reports, and the
 * violations read back by id, by service id, by uri and all.
 * Arguments: the handler's base address and the app description repository's URI.
 */
public class ViolationHandlerExample {

    public static TestApi testApi(String address) {
        return JAXRSClientFactory.create(address, TestApi.class, Collections.singletonList(new JacksonJsonProvider()));
    }

    public static ViolationsApi violationsApi(String address) {
        ViolationsApi api = JAXRSClientFactory.create(address, ViolationsApi.class, Collections.singletonList(new JacksonJsonProvider()));
        // Sets the JSON content type on the proxy's underlying WebClient so reports are posted as
        // application/json, which the client test checks.
        WebClient.client(api).type(MediaType.APPLICATION_JSON);
        return api;
    }

    public static void main(String[] args) {
        String address = args.length > 0 ? args[0] : "http://localhost:8080";
        String appDescUri = args.length > 1 ? args[1] : "file:///tmp/decide-demo/apps.git";

        System.out.println("hello: " + testApi(address).hello());

        ViolationsApi violations = violationsApi(address);
        Violation first = violations.reportViolation(violation("7", appDescUri));
        Violation second = violations.reportViolation(violation("8", appDescUri));
        System.out.println("reported: " + first + ", " + second);

        // The id path parameter is declared as a String, so the Integer id of the first report is
        // converted.
        System.out.println("by id " + first.getId() + ": " + violations.getViolationById(String.valueOf(first.getId())));
        // Reports carry the service id as the string 7, while this lookup takes the number 7 and
        // sends it as the query id=7.
        print("by service id 7", violations.getViolationsByServiceId(7));
        print("by uri " + appDescUri, violations.getViolationsByUri(appDescUri));
        print("all", violations.getAllViolations());
    }

    private static Violation violation(String serviceId, String appDescUri) {
        Violation violation = new Violation();
        violation.setServiceId(serviceId);
        violation.setAppDescUri(appDescUri);
        return violation;
    }

    private static void print(String title, List<Violation> violations) {
        System.out.println(title + ":");
        // Each violation is printed indented on its own line using its toString; an empty list
        // prints only the title.
        violations.forEach(violation -> System.out.println("  " + violation));
    }
}
