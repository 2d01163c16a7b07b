/*
 * Package-private contract for choosing how a reported violation is handled.
 */
package eu.briveza.adapt.violationhandler.server.modules;

import eu.briveza.adapt.violationhandler.server.model.Violation;

interface DecisionManager {

	void decideViolation(Violation violation);
}
