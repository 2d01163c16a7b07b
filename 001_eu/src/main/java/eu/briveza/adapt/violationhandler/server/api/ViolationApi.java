/*
 * Declares the REST contract for violations: list all of them, fetch one by numeric id, filter by
 * microservice id or by application description URI, and report a new one by POST. Spring MVC
 * binds the path, query and body values described here onto the implementing controller's
 * arguments. The Swagger annotations describe the same contract for the generated docs, and every
 * endpoint answers with JSON.
 */
package eu.briveza.adapt.violationhandler.server.api;

import eu.briveza.adapt.violationhandler.server.model.Violation;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Api(value = "violation", description = "the violation API")
public interface ViolationApi {

    @ApiOperation(value = "Get all the violations that exist in the handler", nickname = "getAllViolations", notes = "Get all the violations that exist in the handler", response = Violation.class, responseContainer = "List", tags={ "violations", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "successful operation", response = Violation.class, responseContainer = "List") })
    @RequestMapping(value = "/violation/getAllViolations",produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Violation>> getAllViolations();


    @ApiOperation(value = "Get violation from id", nickname = "getViolationById", notes = "Get violation from id", response = Violation.class, tags={ "violations", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "successful operation", response = Violation.class), @ApiResponse(code = 400, message = "Invalid agent_id value") })
    @RequestMapping(value = "/violation/{violationId}",produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<Violation> getViolationById(@ApiParam(value = "Id of the violation",required=true) @PathVariable("violationId") Integer violationId);


    @ApiOperation(value = "Get all violations for given service ID", nickname = "getViolationsByServiceId", notes = "Get all violations for given service ID", response = Violation.class, responseContainer = "List", tags={ "violations", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "successful operation", response = Violation.class, responseContainer = "List") })
    @RequestMapping(value = "/violation/getViolationsByServiceId",produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Violation>> getViolationsByServiceId(@NotNull @ApiParam(value = "Id of the microservice affected by the violation", required = true)  @Valid @RequestParam(value = "id", required = true) String serviceId);


    @ApiOperation(value = "Get all violations for given application description URI", nickname = "getViolationsByUri", notes = "Get all violations for given application description URI", response = Violation.class, responseContainer = "List", tags={ "violations", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "successful operation", response = Violation.class, responseContainer = "List") })
    @RequestMapping(value = "/violation/getViolationsByUri",produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<List<Violation>> getViolationsByUri(@NotNull @ApiParam(value = "URI of the application description repository", required = true)  @Valid @RequestParam(value = "uri", required = true) String uri);


    @ApiOperation(value = "Report a new violation", nickname = "reportViolation", notes = "Report a new violation in the system", response = Violation.class, tags={ "violations", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "successful operation", response = Violation.class) })
    @RequestMapping(value = "/violation",produces = { "application/json" }, 
        method = RequestMethod.POST)
    ResponseEntity<Violation> reportViolation(@ApiParam(value = "Violation that wants to be reported" ,required=true )  @Valid @RequestBody Violation violation);

}
