/*
 * Adds no members. It gives ResultProcessor a separate subtype.
 */
package unnamed;

public interface ObserverMarker extends ResultProcessor {}
