/*
 * Answers the hello endpoint with a fixed Hello World message and a code field that repeats the
 * HTTP status, 200, which callers read back as a ModelApiResponse.
 */
package eu.briveza.adapt.violationhandler.server.api;

import eu.briveza.adapt.violationhandler.server.model.ModelApiResponse;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;

@Controller
public class HelloApiController implements HelloApi {

	@Override
	public ResponseEntity<ModelApiResponse> hello() {
		ModelApiResponse response = new ModelApiResponse();
		response.setCode(HttpStatus.OK.value());
		response.setMessage("Hello World");
		return new ResponseEntity<ModelApiResponse>(response, HttpStatus.OK);
	}
}
