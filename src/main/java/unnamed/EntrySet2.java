/*
 * An entry-set view of a PersistentTrie: its size is the trie's size field, and its iterator is an
 * EntryIterator over this set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet2 extends AbstractSet<Map.Entry<Object, Object>> {
    public final PersistentTrie map;

    public EntrySet2(PersistentTrie persistentTrie) {
        this.map = persistentTrie;
    }

    @Override
    public final Iterator<Map.Entry<Object, Object>> iterator() {
        return new EntryIterator(this);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
