/*
 * Stand-in for the maker's app description manager library: an availability NFR; its threshold is the least percentage of time up.
 */
package eu.BriveZa.appManager.models;

public class AvailabilityNfr extends Nfr {
}
