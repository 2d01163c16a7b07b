/*
 * Stand-in for the maker's app description manager library: a container of the description, placed on a docker host node.
 */
package eu.BriveZa.appManager.models;

import java.util.List;

public class Container {
	private String restart;
	private String dockerHostNodeName;
	private List<Endpoint> endpoints;

	public String getRestart() {
		return restart;
	}

	public String getDockerHostNodeName() {
		return dockerHostNodeName;
	}

	public List<Endpoint> getEndpoints() {
		return endpoints;
	}
}
