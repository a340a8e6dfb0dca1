/*
 * A hash map that keeps keys and values in parallel dense arrays. One int per entry packs the high
 * hash bits with a 1-based link to the next entry in the same bucket. table holds the bucket heads
 * as a byte, short or int array from HashIndexTable, with 0 meaning empty. Once a bucket chain
 * reaches nine entries during put, table instead holds a LinkedHashMap, and the public map
 * operations then delegate to it. The arrays are allocated lazily on the first put, removal moves
 * the last entry into the gap, and deserialization replays every pair through put.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
    /**
     * Sentinel returned by removeInternal for an absent key, so a stored null value can be told
     * apart from no mapping.
     */
    public static final Object NOT_FOUND = new Object();
    /**
     * For each entry, the bits above the hash mask hold the key's hash prefix, and the bits within
     * the mask hold the 1-based index of the next entry in its chain, with 0 ending the chain.
     */
    public transient int[] entries;
    public transient CompactValues valuesView;
    public transient Object[] keys;
    public transient Object[] values;
    public transient int count;
    public transient CompactEntrySet entrySetView;
    public transient CompactKeySet keySetView;
    /**
     * Null until the first put. After that it holds either the bucket heads (1-based entry
     * indexes) or the fallback Map.
     */
    public transient Object table;
    // Before allocation: the expected size; afterwards the low 5 bits hold log2 of the table size
    // and the upper bits count modifications.
    public transient int metadata = Math.min(Math.max(12, 1), 1073741823);

    /**
     * getClass throws NullPointerException if the arrays were never allocated or were dropped for
     * the fallback map.
     */
    public final int[] getEntryArray() {
        int[] array = this.entries;
        array.getClass();
        return array;
    }

    public final Object[] getKeyArray() {
        Object[] array = this.keys;
        array.getClass();
        return array;
    }

    public final Object[] getValueArray() {
        Object[] array = this.values;
        array.getClass();
        return array;
    }

    @Override
    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        // The modification count is bumped before anything is cleared.
        this.metadata += 32;
        Map delegate = getDelegate();
        if (delegate != null) {
            // metadata goes back to holding an expected size (the current size, at least 3), and
            // table becomes null, so the next put allocates fresh compact arrays.
            this.metadata = Math.min(Math.max(size(), 3), 1073741823);
            delegate.clear();
            this.table = null;
            this.count = 0;
            return;
        }
        // Only the first count slots can be occupied, so only they are nulled. The arrays keep
        // their length.
        Arrays.fill(getKeyArray(), 0, this.count, (Object) null);
        Arrays.fill(getValueArray(), 0, this.count, (Object) null);
        Object tableRef = this.table;
        tableRef.getClass();
        // The bucket table can be any of three primitive array types, and each is zero-filled to
        // mark every bucket empty.
        if (tableRef instanceof byte[]) {
            Arrays.fill((byte[]) tableRef, (byte) 0);
        } else if (tableRef instanceof short[]) {
            Arrays.fill((short[]) tableRef, (short) 0);
        } else {
            Arrays.fill((int[]) tableRef, 0);
        }
        Arrays.fill(getEntryArray(), 0, this.count, 0);
        this.count = 0;
    }

    @Override
    public final boolean containsKey(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.containsKey(key);
        }
        return indexOf(key) != -1;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.containsValue(value);
        }
        // Linear scan over the dense value array.
        for (int i = 0; i < this.count; i++) {
            if (SafeEquals.equal(value, getValueArray()[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns table only while it holds the fallback map, otherwise null.
     */
    public final Map getDelegate() {
        Object tableRef = this.table;
        if (tableRef instanceof Map) {
            return (Map) tableRef;
        }
        return null;
    }

    /**
     * Fills slot index by moving the last entry into it, then repoints the link that referenced
     * the moved entry. Links are 1-based, so the old last entry is referred to as size, and index
     * + 1 becomes its new link. For example, removing index 1 with size 5 moves slot 4 into slot 1
     * and rewrites the link holding 5 to 2. size() is read here as the count before removal, and
     * removeInternal decrements count afterwards.
     */
    public final void removeAt(int index, int mask) {
        Object tableRef = this.table;
        tableRef.getClass();
        int[] entryArray = getEntryArray();
        Object[] keyArray = getKeyArray();
        Object[] valueArray = getValueArray();
        int size = size();
        int lastIndex = size - 1;
        // The removed slot is already the last one, so it is only cleared.
        if (index >= lastIndex) {
            keyArray[index] = null;
            valueArray[index] = null;
            entryArray[index] = 0;
            return;
        }
        Object movedKey = keyArray[lastIndex];
        keyArray[index] = movedKey;
        valueArray[index] = valueArray[lastIndex];
        keyArray[lastIndex] = null;
        valueArray[lastIndex] = null;
        entryArray[index] = entryArray[lastIndex];
        entryArray[lastIndex] = 0;
        // The moved key's chain is found from its own hash. Either the bucket head or some entry's
        // link holds the value size.
        int bucket = HashMixer.smear(movedKey) & mask;
        int next = HashIndexTable.getTableValue(bucket, tableRef);
        if (next == size) {
            HashIndexTable.setTableValue(bucket, index + 1, tableRef);
            return;
        }
        while (true) {
            int entryIndex = next - 1;
            int entry = entryArray[entryIndex];
            int link = entry & mask;
            if (link == size) {
                // Keeps the entry's hash-prefix bits and replaces only its link.
                entryArray[entryIndex] = ((index + 1) & mask) | ((~mask) & entry);
                return;
            }
            next = link;
        }
    }

    @Override
    public final Set entrySet() {
        CompactEntrySet view = this.entrySetView;
        if (view != null) {
            return view;
        }
        CompactEntrySet created = new CompactEntrySet(this);
        this.entrySetView = created;
        return created;
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    public final int getHashMask() {
        // For a log2 value of 4 in metadata this gives 15.
        return (1 << (this.metadata & 31)) - 1;
    }

    @Override
    public final Object get(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.get(key);
        }
        int index = indexOf(key);
        if (index == -1) {
            return null;
        }
        return getValueArray()[index];
    }

    /**
     * Walks the chain from the bucket head and returns the 0-based slot of the key, or -1 when the
     * key is absent or nothing has been allocated yet.
     */
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = HashMixer.smear(key);
        int hashMask = getHashMask();
        Object tableRef = this.table;
        tableRef.getClass();
        int next = HashIndexTable.getTableValue(hash & hashMask, tableRef);
        if (next == 0) {
            return -1;
        }
        int highMask = ~hashMask;
        int hashPrefix = hash & highMask;
        do {
            int entryIndex = next - 1;
            int entry = getEntryArray()[entryIndex];
            // The prefix check skips equals for keys that share only the low hash bits.
            if ((entry & highMask) == hashPrefix && SafeEquals.equal(key, getKeyArray()[entryIndex])) {
                return entryIndex;
            }
            next = entry & hashMask;
        } while (next != 0);
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Builds a bucket table of newCapacity and rehashes every chain into it. An entry stores only
     * its hash bits above the old mask, so the full hash is rebuilt from the bucket number plus
     * that prefix. A nonzero targetEntry is preset as the head of its bucket, and older entries
     * are then linked in front of it, leaving it at the tail. Returns the new mask.
     */
    public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntry) {
        Object newTable = HashIndexTable.createTable(newCapacity);
        int newMask = newCapacity - 1;
        if (targetEntry != 0) {
            HashIndexTable.setTableValue(targetHash & newMask, targetEntry + 1, newTable);
        }
        Object oldTable = this.table;
        oldTable.getClass();
        int[] entryArray = getEntryArray();
        for (int bucket = 0; bucket <= oldMask; bucket++) {
            int next = HashIndexTable.getTableValue(bucket, oldTable);
            while (next != 0) {
                int entryIndex = next - 1;
                int entry = entryArray[entryIndex];
                int hash = (bucket & oldMask) | ((~oldMask) & entry);
                int newBucket = hash & newMask;
                int newNext = HashIndexTable.getTableValue(newBucket, newTable);
                HashIndexTable.setTableValue(newBucket, next, newTable);
                entryArray[entryIndex] = ((~newMask) & hash) | (newMask & newNext);
                next = entry & oldMask;
            }
        }
        this.table = newTable;
        // Updates only the log2 bits and keeps the modification count. For example, newMask 63 has
        // 26 leading zeros, and 32 − 26 gives 6.
        this.metadata = ((32 - Integer.numberOfLeadingZeros(newMask)) & 31) | (this.metadata & (-32));
        return newMask;
    }

    /**
     * Returns the removed value, or NOT_FOUND when the key is absent or nothing is allocated. The
     * fallback map is not consulted here, so remove checks the delegate first.
     */
    public final Object removeInternal(Object key) {
        if (isUninitialized()) {
            return NOT_FOUND;
        }
        int hashMask = getHashMask();
        Object tableRef = this.table;
        tableRef.getClass();
        int foundIndex = HashIndexTable.findEntry(key, null, hashMask, tableRef, getEntryArray(), getKeyArray(), null);
        if (foundIndex == -1) {
            return NOT_FOUND;
        }
        Object oldValue = getValueArray()[foundIndex];
        removeAt(foundIndex, hashMask);
        this.count--;
        this.metadata += 32;
        return oldValue;
    }

    @Override
    public final Set keySet() {
        CompactKeySet view = this.keySetView;
        if (view != null) {
            return view;
        }
        CompactKeySet created = new CompactKeySet(this);
        this.keySetView = created;
        return created;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (isUninitialized()) {
            StateChecks.check("Arrays already allocated", isUninitialized());
            // With the initial metadata of 12: max is 13 and the highest one bit is 8. Since 13
            // exceeds 8 the size doubles to 16 buckets, the low metadata bits become 4, and the
            // entry arrays get length 12.
            int expectedSize = this.metadata;
            int max = Math.max(expectedSize + 1, 2);
            int highestOneBit = Integer.highestOneBit(max);
            if (max > ((int) (highestOneBit * 1.0d))) {
                highestOneBit += highestOneBit;
                // Doubling past the int range gives a non-positive value, so the size is capped at
                // 2^30.
                if (highestOneBit <= 0) {
                    highestOneBit = 1073741824;
                }
            }
            int tableSize = Math.max(4, highestOneBit);
            this.table = HashIndexTable.createTable(tableSize);
            this.metadata = ((32 - Integer.numberOfLeadingZeros(tableSize - 1)) & 31) | (this.metadata & (-32));
            this.entries = new int[expectedSize];
            this.keys = new Object[expectedSize];
            this.values = new Object[expectedSize];
        }
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int[] entryArray = getEntryArray();
        Object[] keyArray = getKeyArray();
        Object[] valueArray = getValueArray();
        int newIndex = this.count;
        int newCount = newIndex + 1;
        int hash = HashMixer.smear(key);
        int hashMask = getHashMask();
        int bucket = hash & hashMask;
        Object tableRef = this.table;
        tableRef.getClass();
        // A matching key in the chain gets its value replaced. The old value is returned without
        // counting a modification or growing anything.
        int next = HashIndexTable.getTableValue(bucket, tableRef);
        if (next != 0) {
            int highMask = ~hashMask;
            int hashPrefix = hash & highMask;
            int chainLength = 0;
            while (true) {
                int entryIndex = next - 1;
                int entry = entryArray[entryIndex];
                int entryPrefix = entry & highMask;
                if (entryPrefix == hashPrefix && SafeEquals.equal(key, keyArray[entryIndex])) {
                    Object oldValue = valueArray[entryIndex];
                    valueArray[entryIndex] = value;
                    return oldValue;
                }
                int link = entry & hashMask;
                chainLength++;
                if (link == 0) {
                    // chainLength counts the existing entries in the chain, so a bucket that
                    // already links 9 keys with no match triggers the switch. All entries are
                    // copied into the LinkedHashMap in slot order.
                    if (chainLength >= 9) {
                        // Too many collisions in one bucket: fall back to a linked hash map.
                        int capacity = getHashMask() + 1;
                        Map fallbackMap = new LinkedHashMap(capacity, 1.0F);
                        if (!isEmpty()) {
                            int copyIndex = 0;
                            while (true) {
                                fallbackMap.put(getKeyArray()[copyIndex], getValueArray()[copyIndex]);
                                copyIndex++;
                                if (copyIndex >= this.count) {
                                    break;
                                }
                            }
                        }
                        this.table = fallbackMap;
                        this.entries = null;
                        this.keys = null;
                        this.values = null;
                        // The compact arrays are dropped and a modification counted before the new
                        // key goes into the fallback map.
                        this.metadata += 32;
                        return fallbackMap.put(key, value);
                    }
                    // Grows when the new count exceeds the mask: by 4x while below 32 buckets,
                    // otherwise by 2x. For example, 16 buckets holding 15 entries become 64 when
                    // the 16th entry is added.
                    if (newCount > hashMask) {
                        hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, newIndex);
                    } else {
                        // Appends the new slot to the chain tail as the 1-based link newCount,
                        // keeping the tail's prefix.
                        entryArray[entryIndex] = (newCount & hashMask) | entryPrefix;
                    }
                    break;
                }
                next = link;
            }
        } else if (newCount > hashMask) {
            hashMask = resizeTable(hashMask, (hashMask + 1) * (hashMask < 32 ? 4 : 2), hash, newIndex);
        } else {
            Object currentTable = this.table;
            currentTable.getClass();
            // Empty bucket: the new slot becomes its head.
            HashIndexTable.setTableValue(bucket, newCount, currentTable);
        }
        int length = getEntryArray().length;
        if (newCount > length) {
            // The entry arrays grow by about half, are forced odd by | 1 and are capped at
            // 1073741823. For example, 12 becomes 6 + 12 = 18, then 19.
            int newLength = Math.min(1073741823, Math.max(1, length >>> 1) + length | 1);
            if (newLength != length) {
                this.entries = Arrays.copyOf(getEntryArray(), newLength);
                this.keys = Arrays.copyOf(getKeyArray(), newLength);
                this.values = Arrays.copyOf(getValueArray(), newLength);
            }
        }
        // Uses the possibly updated mask, so the stored prefix matches the current table. A link
        // of 0 marks the new entry as its chain's tail.
        int newEntry = (~hashMask) & hash;
        getEntryArray()[newIndex] = newEntry;
        getKeyArray()[newIndex] = key;
        getValueArray()[newIndex] = value;
        this.count = newCount;
        this.metadata += 32;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map delegate = getDelegate();
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object removed = removeInternal(key);
        return removed == NOT_FOUND ? null : removed;
    }

    @Override
    public final int size() {
        Map delegate = getDelegate();
        return delegate != null ? delegate.size() : this.count;
    }

    @Override
    public final Collection values() {
        CompactValues view = this.valuesView;
        if (view != null) {
            return view;
        }
        CompactValues created = new CompactValues(this);
        this.valuesView = created;
        return created;
    }

    /**
     * Writes the entry count, then alternating keys and values. The arrays are transient, so
     * defaultWriteObject does not write them.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(size());
        Map delegate = getDelegate();
        if (delegate != null) {
            for (Object item : delegate.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                stream.writeObject(entry.getKey());
                stream.writeObject(entry.getValue());
            }
            return;
        }
        for (int i = 0; i < this.count; i++) {
            stream.writeObject(getKeyArray()[i]);
            stream.writeObject(getValueArray()[i]);
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        int size = stream.readInt();
        // The read size (at least 1) becomes the expected size, so the first put allocates arrays
        // for all incoming entries. Re-inserting pairs can again switch to the fallback map.
        this.metadata = Math.min(Math.max(size, 1), 1073741823);
        for (int i = 0; i < size; i++) {
            Object key = stream.readObject();
            Object value = stream.readObject();
            put(key, value);
        }
    }
}
