/*
 * Static helpers for a compact hash index: a power-of-two table of 1-based entry indexes, where 0
 * means an empty bucket, stored in the narrowest array type for its size. Each entries element
 * packs the hash bits outside the mask together with the 1-based index of the next entry in the
 * chain, which sits inside the mask. findEntry walks a bucket's chain and unlinks the match.
 */
package unnamed;

public final class HashIndexTable {
    /**
     * Returns the index of the entry whose key matches, and whose value also matches when values
     * is non-null, after unlinking it from its chain; it returns -1 if there is none. Example:
     * mask 7 and hash 43 give bucket 3 and prefix 40.
     */
    public static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashingUtils.smearedHash(key);
        int bucket = hash & mask;
        int next = getTableValue(bucket, table);
        int last = -1;
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // Comparing the stored hash prefix first skips the equality calls for most
            // non-matching entries.
            if ((entry & hashPrefixMask) == hashPrefix && NullSafeEquality.equal(key, keys[entryIndex]) && (values == null || NullSafeEquality.equal(value, values[entryIndex]))) {
                if (last == -1) {
                    // A match at the head repoints the bucket to the next entry. A later match
                    // splices its next link into the previous entry while keeping that entry's
                    // prefix bits.
                    setTableValue(bucket, entry & mask, table);
                } else {
                    entries[last] = (entry & mask) | (entries[last] & hashPrefixMask);
                }
                return entryIndex;
            }
            entry &= mask;
            if (entry == 0) {
                return -1;
            }
            last = entryIndex;
            next = entry;
        }
    }

    public static int getTableValue(int index, Object table) {
        boolean isByteTable = table instanceof byte[];
        if (isByteTable) {
            // Masking reads byte and short cells as unsigned, so a byte cell holds 0 to 255.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    public static Object createTable(int expectedSize) {
        Object createTable;
        if (expectedSize < 2 || expectedSize > 1073741824 || Integer.highestOneBit(expectedSize) != expectedSize) {
            Preconditions5.fail(IndexedFactory.appendIndex(expectedSize, "must be power of 2 between 2^1 and 2^30: "));
            return null;
        }
        // Sizes up to 256 use byte cells and sizes up to 65536 use short cells; larger tables use
        // int.
        if (expectedSize <= 256) {
            createTable = new byte[expectedSize];
        } else {
            createTable = expectedSize <= 65536 ? new short[expectedSize] : new int[expectedSize];
        }
        return createTable;
    }

    public static void setTableValue(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}
