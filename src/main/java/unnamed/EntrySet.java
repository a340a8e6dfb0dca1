/*
 * Set view over a FieldSetStorage's entries: add, remove and clear change the storage directly,
 * while size and iteration read from it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final FieldSetStorage storage;

    public EntrySet(FieldSetStorage storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Returns false for an entry already present with an equal value; otherwise the key must
        // be Comparable for putEntry.
        if (contains(entry)) {
            return false;
        }
        Comparable comparable = (Comparable) entry.getKey();
        Object value = entry.getValue();
        this.storage.putEntry(comparable, value);
        return true;
    }

    @Override
    public final void clear() {
        this.storage.clear();
    }

    @Override
    public final boolean contains(Object p0) {
        Map.Entry entry = (Map.Entry) p0;
        Object key = entry.getKey();
        Object obj = this.storage.get(key);
        Object value = entry.getValue();
        // A stored value matches when it is the same reference as the entry's value, including two
        // nulls, or when it equals it.
        if (obj != value) {
            return obj != null && obj.equals(value);
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.storage);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Only an entry whose value matches is removed, so a key mapped to another value stays.
        if (!contains(entry)) {
            return false;
        }
        this.storage.remove(entry.getKey());
        return true;
    }

    @Override
    public final int size() {
        return this.storage.size();
    }
}
