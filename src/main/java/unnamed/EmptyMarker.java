/*
 * Marker type with no members; instances only carry their type.
 */
package unnamed;

public final class EmptyMarker implements MarkerType {}
