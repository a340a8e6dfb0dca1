/*
 * An index-addressed array of atomic slots that grows when a write lands past its end and returns
 * null for reads past its end. Growth copies into a new array and publishes it through the
 * volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {
    /**
     * Volatile, so a grown array replaced in set becomes visible to later reads.
     */
    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    /**
     * Reports the capacity, not the number of filled slots.
     */
    public final int size() {
        return this.array.length();
    }

    public final T get(int i) {
        // The array is read once, so the length check and the get use the same array even if set
        // replaces it meanwhile.
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, ArrayItems.Item item) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int iLength = atomicReferenceArray.length();
        if (i < iLength) {
            atomicReferenceArray.set(i, (T) item);
            return;
        }
        // Grows to at least twice the current length.
        AtomicReferenceArray<T> atomicReferenceArray2 = new AtomicReferenceArray<>(i + 1 < iLength * 2 ? iLength * 2 : i + 1);
        for (int i2 = 0; i2 < iLength; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, (T) item);
        // The new array is published only after every old slot and the new item are in place.
        this.array = atomicReferenceArray2;
    }
}
