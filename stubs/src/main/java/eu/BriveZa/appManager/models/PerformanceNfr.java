/*
 * Stand-in for the maker's app description manager library: a performance NFR; its threshold is the greatest mean response time in milliseconds.
 */
package eu.BriveZa.appManager.models;

public class PerformanceNfr extends Nfr {
}
