/*
 * Live values view of a backing map. Reads go to the map: containsValue, isEmpty, and iteration
 * over its entry set wrapped in IteratorWrapper. Writes change the map itself. remove, removeAll
 * and retainAll first try the AbstractCollection versions, which remove through this view's
 * iterator. If that throws UnsupportedOperationException, they find the keys by value and remove
 * those keys on the map. Several members cast the field to BackingMap, so it must hold that
 * subtype.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesCollection2 extends AbstractCollection {
    public final AbstractBackingMap map;

    public MapValuesCollection2(AbstractBackingMap backingMap) {
        this.map = backingMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        ((BackingMap) this.map).clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Iterable
    public final Iterator iterator() {
        Iterator entryIterator = this.map.entrySet().iterator();
        return new IteratorWrapper(entryIterator);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // AbstractCollection.remove scans iterator() and calls Iterator.remove on the first match.
        try {
            return super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            Iterator it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Only the first matching entry goes: with {a:1, b:1}, remove(1) deletes one key
                // and leaves the other.
                if (NullSafeEquality.equal(obj, entry.getValue())) {
                    Object key = entry.getKey();
                    ((BackingMap) this.map).remove(key);
                    return true;
                }
            }
            return false;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        try {
            // Throws NullPointerException on a null collection before either path runs.
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Collects the key of every entry whose value is in the collection: map {a:1, b:2,
            // c:1} with collection [1] gives keys {a, c}.
            HashSet keys = new HashSet();
            Iterator it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (collection.contains(entry.getValue())) {
                    keys.add(entry.getKey());
                }
            }
            // Removal goes through the owner's key view, and the result is true when at least one
            // key was removed.
            return ((BackingMap) this.map).owner.keys().removeAll(keys);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        try {
            // Null check on the collection, as in removeAll.
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys of entries whose value is in the collection are kept; all other keys are
            // removed: {a:1, b:2} retaining [1] leaves {a:1}.
            HashSet keys = new HashSet();
            Iterator it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (collection.contains(entry.getValue())) {
                    keys.add(entry.getKey());
                }
            }
            return ((BackingMap) this.map).owner.keys().retainAll(keys);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Size is read from the delegate of the BackingMap, not from the map's own size.
        return ((BackingMap) this.map).delegate.size();
    }
}
