/*
 * Generic marker interface that adds a type parameter to QueryExecutor and declares no members of
 * its own.
 */
package unnamed;

public interface TypedMarker2<T> extends QueryExecutor {
}
