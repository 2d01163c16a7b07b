/*
 * When scheduled on a Timer, prints the monitoring status each run. The wording differs when the
 * status is not "monitored", compared without regard to case.
 */
package eu.briveza.adapt.monitoring.server.api.impl;

import java.util.TimerTask;

/* Reports whether the microservice is still monitored*/



public class Taskassessment extends TimerTask{
	/**
	 * Starts as "monitored", and nothing shown changes it.
	 */
	String monstatus = "monitored";
	
	@Override
    public void run() {
		 if(monstatus.equalsIgnoreCase("monitored")) { 
		   System.out.println("Mon status" + monstatus);}
		 else {System.out.println("Monitoring stopped"); System.out.println("Mon status" + monstatus);}
        }

}
