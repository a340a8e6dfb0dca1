/*
 * Base class that keeps the listener key it was built with, for subclasses to use.
 */
package unnamed;

public abstract class ListenerHolder<A, L> {
    public final ZoneKey.ListenerKey listener;

    public ListenerHolder(ZoneKey.ListenerKey<L> listenerKey) {
        this.listener = listenerKey;
    }
}
