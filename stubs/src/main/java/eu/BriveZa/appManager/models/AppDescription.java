/*
 * Stand-in for the maker's app description manager library: an application's description, read from and written to the descriptor's JSON.
 */
package eu.BriveZa.appManager.models;

import java.util.List;

public class AppDescription {
	private boolean highTechnologicalRisk;
	private String applicationInstanceId;
	private List<Microservice> microservices;
	private List<Nfr> nfrs;
	private List<VirtualMachine> virtualMachines;
	private List<Container> containers;
	private Monitoring monitoring;

	public boolean getHighTechnologicalRisk() {
		return highTechnologicalRisk;
	}

	public String getApplicationInstanceId() {
		return applicationInstanceId;
	}

	public List<Microservice> getMicroservices() {
		return microservices;
	}

	public List<Nfr> getNfrs() {
		return nfrs;
	}

	public List<VirtualMachine> getVirtualMachines() {
		return virtualMachines;
	}

	public List<Container> getContainers() {
		return containers;
	}

	public void setMonitoring(Monitoring monitoring) {
		this.monitoring = monitoring;
	}
}
