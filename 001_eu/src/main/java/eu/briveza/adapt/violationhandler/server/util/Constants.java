/*
 * Holds shared settings: the git token DecisionManagerImpl uses to open repositories, the sender
 * and handler email credentials, the local repository path and a service URL.
 */
package eu.briveza.adapt.violationhandler.server.util;

public class Constants {
	
	public static String gitToken = "YOUR_GIT_TOKEN";
	
	//User Sender email
	public static String userEmail = "user@mail.example";
	
	//Violation Handler email
	public static String VIOLATION_HANDLER_EMAIL = "notifier@mail.example";
	public static String VIOLATION_HANDLER_PASSWORD = "YOUR_PASSWORD";
	
	
	public static final String REPOSITORY_PATH = "src/main/resources/decide-projects/";
	public static final String optimusUrl = "http://203.0.113.10:8090/optimussimulation";
	

}
