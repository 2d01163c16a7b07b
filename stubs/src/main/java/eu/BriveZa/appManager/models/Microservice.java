/*
 * Stand-in for the maker's app description manager library: a microservice of the description.
 */
package eu.BriveZa.appManager.models;

import java.util.List;

public class Microservice {
	private String id;
	private List<String> safeMethods;
	private List<Endpoint> endpoints;

	public String getId() {
		return id;
	}

	public List<String> getSafeMethods() {
		return safeMethods;
	}

	public List<Endpoint> getEndpoints() {
		return endpoints;
	}
}
