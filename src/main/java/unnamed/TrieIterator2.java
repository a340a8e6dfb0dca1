/*
 * Iterator over selected entries of a PersistentTrie, addressed by one flat index that runs
 * through the head and then the tail. The packed int given to the constructor holds the first
 * index in its low 5 bits and a bitmask above them. Each next() casts the current entry to the
 * key's value class, then jumps forward by the mask's next set bit or ends.
 */
package unnamed;

import java.util.Iterator;

public final class TrieIterator2 implements Iterator {
    public final PersistentTrie trie;
    public final NamedKey type;
    public int index;
    public int mask;

    public TrieIterator2(PersistentTrie persistentTrie, NamedKey namedKey, int i) {
        this.trie = persistentTrie;
        this.type = namedKey;
        // Example: i = 258 gives index 2 (258 & 31) and mask 2 (258 >>> 7).
        int i2 = i & 31;
        this.index = i2;
        this.mask = i >>> (i2 + 5);
    }

    @Override
    public final boolean hasNext() {
        // index starts at 0 or above, so the first next() always has an entry; -1 marks the end.
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        Object obj;
        int i = this.index;
        PersistentTrie persistentTrie = this.trie;
        TextSpanBuilder head = persistentTrie.head;
        int size = head.size();
        // Indices past the head continue into the tail: with a head of size 3, index 4 reads tail
        // entry 1.
        if (i >= size) {
            obj = persistentTrie.tail.get(i - size);
        } else {
            obj = head.get(i);
        }
        // Class.cast throws ClassCastException if the entry is not of the key's value class.
        Object cast2 = this.type.valueClass.cast(obj);
        int i2 = this.mask;
        if (i2 != 0) {
            // Example: mask 2 has one trailing zero, so index moves from 2 to 4 and mask becomes
            // 0, which makes the following next() the last.
            int numberOfTrailingZeros = Integer.numberOfTrailingZeros(i2) + 1;
            this.mask >>>= numberOfTrailingZeros;
            this.index = numberOfTrailingZeros + this.index;
        } else {
            this.index = -1;
        }
        return cast2;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
