/*
 * Holds what configuration gathers for one microservice: its id, safe methods, owning application
 * instance id and description, plus the IP and port found through its container and VM.
 * configuretelegraf adds the http_response plugin index.
 */
package eu.briveza.adapt.monitoring.server.api.impl;

import eu.BriveZa.appManager.models.AppDescription;

import java.util.List;

public class telegrafobject{
    private String Microserviceid;
    /**
     * Stays null when no virtual machine shares the container's docker host node name.
     */
    private String Ip;
    /**
     * Taken from the matching container's first endpoint. Stays null when no container id equals
     * the microservice id.
     */
    private Integer Port;
    private List<String> Safemethod;
    /**
     * Holds the application instance id of the description, shared by every microservice from the
     * same apply() call.
     */
    private String monid;
    private AppDescription componentappdescription;
    /**
     * Set to null for entries past the first four in a configuretelegraf call, which get no
     * plugin.
     */
    private Integer pluginindex;
    public String getMicroserviceid() {
        return Microserviceid;
    }

    public void setMicroserviceid(String Microserviceid) {
        this.Microserviceid = Microserviceid;
    }
    
    public String getIp() {
        return Ip;
    }

    public void setIp(String Ip) {
        this.Ip = Ip;
    }

    public Integer getPort() {
		return Port;
	}

	public void setPort(Integer Port) {
		this.Port = Port;
	}

	public List<String> getSafemethod() {
		return Safemethod;
	}

	public void setSafemethod(List<String> Safemethod) {
		this.Safemethod = Safemethod;
	}
	
	public String getMonid() {
		return monid;
	}

	public void setMonid(String monid) {
		this.monid = monid;
	}

	public AppDescription getComponentappdescription() {
		return componentappdescription;
	}

	public void setComponentappdescription(AppDescription componentappdescription) {
		this.componentappdescription = componentappdescription;
	}

	public Integer getPluginindex() {
		return pluginindex;
	}

	public void setPluginindex(Integer pluginindex) {
		this.pluginindex = pluginindex;
	}

}
