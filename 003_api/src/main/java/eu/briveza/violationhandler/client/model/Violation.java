/*
 * Bean holding an id, a service id and a description URI. Jackson writes all three, including id
 * as null on a new report, which gives the exact body the client test expects. toString prints the
 * fields for the example's output.
 */
package eu.briveza.violationhandler.client.model;

/**
 * A violation as the violation handler reads and writes it in JSON.
 */
public class Violation {

    private Integer id;

    private String serviceId;

    private String appDescUri;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getAppDescUri() {
        return appDescUri;
    }

    public void setAppDescUri(String appDescUri) {
        this.appDescUri = appDescUri;
    }

    @Override
    public String toString() {
        return "Violation {id: " + id + ", serviceId: " + serviceId + ", appDescUri: " + appDescUri + "}";
    }
}
