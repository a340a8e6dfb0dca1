/*
 * Finds the TypeEntry for a class, or tells whether that class is registered.
 */
package unnamed;

public interface TypeLookup {
    TypeEntry find(Class<?> type);
    boolean isRegistered(Class<?> type);
}
