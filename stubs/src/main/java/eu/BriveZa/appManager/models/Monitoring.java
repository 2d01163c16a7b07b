/*
 * Stand-in for the maker's app description manager library: the monitoring state written back into the description.
 */
package eu.BriveZa.appManager.models;

import java.util.List;

public class Monitoring {
	private List<String> urls;
	private boolean status;

	public void setUrls(List<String> urls) {
		this.urls = urls;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
