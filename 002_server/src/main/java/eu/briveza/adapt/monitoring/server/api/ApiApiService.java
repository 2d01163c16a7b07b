/*
 * Declares the operations a JAX-RS resource can delegate to: creating alerts, and creating,
 * deleting, listing, fetching and updating monitored applications. Each returns a ready Response
 * rather than a model object, so implementations pick the HTTP status themselves. Each method also
 * receives the request's SecurityContext.
 */
package eu.briveza.adapt.monitoring.server.api;

import eu.briveza.adapt.monitoring.server.model.Alert;
import eu.briveza.adapt.monitoring.server.model.Application;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public abstract class ApiApiService {
    public abstract Response createAlertUsingPOST(Alert body,SecurityContext securityContext) throws NotFoundException;
    public abstract Response createApplicationUsingPOST(Application appdesc,SecurityContext securityContext) throws NotFoundException;
    public abstract Response deleteApplicationUsingDELETE(String appdescinstanceid,SecurityContext securityContext) throws NotFoundException;
    public abstract Response getAllApplicationsUsingGET(SecurityContext securityContext) throws NotFoundException;
    public abstract Response getApplicationUsingGET(String appdescuri,SecurityContext securityContext) throws NotFoundException;
    /**
     * The update takes only the descriptor uri and no request body, so an implementation has no
     * new field values to apply.
     */
    public abstract Response updateApplicationUsingPUT(String appdescuri,SecurityContext securityContext) throws NotFoundException;
}
