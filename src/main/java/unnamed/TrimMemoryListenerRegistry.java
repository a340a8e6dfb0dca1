/*
 * Registry for adding and removing listeners that take an Integer on trim-memory events.
 */
package unnamed;

public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(Consumer3<Integer> listener);

    void removeOnTrimMemoryListener(Consumer3<Integer> listener);
}
