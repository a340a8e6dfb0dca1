/*
 * Supplies the read-only part of a Map for HashMapBase subclasses. Every mutator throws
 * UnsupportedOperationException. Lookups, equality, hashing and printing are built on get and on
 * key, value and entry views. Those views are created on first use from the subclass's elements
 * array and length, then cached in transient fields, so they are not serialized and are rebuilt
 * afterwards. Several methods cast this to HashMapBase, so a subclass of any other kind fails
 * there with ClassCastException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
    public transient EntrySetView entrySetCache;
    public transient KeySetView keySetCache;
    public transient ImmutableSlice valuesCache;

    @Override // java.util.Map
    public abstract Object get(Object obj);

    @Override // java.util.Map
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A key counts as present only when get returns non-null, so this relies on get returning
        // null exactly for absent keys.
        if (get(obj) != null) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // Shares the cached values view with values(), creating it here if values() has not been
        // called yet.
        ImmutableSlice immutableSlice = this.valuesCache;
        if (immutableSlice == null) {
            HashMapBase hashMapBase = (HashMapBase) this;
            immutableSlice = new ImmutableSlice(1, hashMapBase.length, hashMapBase.elements);
            this.valuesCache = immutableSlice;
        }
        return immutableSlice.contains(obj);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            HashMapBase hashMapBase = (HashMapBase) this;
            EntrySetView entrySetView2 = new EntrySetView(hashMapBase, hashMapBase.elements, hashMapBase.length);
            this.entrySetCache = entrySetView2;
            return entrySetView2;
        }
        return entrySetView;
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        // Compares entry sets, so equality holds against any Map with the same mappings, whatever
        // its class or iteration order.
        return entrySet().equals(((Map) obj).entrySet());
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        if (obj3 != null) {
            return obj3;
        }
        return obj2;
    }

    @Override // java.util.Map
    public final int hashCode() {
        // Sums the hash codes of the entries, so the result does not depend on iteration order.
        // For example, entries hashing to 3 and 5 give 8. Overflow wraps silently.
        Set set = this.entrySetCache;
        if (set == null) {
            HashMapBase hashMapBase = (HashMapBase) this;
            set = new EntrySetView(hashMapBase, hashMapBase.elements, hashMapBase.length);
            this.entrySetCache = (EntrySetView) set;
        }
        int i = 0;
        for (Object obj : set) {
            if (obj == null) {
                // A null entry is replaced by a boxed 0, whose hash code is 0, so it adds nothing
                // to the sum.
                obj = 0;
            }
            i += obj.hashCode();
        }
        return i;
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        if (((HashMapBase) this).size() == 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView == null) {
            HashMapBase hashMapBase = (HashMapBase) this;
            Object[] objArr2 = hashMapBase.elements;
            int i = hashMapBase.length;
            // The keys view passes 0 as the first argument, and the values view passes 1, over the
            // same elements array and length.
            ImmutableSlice immutableSlice = new ImmutableSlice(0, i, objArr2);
            KeySetView keySetView2 = new KeySetView(hashMapBase, immutableSlice);
            this.keySetCache = keySetView2;
            return keySetView2;
        }
        return keySetView;
    }

    @Override // java.util.Map
    @Deprecated
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    @Deprecated
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        HashMapBase hashMapBase = (HashMapBase) this;
        int i = hashMapBase.length;
        if (i >= 0) {
            // Reserves about eight characters per entry, computed in long so a large length cannot
            // overflow int, and capped at 1073741824. A length of 3 reserves 24.
            StringBuilder sb = new StringBuilder((int) Math.min(i * 8L, 1073741824L));
            sb.append('{');
            boolean z = true;
            for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) entrySet()) {
                // z is true only before the first entry, so the separator goes between entries and
                // never before the first.
                if (!z) {
                    sb.append(", ");
                }
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                z = false;
            }
            return sb.append('}').toString();
        }
        // A negative length is not printed; it is reported through Preconditions5.fail with the
        // bad value in the message.
        Preconditions5.fail(IndexedFactory.appendIndex(i, "size cannot be negative but was: "));
        return null;
    }

    @Override // java.util.Map
    public final Collection values() {
        ImmutableSlice immutableSlice = this.valuesCache;
        if (immutableSlice == null) {
            HashMapBase hashMapBase = (HashMapBase) this;
            ImmutableSlice immutableSlice2 = new ImmutableSlice(1, hashMapBase.length, hashMapBase.elements);
            this.valuesCache = immutableSlice2;
            return immutableSlice2;
        }
        return immutableSlice;
    }
}
