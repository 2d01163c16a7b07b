/*
 * JAX-RS resource under /api that maps six HTTP calls on alerts and applications onto one
 * ApiApiService taken from its factory. The request's SecurityContext is passed along unchanged.
 * The resource holds no logic of its own: each method returns whatever Response the service
 * builds. Reads and updates address an application by its descriptor URI in the appdescuri query
 * parameter, while delete addresses it by id in the path.
 */
package eu.briveza.adapt.monitoring.server.api;

import eu.briveza.adapt.monitoring.server.api.factories.ApiApiServiceFactory;
import eu.briveza.adapt.monitoring.server.model.Alert;
import eu.briveza.adapt.monitoring.server.model.Application;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

/**
 * Hands each HTTP call to the shared ApiApiService.
 */
@Path("/api")
@Produces({ "application/json" })
public class ApiApi {
    // Jersey creates a new resource per request by default, so this factory lookup runs on every
    // call.
    private final ApiApiService delegate = ApiApiServiceFactory.getApiApi();

    @POST
    @Path("/alert")
    @Consumes({ "application/json" })
    public Response createAlertUsingPOST(Alert body, @Context SecurityContext securityContext) throws NotFoundException {
        return delegate.createAlertUsingPOST(body, securityContext);
    }

    @POST
    @Path("/application")
    @Consumes({ "application/json" })
    public Response createApplicationUsingPOST(Application appdesc, @Context SecurityContext securityContext) throws NotFoundException {
        return delegate.createApplicationUsingPOST(appdesc, securityContext);
    }

    @DELETE
    @Path("/application/{appdescinstanceid}")
    public Response deleteApplicationUsingDELETE(@PathParam("appdescinstanceid") String appdescinstanceid, @Context SecurityContext securityContext) throws NotFoundException {
        return delegate.deleteApplicationUsingDELETE(appdescinstanceid, securityContext);
    }

    @GET
    @Path("/applications")
    public Response getAllApplicationsUsingGET(@Context SecurityContext securityContext) throws NotFoundException {
        return delegate.getAllApplicationsUsingGET(securityContext);
    }

    @GET
    @Path("/application")
    public Response getApplicationUsingGET(@QueryParam("appdescuri") String appdescuri, @Context SecurityContext securityContext) throws NotFoundException {
        return delegate.getApplicationUsingGET(appdescuri, securityContext);
    }

    @PUT
    @Path("/application")
    public Response updateApplicationUsingPUT(@QueryParam("appdescuri") String appdescuri, @Context SecurityContext securityContext) throws NotFoundException {
        return delegate.updateApplicationUsingPUT(appdescuri, securityContext);
    }
}
