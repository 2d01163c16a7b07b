/*
 * Stand-in for the maker's app description manager library: a microservice of the description.
 */
package eu.BriveZa.appManager.models;

import java.util.List;

public class Microservice {
	private String id;
	private List<String> safeMethods;

	public String getId() {
		return id;
	}

	public List<String> getSafeMethods() {
		return safeMethods;
	}
}
