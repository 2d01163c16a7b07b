/*
 * Stand-in for the maker's app description manager library: a container of the description,
 * named by the id of its microservice and placed on a docker host node.
 */
package eu.BriveZa.appManager.models;

import java.util.List;

public class Container {
	private String id;
	private String dockerHostNodeName;
	private List<Endpoint> endpoints;

	public String getId() {
		return id;
	}

	public String getDockerHostNodeName() {
		return dockerHostNodeName;
	}

	public List<Endpoint> getEndpoints() {
		return endpoints;
	}
}
