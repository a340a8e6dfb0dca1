/*
 * Immutable map of exactly one pair, stored as the key at entries[0] and the value at entries[1].
 */
package unnamed;

public final class SingleEntryImmutableMap extends ImmutableMapBase {
    public final transient Object[] entries;

    @Override
    public final Object get(Object key) {
        Object value = null;
        // A null key returns null without comparing; a non-matching key also returns null.
        if (key != null) {
            Object entryKey = this.entries[0];
            entryKey.getClass();
            if (entryKey.equals(key)) {
                Object entryValue = this.entries[1];
                entryValue.getClass();
                value = entryValue;
            }
        }

        return value;
    }

    @Override
    public final int size() {
        return 1;
    }

    public SingleEntryImmutableMap(Object[] entries) {
        this.entries = entries;
    }
}
