/*
 * Package-private contract for starting redeployment after a violation.
 */
package eu.briveza.adapt.violationhandler.server.modules;

import eu.briveza.adapt.violationhandler.server.model.Violation;

interface ActionManager {

	void beginRedeployment(Violation violation);
}
