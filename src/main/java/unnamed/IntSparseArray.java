package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;
import com.google.android.gms.common.util.ArrayUtils;

/**
 * Keys stay sorted ascending in keys[0..size), and values[i] belongs to keys[i]. A slot whose
 * value is ShapeBuilder.DELETED counts as absent in get, and put can reuse it.
 */
public final class IntSparseArray<E> implements Cloneable {

    public int[] keys;
    public Object[] values;
    public int size;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public IntSparseArray() {
        this(0);
    }

    /**
     * Creates a new SparseArray containing no mappings. The requested capacity
     * is not used; storage always starts at the ideal size for ten entries.
     */
    public IntSparseArray(int initialCapacity) {
        // The capacity is byteSize / 4, with byteSize rounded up to the first (1 << shift) - 12
        // that fits. For example, 40 bytes rounds to 52 (64 - 12), which gives 13 slots.
        int byteSize = 40;
        for (int shift = 4; shift < 32; shift++) {
            int ideal = (1 << shift) - 12;
            if (byteSize <= ideal) {
                byteSize = ideal;
                break;
            }
        }
        int idealIntArraySize = byteSize / 4;
        keys = new int[idealIntArraySize];
        values = new Object[idealIntArraySize];
    }

    /**
     * Appends a mapping at the end; falls back to {@link #put(int, Object)}
     * when the key is not greater than the last key.
     */
    public final void append(int key, ColorStateList value) {
        int pos = size;
        // Appending a key that is not above the last key would break the sort order, so such a key
        // takes the binary-search path instead.
        if (pos != 0 && key <= keys[pos - 1]) {
            put(key, (E)value);
            return;
        }
        if (pos >= keys.length) {
            // Grows to fit one more entry, rounded the same way. With 13 full slots, 56 bytes
            // rounds to 116 (128 - 12), which gives 29 slots.
            int byteSize = (pos + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int ideal = (1 << shift) - 12;
                if (byteSize <= ideal) {
                    byteSize = ideal;
                    break;
                }
            }
            int i = byteSize / 4;
            keys = Arrays.copyOf(keys, i);
            values = Arrays.copyOf(values, i);
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final IntSparseArray<E> clone() {
        try {
            IntSparseArray<E> clone = (IntSparseArray<E>)super.clone();
            clone.getClass();
            // Both arrays are cloned so the copy and the original can change independently. The
            // value objects themselves are shared.
            clone.keys = (int[]) keys.clone();
            clone.values = (Object[]) values.clone();
            return clone;
        } catch (Throwable thrown) {
            // Rethrows the failure unchecked and unwrapped.
            throw IntSparseArray.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public final E get(int key) {
        int[] arr = keys;
        int i = EmptyArrays2.binarySearchInts(size, key, arr);
        // A negative index means the key is absent.
        if (i < 0 || values[i] == ShapeBuilder.DELETED) {
            return null;
        } else {
            return (E)values[i];
        }
    }


    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public final void put(int key, E value) {
        int[] arr = keys;
        int i = EmptyArrays2.binarySearchInts(size, key, arr);

        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i is the insertion point that keeps the keys sorted.
            int idx = ~i;
            // A deleted slot at the insertion point is reused in place, with no shifting and no
            // change to size.
            if (idx < size && values[idx] == ShapeBuilder.DELETED) {
                keys[idx] = key;
                values[idx] = value;
            } else {
                // ensure the array has enough capacity to insert a new element
                int pos = size;
                if (pos >= keys.length) {
                    int byteSize = (pos + 1) * 4;
                    for (int shift = 4; shift < 32; shift++) {
                        int ideal = (1 << shift) - 12;
                        if (byteSize <= ideal) {
                            byteSize = ideal;
                            break;
                        }
                    }
                    i = byteSize / 4;
                    keys = Arrays.copyOf(keys, i);
                    values = Arrays.copyOf(values, i);
                }

                // Entries from idx onward must move one slot right to open idx. Nothing moves when
                // idx equals size.
                if (size - idx != 0) {
                    ArrayUtils.copyInts(idx + 1, idx, size, keys, keys);
                    ArrayUtils.copyObjects(idx + 1, idx, size, values, values);
                }

                keys[idx] = key;
                values[idx] = value;
                size++;
            }
        }
    }

    /**
     * Given an index, returns the value from the <code>index</code>th
     * key-value mapping that this SparseArray stores.
     */
    public final E valueAt(int index) {
        Object[] value = values;
        if (value.length <= index) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (E)value[index];
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        if (size <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i=0; i<size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keys[i];
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // Prints a placeholder instead of recursing when the array holds itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    // Rethrows the original throwable unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
