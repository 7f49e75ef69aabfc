/*
 * Declares an empty marker interface with no members.
 */
package app.ads.signals;

public interface SignalsMarker {}
