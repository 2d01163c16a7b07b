/*
 * Starts a Grizzly HTTP server that serves the Jersey resource ApiApi with Jackson JSON support.
 * main binds to all interfaces on port 8093 and then joins its own thread, which never returns, so
 * the process stays alive. Tests call startServer directly with port 0 to get a free port.
 */
package eu.briveza.adapt.monitoring.server;

import eu.briveza.adapt.monitoring.server.api.ApiApi;

import java.net.URI;

import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Serves the monitoring API on port 8093, the address that configuration writes into descriptions.
 */
public class Main {

    public static HttpServer startServer(URI uri) {
        return GrizzlyHttpServerFactory.createHttpServer(uri, new ResourceConfig(ApiApi.class).register(JacksonFeature.class));
    }

    public static void main(String[] args) throws InterruptedException {
        URI uri = URI.create("http://0.0.0.0:8093/");
        startServer(uri);
        System.out.println("Monitoring server listening on " + uri);
        Thread.currentThread().join();
    }
}
