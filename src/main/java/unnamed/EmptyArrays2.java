/*
 * Holds shared empty arrays, binary-search helpers for sorted int and long arrays, and a
 * two-character decoder. As a ValueProvider, its default value is built from the supplier held in
 * SupplierHolder.
 */
package unnamed;

import java.util.List;

public final class EmptyArrays2 implements ValueProvider {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final EmptyArrays2 INSTANCE = new EmptyArrays2();

    /**
     * Searches the first i elements of a sorted iArr for i2. It returns the index of a match, or
     * ~insertionPoint when there is none. Example: [1,3,5] with size 3 and key 4: mid 1 holds 3,
     * which is less than 4, so lo becomes 2; mid 2 holds 5, which is greater than 4, so hi becomes
     * 1. The result is ~2, which is -3.
     */
    public static final int binarySearchInts(int i, int i2, int[] iArr) {
        iArr.getClass();
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even if lo+hi overflows int.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i3 = i5 - 1;
            }
        }
        return ~i4;
    }

    /**
     * Searches the whole array. -(i+1) equals ~i, so a miss is encoded the same way as in the
     * sized variants.
     */
    public static final int binarySearchAllLongs(long[] jArr, long j) {
        int length = jArr.length - 1;
        int i = 0;
        while (i <= length) {
            int i2 = (i + length) >>> 1;
            long j2 = jArr[i2];
            if (j > j2) {
                i = i2 + 1;
            } else if (j >= j2) {
                return i2;
            } else {
                length = i2 - 1;
            }
        }
        return -(i + 1);
    }

    /**
     * Same contract as binarySearchInts, for longs: only the first i elements are searched.
     */
    public static final int binarySearchLongs(long[] jArr, int i, long j) {
        jArr.getClass();
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long j2 = jArr[i4];
            if (j2 < j) {
                i3 = i4 + 1;
            } else if (j2 <= j) {
                return i4;
            } else {
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }

    /**
     * Combines the chars at i and i+1 as first*128 + second. For example, 'A' (65) and 'B' (66)
     * give 65*128+66 = 8386. i+1 must be inside the string.
     */
    public static final int charPairValue(int i, String index) {
        return (index.charAt(i) << 7) + index.charAt(i + 1);
    }

    @Override // unnamed.ValueProvider
    public final Object provideDefault() {
        List list = SharedConstants.values;
        return SupplierHolder.instance.get().build();
    }
}
