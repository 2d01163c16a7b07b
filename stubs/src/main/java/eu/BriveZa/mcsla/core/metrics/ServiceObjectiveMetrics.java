/*
 * Stand-in for the maker's SLA metrics library: measures availability or mean response time and
 * compares the measure with an NFR's threshold.
 */
package eu.BriveZa.mcsla.core.metrics;

import java.util.List;
import java.util.Map;

public class ServiceObjectiveMetrics {
	private final Double threshold;
	private final boolean thresholdIsMinimum;

	ServiceObjectiveMetrics(Double threshold, boolean thresholdIsMinimum) {
		this.threshold = threshold;
		this.thresholdIsMinimum = thresholdIsMinimum;
	}

	/**
	 * Availability in percent over all microservices, each given as the times it was up since,
	 * down since and up again.
	 */
	public EvaluationResult<Double> evaluate(Map<String, List<Long>> timestamps) {
		long up = 0;
		long observed = 0;
		for (List<Long> times : timestamps.values()) {
			up += times.get(1) - times.get(0);
			observed += times.get(2) - times.get(0);
		}
		return observed > 0 ? measured(100.0 * up / observed) : EvaluationResult.<Double>error();
	}

	/**
	 * Mean of the response times.
	 */
	public EvaluationResult<Double> evaluate(List<Long> responseTimes) {
		if (responseTimes.isEmpty()) {
			return EvaluationResult.error();
		}
		return measured(responseTimes.stream().mapToLong(Long::longValue).average().getAsDouble());
	}

	private EvaluationResult<Double> measured(double value) {
		boolean met = thresholdIsMinimum ? value >= threshold : value <= threshold;
		return new EvaluationResult<Double>(value, met, false);
	}
}
