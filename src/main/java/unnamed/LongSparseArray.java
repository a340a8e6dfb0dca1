/*
 * A map from long keys to objects, kept as two parallel arrays sorted by key and looked up by
 * binary search. Removal does not shift entries: it writes the SharedLock.LOCK marker into the
 * value slot and sets garbage. A later call that needs dense indexes (size, indexOfKey, keyAt,
 * valueAt, and put when storage is full) compacts the arrays first. Insertion shifts the tail
 * right to keep keys sorted and grows storage to a size derived from a power of two. No locking is
 * done, so concurrent use needs outside synchronization.
 */
package unnamed;

import java.util.Arrays;

public final class LongSparseArray<E> implements Cloneable {
    /**
     * True while at least one slot below size holds the LOCK marker; each compaction sets it back
     * to false.
     */
    public boolean garbage;
    /**
     * Sorted ascending over the first size slots; slots at or beyond size are unused.
     */
    public long[] keys;
    /**
     * Count of used slots; while garbage is true it still counts removed entries that have not
     * been compacted.
     */
    public int size;
    /**
     * Parallel to keys; a slot holding the LOCK marker is a removed entry.
     */
    public Object[] values;

    public LongSparseArray() {
        this(null);
    }

    /**
     * The argument is ignored and capacity 10 is asked for: 10 × 8 = 80 bytes rounds up to 116,
     * giving 14 slots.
     */
    public LongSparseArray(Object obj) {
        this(10);
    }

    /**
     * Drops the references to stored objects, but leaves keys untouched, since size 0 already
     * hides them.
     */
    public final void clear() {
        int i = this.size;
        Object[] values2 = this.values;
        int i2 = 0;
        while (i2 < i) {
            values2[i2] = null;
            i2++;
        }
        this.size = 0;
        this.garbage = false;
    }

    public final boolean containsKey(long key) {
        if (indexOfKey(key) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Both arrays are copied, so changes to the clone do not reach this map; the stored values
     * themselves are shared.
     */
    public final Object clone() throws CloneNotSupportedException {
        LongSparseArray longSparseArray = (LongSparseArray) super.clone();
        longSparseArray.keys = (long[]) this.keys.clone();
        longSparseArray.values = (Object[]) this.values.clone();
        return longSparseArray;
    }

    /**
     * Searches without compacting, so a removed entry is still found by its key and is reported as
     * null. A missing key and a stored null also give null.
     */
    public final E get(long key) {
        int binarySearchLongsSized = EmptyArrays2.binarySearchLongsSized(this.keys, this.size, key);
        if (binarySearchLongsSized < 0) {
            return null;
        }
        Object obj = this.values[binarySearchLongsSized];
        if (obj == SharedLock.LOCK) {
            return null;
        }
        return (E) obj;
    }

    /**
     * Compacts first so the returned index matches keyAt and valueAt. Live entries slide down over
     * removed ones in order, and vacated value slots are nulled: keys [1,2,3] with 2 removed
     * become [1,3] with size 2.
     */
    public final int indexOfKey(long key) {
        if (this.garbage) {
            int i = this.size;
            long[] lArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != SharedLock.LOCK) {
                    if (i3 != i2) {
                        lArr[i2] = lArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
        }
        return EmptyArrays2.binarySearchLongsSized(this.keys, this.size, key);
    }

    public final boolean isEmpty() {
        if (size() == 0) {
            return true;
        }
        return false;
    }

    public final long keyAt(int index) {
        // Out-of-range indexes go to Preconditions5.fail; 0 is returned only if that call returns.
        if (index < 0 || index >= this.size) {
            Preconditions5.fail(IndexedFactory.appendIndex(index, "Expected index to be within 0..size()-1, but was "));
            return 0L;
        }
        if (this.garbage) {
            int i = this.size;
            long[] lArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != SharedLock.LOCK) {
                    if (i3 != i2) {
                        lArr[i2] = lArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
        }
        return this.keys[index];
    }

    /**
     * Keeps keys sorted and unique. An existing key is overwritten in place, which also revives a
     * slot that held the LOCK marker.
     */
    public final void put(long key, E value) {
        int binarySearchLongsSized = EmptyArrays2.binarySearchLongsSized(this.keys, this.size, key);
        if (binarySearchLongsSized >= 0) {
            this.values[binarySearchLongsSized] = value;
            return;
        }
        // Inverting a negative search result gives the insertion point, e.g. -3 gives slot 2.
        int i2 = ~binarySearchLongsSized;
        // If the insertion slot holds a removed entry, the last branch reuses it without shifting.
        // Order still holds, because the new key lies between the key before that slot and the
        // removed key.
        if (i2 >= this.size || this.values[i2] != SharedLock.LOCK) {
            if (this.garbage) {
                int i3 = this.size;
                // Compacts only when storage is full, then searches again, because compaction
                // moves entries to new indexes.
                if (i3 >= this.keys.length) {
                    long[] lArr = this.keys;
                    Object[] objArr = this.values;
                    int i4 = 0;
                    for (int i5 = 0; i5 < i3; i5++) {
                        Object obj = objArr[i5];
                        if (obj != SharedLock.LOCK) {
                            if (i5 != i4) {
                                lArr[i4] = lArr[i5];
                                objArr[i4] = obj;
                                objArr[i5] = null;
                            }
                            i4++;
                        }
                    }
                    this.garbage = false;
                    this.size = i4;
                    i2 = ~EmptyArrays2.binarySearchLongsSized(this.keys, i4, key);
                }
            }
            if (this.size >= this.keys.length) {
                // Grow to the next ideal capacity, as the constructor does
                int idealBytes = (this.size + 1) * 8;
                // Example: growing from 14 full slots needs 15 × 8 = 120 bytes, which rounds up to
                // 244, giving 30 slots. If no power fits, the unrounded byte count is kept.
                for (int i7 = 4; i7 < 32; i7++) {
                    int i8 = (1 << i7) - 12;
                    if (idealBytes <= i8) {
                        idealBytes = i8;
                        break;
                    }
                }
                int idealLongArraySize = idealBytes / 8;
                this.keys = Arrays.copyOf(this.keys, idealLongArraySize);
                this.values = Arrays.copyOf(this.values, idealLongArraySize);
            }
            int i6 = this.size;
            // The two copies move entries from i2 upward by one slot to open a gap; they are
            // skipped when the new key goes at the end.
            if (i6 - i2 != 0) {
                long[] lArr2 = this.keys;
                ArrayCopy.copyLongs(lArr2, lArr2, i2 + 1, i2, i6);
                Object[] objArr2 = this.values;
                ArrayCopy.copyObjects(i2 + 1, i2, this.size, objArr2, objArr2);
            }
            this.keys[i2] = key;
            this.values[i2] = value;
            this.size++;
            return;
        }
        // Reusing a removed slot leaves size unchanged and keeps garbage set, since other removed
        // slots may remain.
        this.keys[i2] = key;
        this.values[i2] = value;
    }

    /**
     * Removal only marks the slot, so no entries are shifted until the next compaction. A missing
     * or already-removed key changes nothing.
     */
    public final void remove(long key) {
        int binarySearchLongsSized = EmptyArrays2.binarySearchLongsSized(this.keys, this.size, key);
        if (binarySearchLongsSized >= 0) {
            Object[] objArr = this.values;
            Object obj = objArr[binarySearchLongsSized];
            Object obj2 = SharedLock.LOCK;
            if (obj != obj2) {
                objArr[binarySearchLongsSized] = obj2;
                this.garbage = true;
            }
        }
    }

    /**
     * Compacts first, so the count excludes removed entries.
     */
    public final int size() {
        if (this.garbage) {
            int i = this.size;
            long[] lArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != SharedLock.LOCK) {
                    if (i3 != i2) {
                        lArr[i2] = lArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
        }
        return this.size;
    }

    /**
     * Same bounds check and compaction as keyAt; it can return a stored null.
     */
    public final E valueAt(int index) {
        if (index < 0 || index >= this.size) {
            Preconditions5.fail(IndexedFactory.appendIndex(index, "Expected index to be within 0..size()-1, but was "));
            return null;
        }
        if (this.garbage) {
            int i = this.size;
            long[] lArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != SharedLock.LOCK) {
                    if (i3 != i2) {
                        lArr[i2] = lArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
        }
        return (E) this.values[index];
    }

    public final String toString() {
        // size() compacts, so the loop below sees only live entries; about 28 characters are
        // reserved per entry.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i2));
            sb.append('=');
            Object valueAt = valueAt(i2);
            // A map that holds itself as a value prints a placeholder, which prevents endless
            // recursion through toString.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public LongSparseArray(int initialCapacity) {
        int i;
        // Capacity 0 shares the empty arrays, so the first put grows them: 1 × 8 bytes rounds up
        // to 20, giving 2 slots.
        if (initialCapacity == 0) {
            this.keys = EmptyArrays2.EMPTY_LONGS;
            this.values = EmptyArrays2.EMPTY_OBJECTS;
            return;
        }
        // Bytes at 8 per entry are rounded up to the first 2^n − 12 with n from 4 to 31, then
        // divided by 8 to get slots: 3 entries need 24 bytes, rounded to 52, giving 6 slots.
        int i2 = initialCapacity * 8;
        int i3 = 4;
        while (true) {
            // If no power fits, the unrounded byte count is used as is.
            if (i3 >= 32) {
                i = i2;
                break;
            } else if (i2 <= (1 << i3) - 12) {
                i = (1 << i3) - 12;
                break;
            } else {
                i3++;
            }
        }
        int i4 = i / 8;
        this.keys = new long[i4];
        this.values = new Object[i4];
    }
}
