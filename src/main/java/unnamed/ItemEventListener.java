/*
 * Callbacks for a ListItem being attached and detached. NoOpListener is a shared singleton that
 * ignores both events.
 */
package unnamed;

public interface ItemEventListener {
    void onAttached(ListItem item);

    void onDetached(ListItem item);

    public final class NoOpListener implements ItemEventListener {
        public static final NoOpListener INSTANCE = new NoOpListener();

        @Override
        public final void onAttached(ListItem item) {
        }

        @Override
        public final void onDetached(ListItem item) {
        }
    }
}
