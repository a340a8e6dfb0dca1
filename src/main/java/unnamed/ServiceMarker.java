/*
 * Marker interface with no members that carries the Retain annotation.
 */
package unnamed;

@Retain
public interface ServiceMarker {
}
