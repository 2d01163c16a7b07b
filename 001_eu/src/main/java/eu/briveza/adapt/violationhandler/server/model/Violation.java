/*
 * JPA entity stored in the violation table. The service id and the application description URI map
 * to the service_id and app_desc_uri columns. The id comes from an identity column, so the
 * database assigns it on insert: a reported violation arrives with id null and comes back from
 * save with the id filled in.
 */
package eu.briveza.adapt.violationhandler.server.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "violation")
public class Violation {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "service_id")
	private String serviceId;

	@Column(name = "app_desc_uri")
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
}
