/*
 * Base for a set view that must be a MapEntrySetImpl. Its clear, isEmpty and size go straight to
 * that object's map. removeAll and retainAll try the bulk path first and fall back to
 * element-by-element work when it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class MapKeySetView extends RemovableSet {
    @Override
    public abstract boolean contains(Object obj);

    @Override
    public final void clear() {
        ((MapEntrySetImpl) this).map.clear();
    }

    @Override
    public final boolean isEmpty() {
        return ((MapEntrySetImpl) this).map.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        try {
            // A null argument reaches throw null, which raises a NullPointerException that this
            // catch does not handle.
            if (collection != null) {
                return DbExec.removeAllImpl(this, (Collection) collection);
            }
            throw null;
        } catch (UnsupportedOperationException unused) {
            // The fallback removes one element at a time. The result is true if any single removal
            // changed the set.
            Iterator<?> it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        int i;
        try {
            if (collection != null) {
                return super.retainAll((Collection) collection);
            }
            throw null;
        } catch (UnsupportedOperationException unused) {
            // Sizes the HashSet so it holds size keys without rehashing at the 0.75 load factor.
            // For example, 10 gives ceil(10 / 0.75) = 14, and sizes below 3 get size + 1.
            int size = collection.size();
            if (size < 3) {
                if (size >= 0) {
                    i = size + 1;
                } else {
                    Preconditions5.fail(IndexedFactory.appendIndex(size, "expectedSize cannot be negative but was: "));
                    return false;
                }
            } else {
                i = size < 1073741824 ? (int) Math.ceil(size / 0.75d) : Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(i);
            for (Object obj : collection) {
                // Only map entries that this set contains add their key. The retain then runs on
                // the owner's key set and drops every key not collected.
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return ((RemovableSet) ((MapEntrySetImpl) this).map.owner.keySet()).retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return ((MapEntrySetImpl) this).map.backing.size();
    }
}
