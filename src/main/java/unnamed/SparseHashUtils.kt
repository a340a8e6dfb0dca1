/*
 * Packs two ints into one long, and finds an object's slot in a sparse hash table by a binary
 * search over its hashes.
 */
package unnamed

object SparseHashUtils {
    @JvmStatic
    fun pack(i: Int, i2: Int): Long {
        // The mask stops sign extension of i2, so pack(1, -1) is 0x00000001FFFFFFFF.
        return i.toLong() shl 32 or (i2.toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun indexOf(table: SparseHashTable, obj: Any?, i: Int): Int {
        val size = table.size
        if (size == 0) {
            return -1
        }
        val index: Int
        try {
            index = EmptyArrays2.binarySearchInts(size, i, table.hashes)
        } catch (e: IndexOutOfBoundsException) {
            CompositeHandler.throwConcurrentModification()
            return 0
        }
        // A negative search result is returned as it is. Otherwise the equal hashes form a run,
        // which is scanned forward and then backward for the object. For example, if 5 is searched
        // in hashes [3,5,5,7] and the object is missing, i2 ends at 3 and -4 is returned.
        if (index < 0 || obj == table.values[index]) {
            return index
        }
        //  Check entries after idx
        var i2 = index + 1
        while (i2 < size && table.hashes[i2] == i) {
            if (obj == table.values[i2]) {
                return i2
            }
            i2++
        }
        var i3 = index - 1
        while (i3 >= 0 && table.hashes[i3] == i) {
            if (obj == table.values[i3]) {
                return i3
            }
            i3--
        }
        //  Key not found -- return negative index
        return i2.inv()
    }
}
