/*
 * Declares a public class with no fields or methods.
 */
package eu.briveza.adapt.monitoring.server.api.impl;

public class acsmicall {
}
