/*
 * Stand-in for the maker's app description manager library: a virtual machine of the description that hosts a docker node.
 */
package eu.BriveZa.appManager.models;

public class VirtualMachine {
	private String dockerHostNodeName;
	private String dockerHostPublicIp;

	public String getDockerHostNodeName() {
		return dockerHostNodeName;
	}

	public String getDockerHostPublicIp() {
		return dockerHostPublicIp;
	}
}
