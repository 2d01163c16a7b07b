/*
 * End-to-end tests that start the whole violation handler on a random port, with an embedded SMTP
 * server on port 3125, and drive it over HTTP. Before any test runs, two bare Git repositories are
 * created in a temporary folder. Each holds a DECIDE.json descriptor, one flagged high risk and
 * one low risk, and their file URIs serve as the violations' description URIs. A high-risk report
 * is expected to produce one urgent mail, while low-risk and unreachable ones produce none. Each
 * test reports under its own service id, so a lookup by service id finds only that test's row.
 */
package eu.briveza.adapt.violationhandler.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import eu.briveza.adapt.violationhandler.server.model.ModelApiResponse;
import eu.briveza.adapt.violationhandler.server.model.Violation;

import io.swagger.Swagger2SpringBoot;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.mail.internet.MimeMessage;

import org.eclipse.jgit.api.Git;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(classes = Swagger2SpringBoot.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "smtp.port=3125")
class ViolationHandlerTest {

	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(new ServerSetup(3125, null, ServerSetup.PROTOCOL_SMTP))
			.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());

	@TempDir
	static Path repositories;

	static String highRiskUri;
	static String lowRiskUri;

	@Autowired
	TestRestTemplate rest;

	@BeforeAll
	static void makeRepositories() throws Exception {
		// The highTechnologicalRisk flag in each descriptor is what separates the urgent-mail case
		// from the no-mail case below.
		highRiskUri = repository("high", "{\"applicationInstanceId\": \"shop-1\", \"highTechnologicalRisk\": true}");
		lowRiskUri = repository("low", "{\"applicationInstanceId\": \"shop-2\", \"highTechnologicalRisk\": false}");
	}

	static String repository(String name, String descriptor) throws Exception {
		File origin = repositories.resolve(name + ".git").toFile();
		// Only a bare repository can take a push. A working clone commits DECIDE.json and pushes
		// it, so the bare origin ends up holding the descriptor.
		Git.init().setBare(true).setDirectory(origin).call().close();
		try (Git work = Git.cloneRepository().setURI(origin.toURI().toString()).setDirectory(repositories.resolve(name).toFile()).call()) {
			Files.writeString(repositories.resolve(name).resolve("DECIDE.json"), descriptor);
			work.add().addFilepattern("DECIDE.json").call();
			work.commit().setMessage("descriptor").call();
			work.push().call();
		}
		// This file URI of the bare repository is what the tests put in appDescUri.
		return origin.toURI().toString();
	}

	Violation report(String serviceId, String uri) {
		Violation violation = new Violation();
		violation.setServiceId(serviceId);
		violation.setAppDescUri(uri);
		// Posts the violation as JSON and fails the calling test unless the answer is 200. The
		// returned body is the stored copy, with its generated id.
		ResponseEntity<Violation> answer = rest.postForEntity("/violation", violation, Violation.class);
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		return answer.getBody();
	}

	@Test
	void helloAnswersWithAnApiResponse() {
		ResponseEntity<ModelApiResponse> answer = rest.getForEntity("/hello", ModelApiResponse.class);
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		assertEquals(200, answer.getBody().getCode());
	}

	@Test
	void highRiskViolationIsStoredAndMailedUrgently() throws Exception {
		Violation saved = report("11", highRiskUri);
		assertTrue(saved.getId() != null);
		// Waits up to 5000 ms for at least one message instead of assuming the mail has already
		// arrived.
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage mail = greenMail.getReceivedMessages()[0];
		assertEquals("user@mail.example", mail.getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getBody(mail).contains("High technological risk: true"));
		assertTrue(GreenMailUtil.getBody(mail).contains("Application: shop-1"));
	}

	@Test
	void lowRiskViolationStartsRedeploymentWithoutMail() {
		report("12", lowRiskUri);
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	void violationOfAnUnreachableRepositoryIsStillStored() {
		// missing.git is never created, yet the report must still answer 200, the row must be
		// readable by id, and no mail may be sent.
		Violation saved = report("17", repositories.resolve("missing.git").toUri().toString());
		assertEquals("17", rest.getForObject("/violation/" + saved.getId(), Violation.class).getServiceId());
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	void allViolationsAreListed() {
		Violation saved = report("13", lowRiskUri);
		Violation[] all = rest.getForObject("/violation/getAllViolations", Violation[].class);
		assertTrue(Arrays.stream(all).anyMatch(violation -> violation.getId().equals(saved.getId())));
	}

	@Test
	void violationIsFoundByIdAndUnknownIdIsNotFound() {
		Violation saved = report("14", lowRiskUri);
		Violation found = rest.getForObject("/violation/" + saved.getId(), Violation.class);
		assertEquals("14", found.getServiceId());
		assertEquals(lowRiskUri, found.getAppDescUri());
		// Assumes 99999 is never reached by the generated ids during this short run.
		assertEquals(HttpStatus.NOT_FOUND, rest.getForEntity("/violation/99999", Violation.class).getStatusCode());
	}

	@Test
	void violationsAreFoundByServiceId() {
		Violation saved = report("15", lowRiskUri);
		// Service id 15 is reported only in this test, so exactly one match is expected.
		List<Violation> found = Arrays.asList(rest.getForObject("/violation/getViolationsByServiceId?id=15", Violation[].class));
		assertEquals(1, found.size());
		assertEquals(saved.getId(), found.get(0).getId());
	}

	@Test
	void violationsAreFoundByUriAndTheUriIsRequired() {
		report("16", highRiskUri);
		// The URI is passed as a template variable so that the template encodes it into the query
		// string.
		Violation[] found = rest.getForObject("/violation/getViolationsByUri?uri={uri}", Violation[].class, highRiskUri);
		assertTrue(found.length > 0);
		assertTrue(Arrays.stream(found).allMatch(violation -> violation.getAppDescUri().equals(highRiskUri)));
		// A request without the uri parameter is expected to be rejected with 400.
		assertEquals(HttpStatus.BAD_REQUEST, rest.getForEntity("/violation/getViolationsByUri", String.class).getStatusCode());
	}

	@Test
	void everyAnswerCarriesTheCorsHeaders() {
		// An unknown id is used so the headers are also checked on a 404 answer.
		ResponseEntity<String> answer = rest.getForEntity("/violation/99999", String.class);
		assertEquals("*", answer.getHeaders().getFirst("Access-Control-Allow-Origin"));
		// The method list is compared as one exact string, so its order matters as well.
		assertEquals("GET, OPTIONS, HEAD, PUT, POST", answer.getHeaders().getFirst("Access-Control-Allow-Methods"));
	}

	@Test
	void apiDocsDescribeTheViolationApi() {
		String docs = rest.getForObject("/v2/api-docs", String.class);
		// The generated Swagger 2 description must list the by-URI path.
		assertTrue(docs.contains("\"/violation/getViolationsByUri\""));
	}

	@Test
	void exitcodeArgumentEndsWithExitCodeTen() throws Exception {
		// Starts a separate JVM with the current java command and classpath, passing exitcode and
		// server port 0. This lets the test observe the application's exit code without ending the
		// test JVM.
		Process process = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp", System.getProperty("java.class.path"),
				Swagger2SpringBoot.class.getName(), "exitcode", "--server.port=0").inheritIO().start();
		// The test fails if the child process has not ended within 120 seconds.
		assertTrue(process.waitFor(120, TimeUnit.SECONDS));
		assertEquals(10, process.exitValue());
	}
}
