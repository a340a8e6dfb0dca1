/*
 * Adds no members to BaseMarker and serves only as a narrower type.
 */
package unnamed;

public interface ExtendedMarker extends BaseMarker {
}
