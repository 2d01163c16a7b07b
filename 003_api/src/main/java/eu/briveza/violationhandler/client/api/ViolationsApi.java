/*
 * Declares the JAX-RS resource contract for violations: three GET lookups that return lists, one
 * GET that returns a single Violation by id, and a POST that submits one. All paths sit under
 * /violation relative to the class-level root. Each method produces XML or JSON, chosen by the
 * request's Accept header. The Swagger annotations only document the responses and do not affect
 * dispatch.
 */
package eu.briveza.violationhandler.client.api;

import eu.briveza.violationhandler.client.model.Violation;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/")
@Api(value = "/", description = "")
public interface ViolationsApi {

    @GET
    @Path("/violation/getAllViolations")
    @Produces({ "application/xml", "application/json" })
    @ApiOperation(value = "Get all the violations that exist in the handler", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Violation.class, responseContainer = "array")
    })
    public List<Violation> getAllViolations();
    /**
     * The template also matches /violation/getAllViolations and the other literal paths. JAX-RS
     * prefers the route with more literal characters, so only other segments reach this method as
     * an id.
     */
    @GET
    @Path("/violation/{violationId}")
    @Produces({ "application/xml", "application/json" })
    @ApiOperation(value = "Get violation from id", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Violation.class),
        
        @ApiResponse(code = 400, message = "Invalid agent_id value", response = void.class) })
    public Violation getViolationById(@PathParam("violationId") String violationId);
    /**
     * Integer rather than int lets a request without the id query parameter arrive as null instead
     * of defaulting to 0.
     */
    @GET
    @Path("/violation/getViolationsByServiceId")
    @Produces({ "application/xml", "application/json" })
    @ApiOperation(value = "Get all violations for given application description URI", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Violation.class, responseContainer = "array")
    })
    public List<Violation> getViolationsByServiceId(@QueryParam("id")Integer id);
    @GET
    @Path("/violation/getViolationsByUri")
    @Produces({ "application/xml", "application/json" })
    @ApiOperation(value = "Get all violations for given application description URI", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Violation.class, responseContainer = "array")
    })
    public List<Violation> getViolationsByUri(@QueryParam("uri")String uri);
    @POST
    @Path("/violation")
    @Produces({ "application/xml", "application/json" })
    @ApiOperation(value = "Report a new violation", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = Violation.class)
    })
    public Violation reportViolation(Violation body);
}
