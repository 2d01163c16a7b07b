/*
 * Ordered end-to-end tests of the monitoring server. They share one server, one bare Git
 * repository holding Sockshop/DECIDE.json and one copy of telegraf.conf, and each test depends on
 * the state the earlier ones leave behind. System properties point the server at the repository
 * and at the configuration copy before it starts. Starting monitoring is expected to enable one
 * http_response input per microservice in the copy and to push a monitoring section back into the
 * descriptor. Stopping is expected to comment those inputs out again.
 */
package eu.briveza.adapt.monitoring.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import eu.briveza.adapt.monitoring.server.model.Alert;
import eu.briveza.adapt.monitoring.server.model.Application;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

import org.eclipse.jgit.api.Git;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MonitoringServerTest {

	/**
	 * Three microservices and one container exposing port 18082; test 1 expects three
	 * http_response blocks to appear for them.
	 */
	static final String DESCRIPTOR = "{\"applicationInstanceId\": \"sockshop-7\","
			+ " \"microservices\": [{\"id\": \"carts\"}, {\"id\": \"orders\"}, {\"id\": \"payment\"}],"
			+ " \"containers\": [{\"id\": \"carts\", \"dockerHostNodeName\": \"node-1\", \"endpoints\": [{\"port\": 18082}]}],"
			+ " \"virtualMachines\": [{\"dockerHostNodeName\": \"node-1\", \"dockerHostPublicIp\": \"192.0.2.5\"}],"
			+ " \"nfrs\": [{\"type\": \"Availability\", \"threshold\": 99.0}, {\"type\": \"Performance\", \"threshold\": 50.0}]}";

	@TempDir
	static Path folder;

	/**
	 * The addresses expected to be uncommented in the copied telegraf.conf while sockshop-7 is
	 * monitored, in file order.
	 */
	static final List<String> SOCKSHOP_ADDRESSES = List.of("address = \"http://sockshop:18082/customers\"",
			"address = \"http://sockshop:18081/health\"", "address = \"http://sockshop:18083/catalogue\"");

	static String appdescuri;
	static Path telegrafConf;
	static HttpServer server;
	static WebTarget api;

	@BeforeAll
	static void start() throws Exception {
		File origin = folder.resolve("apps.git").toFile();
		Git.init().setBare(true).setDirectory(origin).call().close();
		appdescuri = origin.toURI().toString();
		publish(DESCRIPTOR);
		// Copies telegraf.conf from the working directory, so the tests edit only the copy and
		// never the project file.
		telegrafConf = Files.copy(Paths.get("telegraf.conf"), folder.resolve("telegraf.conf"));
		// Set before the server starts; test 6 changes monitoring.gitref and restores it in a
		// finally block.
		System.setProperty("monitoring.gitref", appdescuri);
		System.setProperty("monitoring.telegrafconf", telegrafConf.toString());

		// Port 0 lets the system choose a free port, and the real port is read back from the
		// grizzly listener.
		server = Main.startServer(URI.create("http://localhost:0/"));
		int port = server.getListener("grizzly").getPort();
		api = ClientBuilder.newClient().register(JacksonFeature.class).target("http://localhost:" + port + "/api");
	}

	@AfterAll
	static void stop() {
		server.shutdownNow();
	}

	static void publish(String descriptor) throws Exception {
		// A new work directory each time lets test 4 call publish again, replacing the descriptor
		// with a new commit.
		Path work = Files.createTempDirectory(folder, "work");
		try (Git git = Git.cloneRepository().setURI(appdescuri).setDirectory(work.toFile()).call()) {
			Files.createDirectories(work.resolve("Sockshop"));
			Files.writeString(work.resolve("Sockshop/DECIDE.json"), descriptor);
			git.add().addFilepattern("Sockshop/DECIDE.json").call();
			git.commit().setMessage("descriptor").call();
			git.push().call();
		}
	}

	static List<String> enabledAddresses() throws Exception {
		List<String> lines = Files.readAllLines(telegrafConf);
		// Keeps lines that start with address = after trimming, so a commented-out line is not
		// counted.
		return lines.stream().filter(line -> line.trim().startsWith("address =")).map(String::trim).collect(Collectors.toList());
	}

	@Test
	@Order(1)
	void startMonitoringConfiguresTelegrafAndPushesTheStatus() throws Exception {
		Application application = api.path("application").request()
				.post(Entity.json(new Application().appdescuri(appdescuri)), Application.class);
		assertEquals("sockshop-7", application.getMonid());
		assertEquals("monitored", application.getStatus());

		String conf = new String(Files.readAllBytes(telegrafConf));
		// Splitting on the header preceded by a newline gives one more piece than there are
		// uncommented headers: 4 pieces means 3 blocks, one per microservice.
		assertEquals(3, conf.split("\n\\[\\[inputs.http_response\\]\\]", -1).length - 1);
		assertEquals(SOCKSHOP_ADDRESSES, enabledAddresses());

		// A fresh clone of the bare repository shows what the server pushed, not the local work
		// copy.
		try (Git clone = Git.cloneRepository().setURI(appdescuri).setDirectory(folder.resolve("pushed").toFile()).call()) {
			JsonNode monitoring = new ObjectMapper().readTree(folder.resolve("pushed/Sockshop/DECIDE.json").toFile()).get("monitoring");
			assertTrue(monitoring.get("status").asBoolean());
			assertEquals("http://203.0.113.10:8093", monitoring.get("urls").get(0).asText());
		}
	}

	@Test
	@Order(2)
	void applicationsAreListed() {
		List<Application> applications = api.path("applications").request().get(new GenericType<List<Application>>() { });
		// Only sockshop-7 has been started at this point.
		assertEquals(1, applications.size());
		assertEquals("sockshop-7", applications.get(0).getMonid());
	}

	@Test
	@Order(3)
	void applicationIsFoundAndUpdatedByItsDescriptorUri() {
		Application found = api.path("application").queryParam("appdescuri", appdescuri).request().get(Application.class);
		assertEquals("sockshop-7", found.getMonid());
		Application updated = api.path("application").queryParam("appdescuri", appdescuri).request()
				.put(Entity.json(""), Application.class);
		// The update is expected to report the status statuschanged.
		assertEquals("statuschanged", updated.getStatus());
		// An unknown descriptor URI must give 404 for both GET and PUT.
		assertEquals(404, api.path("application").queryParam("appdescuri", "unknown").request().get().getStatus());
		assertEquals(404, api.path("application").queryParam("appdescuri", "unknown").request().put(Entity.json("")).getStatus());
	}

	@Test
	@Order(4)
	void stoppingAnApplicationLeavesTheOthersPlugins() throws Exception {
		// Replaces the descriptor with a second application, shop-8, which has five microservices
		// and no containers, machines or NFRs. It is then started and stopped at once.
		publish("{\"applicationInstanceId\": \"shop-8\", \"microservices\": [{\"id\": \"a\"}, {\"id\": \"b\"}, {\"id\": \"c\"},"
				+ " {\"id\": \"d\"}, {\"id\": \"e\"}], \"containers\": [], \"virtualMachines\": [], \"nfrs\": []}");
		api.path("application").request().post(Entity.json(new Application().appdescuri(appdescuri)), Application.class);
		api.path("application/shop-8").request().delete(new GenericType<List<Application>>() { });
		// The sockshop-7 addresses must still be enabled exactly as before, so stopping shop-8
		// touched only its own plugins.
		assertEquals(SOCKSHOP_ADDRESSES, enabledAddresses());
	}

	@Test
	@Order(5)
	void stopMonitoringCommentsItsPluginsOutAgain() throws Exception {
		List<Application> applications = api.path("application/sockshop-7").request().delete(new GenericType<List<Application>>() { });
		// The answer is a list whose first entry is sockshop-7, now with status notmonitored.
		assertEquals("notmonitored", applications.get(0).getStatus());
		assertTrue(enabledAddresses().isEmpty());
		// No uncommented http_response header may remain at the start of a line.
		assertFalse(new String(Files.readAllBytes(telegrafConf)).contains("\n[[inputs.http_response]]"));
	}

	@Test
	@Order(6)
	void failedStartIsNotListed() {
		// Points the gitref at a repository that was never created so the start fails; the finally
		// block restores it for the next test.
		System.setProperty("monitoring.gitref", folder.resolve("missing.git").toUri().toString());
		try {
			assertEquals(500, api.path("application").request().post(Entity.json(new Application().appdescuri("missing"))).getStatus());
		} finally {
			System.setProperty("monitoring.gitref", appdescuri);
		}
		List<Application> applications = api.path("applications").request().get(new GenericType<List<Application>>() { });
		// The two earlier applications are still listed and the failed start added none.
		assertEquals(2, applications.size());
	}

	@Test
	@Order(7)
	void alertIsTaken() {
		Alert alert = new Alert().alid("alert-1").altype("availability").appdescuri(appdescuri);
		// The service is expected to echo the alert back; the comparison relies on Alert's equals.
		assertEquals(alert, api.path("alert").request().post(Entity.json(alert), Alert.class));
	}
}
