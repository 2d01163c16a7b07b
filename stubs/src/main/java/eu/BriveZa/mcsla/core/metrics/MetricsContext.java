/*
 * Stand-in for the maker's SLA metrics library: the metrics that a description's NFRs ask for,
 * by name.
 */
package eu.BriveZa.mcsla.core.metrics;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.AvailabilityNfr;
import eu.BriveZa.appManager.models.Nfr;
import eu.BriveZa.appManager.models.PerformanceNfr;

import java.util.HashMap;
import java.util.Map;

public class MetricsContext {
	private final Map<String, ServiceObjectiveMetrics> appMetrics = new HashMap<String, ServiceObjectiveMetrics>();

	public static MetricsContext create(AppDescription description) {
		MetricsContext context = new MetricsContext();
		for (Nfr nfr : description.getNfrs()) {
			if (nfr instanceof AvailabilityNfr) {
				context.appMetrics.putIfAbsent("Availability", new ServiceObjectiveMetrics(nfr.getThreshold(), true));
			}
			if (nfr instanceof PerformanceNfr) {
				context.appMetrics.putIfAbsent("Performance", new ServiceObjectiveMetrics(nfr.getThreshold(), false));
			}
		}
		return context;
	}

	public Map<String, ServiceObjectiveMetrics> getAppMetrics() {
		return appMetrics;
	}
}
