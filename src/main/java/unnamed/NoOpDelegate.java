/*
 * Empty implementation of TypedMarker, with no state or behavior of its own.
 */
package unnamed;

public final class NoOpDelegate implements TypedMarker {
}
