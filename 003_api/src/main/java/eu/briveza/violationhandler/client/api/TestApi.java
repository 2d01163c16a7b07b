/*
 * Declares a single JAX-RS GET resource at /hello that returns a ModelApiResponse, with Swagger
 * annotations documenting it.
 */
package eu.briveza.violationhandler.client.api;

import eu.briveza.violationhandler.client.model.ModelApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/")
@Api(value = "/", description = "")
public interface TestApi {

    @GET
    @Path("/hello")
    @Produces({ "application/xml", "application/json" })
    @ApiOperation(value = "Test the Hello World API service", notes = "", tags={  })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "successful operation", response = ModelApiResponse.class)
    })
    public ModelApiResponse hello();
}
