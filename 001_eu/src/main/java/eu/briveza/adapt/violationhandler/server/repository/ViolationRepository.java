/*
 * Spring Data JPA repository for Violation entities keyed by Integer. The inherited CRUD methods
 * cover saving and lookup by id, and two native SQL queries filter the violation table by exact
 * column match.
 */
package eu.briveza.adapt.violationhandler.server.repository;

import eu.briveza.adapt.violationhandler.server.model.Violation;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;

public interface ViolationRepository extends CrudRepository<Violation, Integer> {
	
	@Query(value = "SELECT * FROM violation WHERE service_id = ?1", nativeQuery = true)
	List<Violation> findViolationsByServiceId(String serviceId);

	@Query(value = "SELECT * FROM violation WHERE app_desc_uri = ?1", nativeQuery = true)
	List<Violation> findViolationsByUri(String uri);

}
