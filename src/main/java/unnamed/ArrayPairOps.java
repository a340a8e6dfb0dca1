/*
 * Static helpers that build a new Object array with one element or an adjacent pair inserted or
 * removed at an index, leaving the input array unchanged. Each array helper allocates the exact
 * new length and fills it with two ArrayCopyUtils calls: the part before the index, then the rest
 * shifted.
 */
package unnamed;

public final class ArrayPairOps implements TwoArgConsumer {
    public static final ArrayPairOps INSTANCE = new ArrayPairOps();

    /**
     * Returns a copy one shorter without element i, e.g. [a,b,c] with i=1 gives [a,c]; an empty
     * input throws NegativeArraySizeException on the allocation.
     */
    public static Object[] removeOne(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 1];
        ArrayCopyUtils.copyIntoDefault(objArr, objArr2, 0, 0, i, 6);
        ArrayCopyUtils.copyInto(i, i + 1, objArr.length, objArr, objArr2);
        return objArr2;
    }

    @Override // unnamed.TwoArgConsumer
    public void accept(Object obj, Object obj2) {
        Callback7 callback = (Callback7) obj2;
        PhenotypeClient client = (PhenotypeClient) obj;
        int defaultIndex = RequestClient.DEFAULT_INDEX;
    }

    /**
     * Returns a copy two longer with obj and obj2 at i and i+1; the tail from i onward is copied
     * to offset i+2, so [a,b] with i=1 gives [a,obj,obj2,b].
     */
    public static Object[] insertPair(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArr2 = new Object[objArr.length + 2];
        ArrayCopyUtils.copyIntoDefault(objArr, objArr2, 0, 0, i, 6);
        ArrayCopyUtils.copyInto(i + 2, i, objArr.length, objArr, objArr2);
        objArr2[i] = obj;
        objArr2[i + 1] = obj2;
        return objArr2;
    }

    /**
     * Drops the pair at i and i+1, e.g. [a,k,v,b] with i=1 gives [a,b]; an input shorter than two
     * throws NegativeArraySizeException.
     */
    public static Object[] removePair(int i, Object[] objArr) {
        Object[] objArr2 = new Object[objArr.length - 2];
        ArrayCopyUtils.copyIntoDefault(objArr, objArr2, 0, 0, i, 6);
        ArrayCopyUtils.copyInto(i, i + 2, objArr.length, objArr, objArr2);
        return objArr2;
    }

    /**
     * Shifts right by i2 and keeps the low 5 bits, giving 0 to 31; for i=96 and i2=5, 96>>5 is 3
     * and 3&31 is 3.
     */
    public static int getIndexBits(int i, int i2) {
        return (i >> i2) & 31;
    }
}
