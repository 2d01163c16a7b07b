/*
 * Hands every caller the same ApiApiService instance, created once when the class loads.
 */
package eu.briveza.adapt.monitoring.server.api.factories;

import eu.briveza.adapt.monitoring.server.api.ApiApiService;
import eu.briveza.adapt.monitoring.server.api.impl.ApiApiServiceImpl;

public class ApiApiServiceFactory {
    private final static ApiApiService service = new ApiApiServiceImpl();

    public static ApiApiService getApiApi() {
        return service;
    }
}
