/*
 * Immutable pairing of a ComponentStore, passed through Preconditions7.checkNotNull before it is
 * stored, with an int position.
 */
package unnamed;

public final class ComponentHolder {
    public final ComponentStore store;
    public final int position;

    public ComponentHolder(ComponentStore store, int position) {
        Preconditions7.checkNotNull(store);
        this.store = store;
        this.position = position;
    }
}
