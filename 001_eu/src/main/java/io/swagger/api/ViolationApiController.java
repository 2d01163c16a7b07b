/*
 * Spring controller that answers the violation endpoints with fixed sample records, choosing the
 * payload by the Accept header of the injected request. A matching branch parses a hard-coded JSON
 * or XML string with the shared ObjectMapper and returns it with status 501. If parsing throws an
 * IOException, the branch logs it and returns an empty 500; when nothing matches, the method
 * returns an empty 501. getAllViolations and getViolationById test for XML before JSON, while the
 * query and report methods offer JSON only.
 */
package io.swagger.api;

import org.springframework.beans.factory.annotation.Autowired;

import io.swagger.annotations.ApiParam;
import org.springframework.stereotype.Controller;
import javax.servlet.http.HttpServletRequest;
import org.springframework.http.HttpStatus;
import java.io.IOException;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import javax.validation.constraints.NotNull;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.http.ResponseEntity;
import javax.validation.Valid;
import eu.briveza.adapt.violationhandler.server.api.ViolationApi;
import eu.briveza.adapt.violationhandler.server.model.Violation;

@Controller
public class ViolationApiController implements ViolationApi {

    /**
     * Used only by the catch blocks, to record parse failures with their stack traces.
     */
    private static Logger log = LoggerFactory.getLogger(ViolationApiController.class);

    /**
     * Shared mapper that turns each sample string into the response object.
     */
    private ObjectMapper objectMapper;

    /**
     * Every handler reads only the Accept header from this request to pick a format.
     */
    private HttpServletRequest request;

    @Autowired
    public ViolationApiController(ObjectMapper objectMapper, HttpServletRequest request) {
        this.objectMapper = objectMapper;
        this.request = request;
    }

    @Override
    public ResponseEntity<List<Violation>> getAllViolations() {
        String accept = request.getHeader("Accept");
        // This is a substring match, so "application/xml;q=0.9", or a list that also names JSON,
        // lands here. A missing header skips both branches.
        if (accept != null && accept.contains("application/xml")) {
            try {
                // Raw List.class gives Jackson no element type, so list entries come back as
                // generic maps rather than Violation objects. Those maps still serialize back to
                // the same field names.
                return new ResponseEntity<List<Violation>>(objectMapper.readValue("<Violation>"+
                "  <id>e1e51e0b-aa96-4fb7-8592-6e2ddd3494eb</id>"+
                "  <serviceId>c3b87252-97cf-4e80-ad53-10e8d1fa8df7</serviceId>"+
                "  <serviceName>Service name</serviceName>"+
                "  <uri>http://api.example.com:8080/v1/nodes</uri>"+
                "  <reportedDate>2013-01-01</reportedDate>"+
                "  <message>Test message</message>"+
                "  <status>N</status>"+
                "  <address>127.0.0.1</address>"+
                "</Violation>", List.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/xml", e);
                // On a parse failure the client receives 500 with no body.
                return new ResponseEntity<List<Violation>>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if (accept != null && accept.contains("application/json")) {
            try {
                // The JSON sample holds two records with different ids but the same serviceId, so
                // the returned list has size 2.
                return new ResponseEntity<List<Violation>>(objectMapper.readValue("[ {"+
                "  \"id\" : \"e1e51e0b-aa96-4fb7-8592-6e2ddd3494eb\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "}, {"+
                "  \"id\" : \"158e0462-9414-4a86-822f-a1dbd3604053\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "} ]", List.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/json", e);
                return new ResponseEntity<List<Violation>>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // Reached when Accept is absent or names neither type, for example "text/plain".
        return new ResponseEntity<List<Violation>>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * The reply does not depend on id. Each branch parses one fixed record, and a non-numeric id
     * fails Integer binding before this body runs.
     */
    @Override
    public ResponseEntity<Violation> getViolationById(@ApiParam(value = "ID of the violation to return",required=true) @PathVariable("id") Integer id) {
        String accept = request.getHeader("Accept");
        if (accept != null && accept.contains("application/xml")) {
            try {
                // Parsed into Violation.class, so unlike the list methods the body is a typed
                // Violation.
                return new ResponseEntity<Violation>(objectMapper.readValue("<Violation>"+
                "  <id>e1e51e0b-aa96-4fb7-8592-6e2ddd3494eb</id>"+
                "  <serviceId>c3b87252-97cf-4e80-ad53-10e8d1fa8df7</serviceId>"+
                "  <serviceName>Service name</serviceName>"+
                "  <uri>http://api.example.com:8080/v1/nodes</uri>"+
                "  <reportedDate>2013-01-01</reportedDate>"+
                "  <message>Test message</message>"+
                "  <status>N</status>"+
                "  <address>127.0.0.1</address>"+
                "</Violation>", Violation.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/xml", e);
                return new ResponseEntity<Violation>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        if (accept != null && accept.contains("application/json")) {
            try {
                return new ResponseEntity<Violation>(objectMapper.readValue("{"+
                "  \"id\" : \"e1e51e0b-aa96-4fb7-8592-6e2ddd3494eb\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "}", Violation.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/json", e);
                return new ResponseEntity<Violation>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // Without a matching Accept type, the client gets an empty 501.
        return new ResponseEntity<Violation>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * Only JSON has a sample here, so an Accept naming just XML falls through to an empty 501.
     * Spring answers 400 before this runs when serviceId is missing.
     */
    @Override
    public ResponseEntity<List<Violation>> getViolationsByServiceId(@NotNull @ApiParam(value = "ID of the service to return",required=true) @Valid @RequestParam(value = "serviceId", required = true) String serviceId) {
        String accept = request.getHeader("Accept");
        // Example: Accept "application/json, application/xml" enters this branch, whereas
        // getAllViolations would take its XML branch for the same header.
        if (accept != null && accept.contains("application/json")) {
            try {
                // The serviceId value does not filter this sample: both records come back whatever
                // is passed.
                return new ResponseEntity<List<Violation>>(objectMapper.readValue("[ {"+
                "  \"id\" : \"e1e51e0b-aa96-4fb7-8592-6e2ddd3494eb\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "}, {"+
                "  \"id\" : \"158e0462-9414-4a86-822f-a1dbd3604053\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "} ]", List.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/json", e);
                return new ResponseEntity<List<Violation>>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // This is also the path for clients that accept only XML.
        return new ResponseEntity<List<Violation>>(HttpStatus.NOT_IMPLEMENTED);
    }

    @Override
    public ResponseEntity<List<Violation>> getViolationsByUri(@NotNull @ApiParam(value = "URI of the violation to return",required=true) @Valid @RequestParam(value = "uri", required = true) String uri) {
        String accept = request.getHeader("Accept");
        if (accept != null && accept.contains("application/json")) {
            try {
                // The uri argument does not select records; the same two-element sample is
                // returned for any value.
                return new ResponseEntity<List<Violation>>(objectMapper.readValue("[ {"+
                "  \"id\" : \"e1e51e0b-aa96-4fb7-8592-6e2ddd3494eb\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "}, {"+
                "  \"id\" : \"158e0462-9414-4a86-822f-a1dbd3604053\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "} ]", List.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/json", e);
                return new ResponseEntity<List<Violation>>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // An Accept header without JSON, including one with only XML, ends here with an empty 501.
        return new ResponseEntity<List<Violation>>(HttpStatus.NOT_IMPLEMENTED);
    }

    @Override
    public ResponseEntity<Violation> reportViolation(@ApiParam(value = "Violation object that needs to be added"  )  @Valid @RequestBody Violation body) {
        String accept = request.getHeader("Accept");
        if (accept != null && accept.contains("application/json")) {
            try {
                // The reply is the fixed sample record, not the submitted body, and it is sent
                // with status 501.
                return new ResponseEntity<Violation>(objectMapper.readValue("{"+
                "  \"id\" : \"e1e51e0b-aa96-4fb7-8592-6e2ddd3494eb\","+
                "  \"serviceId\" : \"c3b87252-97cf-4e80-ad53-10e8d1fa8df7\","+
                "  \"serviceName\" : \"Service name\","+
                "  \"uri\" : \"http://api.example.com:8080/v1/nodes\","+
                "  \"reportedDate\" : \"2013-01-01\","+
                "  \"message\" : \"Test message\","+
                "  \"status\" : \"N\","+
                "  \"address\" : \"127.0.0.1\""+
                "}", Violation.class), HttpStatus.NOT_IMPLEMENTED);
            } catch (IOException e) {
                log.error("Couldn't serialize response for content type application/json", e);
                return new ResponseEntity<Violation>(HttpStatus.INTERNAL_SERVER_ERROR);
            }
        }

        // Without JSON in Accept the report gets an empty 501, whatever body was sent.
        return new ResponseEntity<Violation>(HttpStatus.NOT_IMPLEMENTED);
    }

}
