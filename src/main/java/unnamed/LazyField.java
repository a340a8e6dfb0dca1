/*
 * Wraps a value that getOrInit resolves on demand, plus helpers for maps whose values may be
 * LazyField instances. LazyFieldIterator passes plain entries through and wraps entries holding a
 * LazyField in a LazyFieldEntry, whose getValue resolves the field and whose setValue stores a new
 * value directly. equals, hashCode and toString resolve the field and answer for the resolved
 * value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazySingleton {

    public static final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
        public Map.Entry<K, LazyField> entry;

        @Override
        public K getKey() {
            return this.entry.getKey();
        }

        @Override
        public Object getValue() {
            LazyField field = this.entry.getValue();
            // A null field gives null instead of being resolved.
            return field == null ? null : field.getOrInit(null);
        }

        @Override
        public Object setValue(Object value) {
            // Only a vw6 value is accepted; anything else goes to Preconditions5.fail and returns
            // null.
            if (!(value instanceof vw6)) {
                Preconditions5.fail(
                        "LazyField now only used for MessageSet, and the value of MessageSet must be an instance of"
                                + " MessageLite");
                return null;
            }
            LazyField lazyField = entry.getValue();
            vw6 originalValue = (vw6) value;
            vw6 oldValue = lazyField.cachedValue;
            // cachedFallback is cleared so it no longer sits beside the new cachedValue; the
            // previous cachedValue, which may be null, is returned as the old value.
            lazyField.cachedFallback = null;
            lazyField.cachedValue = originalValue;
            return oldValue;
        }
    }

    public static final class LazyFieldIterator<K> implements Iterator<Object> {
        private final Iterator<Map.Entry<K, Object>> entryIterator;

        public LazyFieldIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.entryIterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return this.entryIterator.hasNext();
        }

        @Override
        public Object next() {
            Map.Entry<K, Object> entry = this.entryIterator.next();
            // Only entries whose value is a LazyField are wrapped; the wrapper keeps the original
            // entry, so its key reads through unchanged.
            if (entry.getValue() instanceof LazyField) {
                LazyFieldEntry lazyFieldEntry = new LazyFieldEntry();
                lazyFieldEntry.entry = entry;
                return lazyFieldEntry;
            }
            return entry;
        }

        @Override
        public void remove() {
            // Removal goes to the source iterator, so it removes the entry from whatever that
            // iterator walks.
            this.entryIterator.remove();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Resolves the field first, so for example hashCode here matches the hashCode of the
        // resolved value itself.
        return this.getOrInit(null).equals(obj);
    }

    @Override
    public int hashCode() {
        return this.getOrInit(null).hashCode();
    }

    @Override
    public String toString() {
        return this.getOrInit(null).toString();
    }
}
