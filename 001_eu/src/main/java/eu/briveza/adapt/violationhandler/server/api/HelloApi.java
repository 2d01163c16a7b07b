/*
 * Declares a GET endpoint at /hello that returns a ModelApiResponse as JSON. Spring routes
 * requests to whichever bean implements this interface, and the Swagger annotations only feed the
 * generated API docs.
 */
package eu.briveza.adapt.violationhandler.server.api;

import eu.briveza.adapt.violationhandler.server.model.ModelApiResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Api(value = "hello", description = "the hello API")
public interface HelloApi {

    @ApiOperation(value = "Test the Hello World API service", nickname = "hello", notes = "Test the Hello World API service", response = ModelApiResponse.class, tags={ "test", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "successful operation", response = ModelApiResponse.class) })
    @RequestMapping(value = "/hello",produces = { "application/json" }, 
        method = RequestMethod.GET)
    ResponseEntity<ModelApiResponse> hello();

}
