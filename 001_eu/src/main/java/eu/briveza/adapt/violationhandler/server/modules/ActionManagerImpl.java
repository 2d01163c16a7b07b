/*
 * Spring service that handles redeployment by printing two status lines to standard output; the
 * violation argument's fields are never read.
 */
package eu.briveza.adapt.violationhandler.server.modules;

import eu.briveza.adapt.violationhandler.server.model.Violation;

import org.springframework.stereotype.Service;

@Service
public class ActionManagerImpl implements ActionManager {

	@Override
	public void beginRedeployment(Violation violation) {
		System.out.println("Redeployment process started.");
		System.out.println("Call OPTIMUS (not implemented yet)");
		
	}

}
