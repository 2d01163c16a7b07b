/*
 * Stand-in for the maker's app description manager library: a non-functional requirement, told apart by the type field of its JSON.
 */
package eu.BriveZa.appManager.models;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({ @JsonSubTypes.Type(value = AvailabilityNfr.class, name = "Availability"),
		@JsonSubTypes.Type(value = PerformanceNfr.class, name = "Performance") })
public abstract class Nfr {
	private Double threshold;

	public Double getThreshold() {
		return threshold;
	}
}
