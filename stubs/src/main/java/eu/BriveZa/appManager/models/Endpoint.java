/*
 * Stand-in for the maker's app description manager library: an endpoint of a container.
 */
package eu.BriveZa.appManager.models;

public class Endpoint {
	private Integer port;

	public Integer getPort() {
		return port;
	}
}
