/*
 * Decides how to react to a violation. It opens the application description repository named by
 * the violation's URI, syncs it, and reads the high technological risk flag. A risky application
 * triggers an urgent email through the notification manager; otherwise the action manager starts
 * redeployment. Repository and read failures are printed and swallowed rather than thrown.
 */
package eu.briveza.adapt.violationhandler.server.modules;

import eu.BriveZa.appManager.AppManager;
import eu.BriveZa.appManager.exceptions.AppManagerException;
import eu.BriveZa.appManager.models.AppDescription;
import eu.briveza.adapt.violationhandler.server.model.Violation;
import eu.briveza.adapt.violationhandler.server.util.Constants;

import java.io.IOException;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DecisionManagerImpl implements DecisionManager {

	@Autowired
	ActionManagerImpl actionManager;
	
	@Autowired
	NotificationManagerImpl notificationManager;
	
	@Override
	public void decideViolation(Violation violation)
	{
		AppManager appManager = null;
		AppDescription appDescription = null;
		
		try {
			// Passes the shared git token from Constants and REPOSITORY_PATH, which resolves
			// against the process's working directory rather than the classpath.
			appManager =AppManager.open(violation.getAppDescUri(), Constants.gitToken, Paths.get(Constants.REPOSITORY_PATH));
			appManager.sync();
			
			appDescription = appManager.getAppDescription();
			
			boolean highTechnologicalRisk = appDescription.getHighTechnologicalRisk();
			
			System.out.println("High Technological Risk: "+highTechnologicalRisk);
			
			if(highTechnologicalRisk)
			{
				notificationManager.sendUrgentEmail(violation,appDescription);
			}						
			else 
			{
				actionManager.beginRedeployment(violation);
			}
		} catch (AppManagerException e) {
			System.out.println("Unable to access to git repository with URI: "+violation.getAppDescUri());
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Error reading the Application description");
			e.printStackTrace();
		}
		
		
	}

}
