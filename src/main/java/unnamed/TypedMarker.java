/*
 * Generic marker interface with no members, whose type parameter only tags implementers.
 */
package unnamed;

public interface TypedMarker<T> {
}
