/*
 * Checks an application description's non-functional requirements against generated sample
 * measurements. For each availability or performance requirement it builds a MetricsContext from
 * the description, fetches that metric's ServiceObjectiveMetrics and evaluates four rounds of
 * values. Each round prints the measured value, and if the result is neither an error nor met, it
 * also prints a violation. The work runs inside the constructor, so creating the object blocks
 * until every round has finished.
 */
package eu.briveza.adapt.monitoring.server.api.impl;

import eu.BriveZa.appManager.models.AppDescription;
import eu.BriveZa.appManager.models.AvailabilityNfr;
import eu.BriveZa.appManager.models.Microservice;
import eu.BriveZa.appManager.models.Nfr;
import eu.BriveZa.appManager.models.PerformanceNfr;
import eu.BriveZa.mcsla.core.metrics.EvaluationResult;
import eu.BriveZa.mcsla.core.metrics.MetricsContext;
import eu.BriveZa.mcsla.core.metrics.ServiceObjectiveMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Assessment {
	
	public Assessment(AppDescription currentAppdesc) {
		//Slam app assessment 
		 List<Microservice> microservices = currentAppdesc.getMicroservices();
		 List<Nfr> nfrs = currentAppdesc.getNfrs();
		 
		 //for each nfr in description
		 for(Nfr nf :nfrs) {
	 
			 // Requirements that are neither availability nor performance match neither branch and
			 // are skipped.
			 if(nf instanceof AvailabilityNfr) {
					 
					 MetricsContext context = MetricsContext.create(currentAppdesc);
					 
					 ServiceObjectiveMetrics availabilityMetrics = (ServiceObjectiveMetrics) context.getAppMetrics().get("Availability"); 
		 
					 // This counter carries over across microservices and rounds, so the sample
					 // timestamps keep rising.
					 long Monitoreduptimebegin = 1;
					 long Monitoredauptimeagainms;
					 long Monitoreduptimebeginms;
					 long Monitoreddowntimebeginms;
								 
					 // Four evaluation rounds per requirement. Each round builds a fresh map.
					 for(int indice = 0; indice < 4; indice++) {
						 	Map<String, List<Long>> microservicesResults = new HashMap<String, List<Long>>();
						 	for(Microservice ms :microservices) {	
						 		
						 		List<Long> MonitoredValuesMs = new ArrayList<Long>();	
								
								 //Mockdatamonitoring
								 	Monitoreduptimebeginms = Monitoreduptimebegin + 1;
								 	Monitoreddowntimebeginms =  Monitoreduptimebeginms + 1;
								 	Monitoredauptimeagainms =  Monitoreddowntimebeginms + 1;
								 	MonitoredValuesMs.add((Monitoreduptimebeginms));
								 	MonitoredValuesMs.add((Monitoreddowntimebeginms));
								 	MonitoredValuesMs.add((Monitoredauptimeagainms));
								 	Monitoreduptimebegin =  Monitoredauptimeagainms;
								 	// The map is keyed by microservice id, so a later microservice
								 	// with the same id replaces an earlier one's values.
								 	microservicesResults.put(ms.getId(), MonitoredValuesMs);
							}
						 	EvaluationResult<Double> result = availabilityMetrics.evaluate(microservicesResults);
							System.out.println("result Availability" + result.getMeasurementResultValue());
						 	// Error results and met conditions produce no output beyond the result
						 	// line above.
						 	if(result.isError() ){
						 		//nothing
							} else if(result.isConditionMet()){
								//SLO guaranteed
							}else{
								System.out.println("Violation occurred"); 
								System.out.println("Measured value:" + result.getMeasurementResultValue());
							}
					 }
			 }
			 
			 if(nf instanceof PerformanceNfr) {
				 	MetricsContext context = MetricsContext.create(currentAppdesc);
				 	// The lookup uses the key "Performance" in a context created for this
				 	// requirement alone.
				 	ServiceObjectiveMetrics performanceMetrics = (ServiceObjectiveMetrics) context.getAppMetrics().get("Performance"); 
					 for(int indice = 0; indice < 4; indice++) {
						 	List<Long> measuredValues = new ArrayList<Long>();	
						 	for(Microservice ms :microservices) {	
								
								 //Mockdatamonitoring
								 Long monitoredresponsetime = (long) (Math.random() * 100 + 1);
								 measuredValues.add(monitoredresponsetime);
							}
						 	EvaluationResult<Double> result = performanceMetrics.evaluate(measuredValues); 
						 	System.out.println("result Performance" + result.getMeasurementResultValue());
						 	if(result.isError() ){
						 		//nothing
							} else if(result.isConditionMet()){
								//SLO guaranteed
							}else{
								System.out.println("Violation occurred");
								System.out.println("Measured value:" + result.getMeasurementResultValue());
							}
					 }
			 }
		 }
	}

}
