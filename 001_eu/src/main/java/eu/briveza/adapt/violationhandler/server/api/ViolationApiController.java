/*
 * Spring controller behind the violation endpoints. Every read goes through the repository. A
 * report is saved first and the saved copy is then handed to the decision manager. Lookups by
 * service id and by URI return the repository's list with status 200 even when that list is empty,
 * and only the lookup by id can answer 404.
 */
package eu.briveza.adapt.violationhandler.server.api;

import eu.briveza.adapt.violationhandler.server.model.Violation;
import eu.briveza.adapt.violationhandler.server.modules.DecisionManagerImpl;
import eu.briveza.adapt.violationhandler.server.repository.ViolationRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;

@Controller
public class ViolationApiController implements ViolationApi {

	@Autowired
	ViolationRepository violationRepository;

	@Autowired
	DecisionManagerImpl decisionManager;

	@Override
	public ResponseEntity<List<Violation>> getAllViolations() {
		List<Violation> violations = new ArrayList<Violation>();
		// findAll returns an Iterable, so its elements are copied into a list to give the response
		// a List body.
		violationRepository.findAll().forEach(violations::add);
		return new ResponseEntity<List<Violation>>(violations, HttpStatus.OK);
	}

	@Override
	public ResponseEntity<Violation> getViolationById(Integer violationId) {
		// An id with no row, such as 99999 in the tests, yields a 404 with no body rather than an
		// error.
		return violationRepository.findById(violationId)
				.map(violation -> new ResponseEntity<Violation>(violation, HttpStatus.OK))
				.orElseGet(() -> new ResponseEntity<Violation>(HttpStatus.NOT_FOUND));
	}

	@Override
	public ResponseEntity<List<Violation>> getViolationsByServiceId(String serviceId) {
		return new ResponseEntity<List<Violation>>(violationRepository.findViolationsByServiceId(serviceId), HttpStatus.OK);
	}

	@Override
	public ResponseEntity<List<Violation>> getViolationsByUri(String uri) {
		return new ResponseEntity<List<Violation>>(violationRepository.findViolationsByUri(uri), HttpStatus.OK);
	}

	@Override
	public ResponseEntity<Violation> reportViolation(Violation violation) {
		// Saving before deciding gives the violation its generated id, so the decision manager and
		// the caller both see the stored copy with id set. The row is already written when the
		// decision runs, and the tests expect a report against an unreachable repository to stay
		// readable.
		Violation saved = violationRepository.save(violation);
		decisionManager.decideViolation(saved);
		return new ResponseEntity<Violation>(saved, HttpStatus.OK);
	}
}
