/*
 * Spring controller for the hello endpoint that returns a fixed sample response chosen by the
 * request's Accept header. The handler parses a hard-coded XML or JSON string through the injected
 * ObjectMapper and wraps the result with status 501. If parsing throws an IOException, the handler
 * logs it and returns an empty 500. An Accept header naming neither type gets an empty 501.
 */
package io.swagger.api;

import org.springframework.beans.factory.annotation.Autowired;

import org.springframework.stereotype.Controller;
import javax.servlet.http.HttpServletRequest;
import org.springframework.http.HttpStatus;
import java.io.IOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import eu.briveza.adapt.violationhandler.server.api.HelloApi;
import eu.briveza.adapt.violationhandler.server.model.ModelApiResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.http.ResponseEntity;

@Controller
public class HelloApiController implements HelloApi {

    private static Logger log = LoggerFactory.getLogger(HelloApiController.class);

    private ObjectMapper objectMapper;

    /**
     * Injected at construction; the handler reads only its Accept header.
     */
    private HttpServletRequest request;

    @Autowired
    public HelloApiController(ObjectMapper objectMapper, HttpServletRequest request) {
        this.objectMapper = objectMapper;
        this.request = request;
    }

    @Override
    public ResponseEntity<ModelApiResponse> hello() {
        // This is null when the client sends no Accept header, which is why both checks below test
        // for null first.
        String accept = request.getHeader("Accept");
        // This is a substring test, so XML wins whenever it appears anywhere in Accept, even next
        // to JSON, because XML is tested first.
        if (accept != null && accept.contains("application/xml")) {
            try {
                // The status stays 501 even when parsing succeeds, so the sample body reaches the
                // client under a not-implemented code.
                return new ResponseEntity<ModelApiResponse>(objectMapper.readValue("<ModelApiResponse>  <message>MESSAGE</message>  <code>0</code></ModelApiResponse>", ModelApiResponse.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/xml", e);
                return new ResponseEntity<ModelApiResponse>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if (accept != null && accept.contains("application/json")) {
            try {
                return new ResponseEntity<ModelApiResponse>(objectMapper.readValue("{  \"message\" : \"MESSAGE\",  \"code\" : 0}", ModelApiResponse.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/json", e);
                return new ResponseEntity<ModelApiResponse>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        return new ResponseEntity<ModelApiResponse>(HttpStatus.NOT_IMPLEMENTED);
    }

}
