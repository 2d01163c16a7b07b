/*
 * Keeps monitored applications and alerts in two in-memory lists that live as long as this
 * instance. Creating an application runs configuration.apply() and then takes the application
 * instance id from the descriptor as the entry's monid. Delete, get and update look entries up by
 * monid or appdescuri and change only the status string. Alerts are only stored.
 */
package eu.briveza.adapt.monitoring.server.api.impl;

import eu.BriveZa.appManager.exceptions.AppManagerException;
import eu.briveza.adapt.monitoring.server.api.ApiApiService;
import eu.briveza.adapt.monitoring.server.api.NotFoundException;
import eu.briveza.adapt.monitoring.server.model.Alert;
import eu.briveza.adapt.monitoring.server.model.Application;

import java.io.IOException;
import java.util.ArrayList;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public class ApiApiServiceImpl extends ApiApiService {
	/**
	 * Entries stay in insertion order and are dropped only when their own creation fails, so
	 * deleting an application just relabels it.
	 */
	ArrayList<Application> AppMonitoringlist = new ArrayList<Application>();
	ArrayList<Alert> Alertlist = new ArrayList<Alert>();


	 /**
     * 
     * Creates a new Application. Besides the required attributes, the app descriptor.
     *
     */
    @Override
    public Response createApplicationUsingPOST(Application body,SecurityContext securityContext)throws NotFoundException {
    	// The entry is added before configuration runs, so the failure branch below has to remove
    	// it again.
    	AppMonitoringlist.add(body);
    	body.setStatus("monitored");
    	
		/* adding app monitoring instance id */
    	int numero = (int)(Math.random() * 100 + 1);
    	String monid = Integer.toString(numero);
    	
    	configuration currentconfiguration = new configuration();
    	try {
    		currentconfiguration.apply();
    	
    		// the monitoring id is the application instance id of the app description
    		monid = currentconfiguration.returnappinstanceId(monid);
    	} catch (AppManagerException | IOException e) {
    		// Either failure gives a 500 carrying the exception message, and nothing of the
    		// request stays in the list.
    		AppMonitoringlist.remove(body);
    		return Response.serverError().entity(e.getMessage()).build();
    	}
    	body.setMonid(monid);

        return Response.ok(body).build();
    }

    /**
    * 
    * The Application monitoring instance to delete.
    *
    */
    @Override
    public Response deleteApplicationUsingDELETE(String appdescinstanceid,SecurityContext securityContext)throws NotFoundException {

		// The loop checks every entry and does not stop at the first match. Every entry with this
		// monid gets marked, and the full list is returned even when nothing matched.
		for(int i = 0;i < AppMonitoringlist.size(); ++i) {  
			if(AppMonitoringlist.get(i).getMonid().equals(appdescinstanceid)) {  
				new Stopmonitoring(appdescinstanceid);
				AppMonitoringlist.get(i).setStatus("notmonitored");
				}
		}	
        return Response.ok(AppMonitoringlist).build();

    }

    @Override
    public Response getAllApplicationsUsingGET(SecurityContext securityContext) throws NotFoundException {
                
        return Response.ok(AppMonitoringlist).build();
        
    }

    /**
    * 
    * appdescriptor
    *
    */
    @Override
    public Response getApplicationUsingGET(String appdescuri,SecurityContext securityContext) throws NotFoundException {
    	
    	int i = 0;
        // The empty loop body is deliberate: i stops at the first entry whose appdescuri matches,
        // or ends equal to size().
        for (;  i< AppMonitoringlist.size() && !AppMonitoringlist.get(i).getAppdescuri().equals(appdescuri); i++) {
        }
        if (i == AppMonitoringlist.size()) {
        	// A miss gives 404 with no body.
        	return Response.status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(AppMonitoringlist.get(i)).build();
    }

    @Override
    public Response updateApplicationUsingPUT(String appdescuri,SecurityContext securityContext) throws NotFoundException {
    	int i;
        for (i = 0;  i < AppMonitoringlist.size(); i++) {
        	if(AppMonitoringlist.get(i).getAppdescuri().equals(appdescuri)) {
        		AppMonitoringlist.get(i).setStatus("statuschanged");
        		break;
        	}
        }
        // The break keeps i on the match. Only when no entry matched does i reach size(), which
        // gives 404.
        if (i == AppMonitoringlist.size()) {
        	return Response.status(Response.Status.NOT_FOUND).build();
        }
        return Response.ok(AppMonitoringlist.get(i)).build();
    }

    
    /**
    * 
    * Creates a new Alert.
    *
    */
    @Override
    public Response createAlertUsingPOST(Alert body,SecurityContext securityContext)throws NotFoundException {
    	
    	// Alerts are only appended. No shown method reads this list.
    	Alertlist.add(body);
        return Response.ok(body).build();
        
    }

}
