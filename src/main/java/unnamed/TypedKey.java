/*
 * Marker interface with no members, parameterised by type C.
 */
package unnamed;

public interface TypedKey <C> {
}
