/*
 * Package-private contract for emailing about a violation, either plainly or urgently together
 * with its application description.
 */
package eu.briveza.adapt.violationhandler.server.modules;

import eu.BriveZa.appManager.models.AppDescription;
import eu.briveza.adapt.violationhandler.server.model.Violation;

interface NotificationManager {

	void sendEmail(Violation violation);
	void sendUrgentEmail(Violation  violation, AppDescription appDescription);
}
