/*
 * Stand-in for the maker's SLA metrics library: one measure and whether it meets its NFR.
 */
package eu.BriveZa.mcsla.core.metrics;

public class EvaluationResult<T> {
	private final T measurementResultValue;
	private final boolean conditionMet;
	private final boolean error;

	EvaluationResult(T measurementResultValue, boolean conditionMet, boolean error) {
		this.measurementResultValue = measurementResultValue;
		this.conditionMet = conditionMet;
		this.error = error;
	}

	static <T> EvaluationResult<T> error() {
		return new EvaluationResult<T>(null, false, true);
	}

	public T getMeasurementResultValue() {
		return measurementResultValue;
	}

	public boolean isConditionMet() {
		return conditionMet;
	}

	public boolean isError() {
		return error;
	}
}
