/*
 * Implements Marker3 with no members, for use wherever a Marker3 instance is required.
 */
package unnamed;

public final class EmptyMarker2 implements Marker3 {}
