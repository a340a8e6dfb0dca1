package unnamed

/**
 * A min-heap of long keys. Each inserted key gets a handle that stays valid while the entry moves in the heap.
 */
class LongHeap {

    /**
     * Number of entries in the heap.
     */
    @JvmField
    var size = 0

    /**
     * Keys in heap order.
     */
    lateinit var keys: LongArray

    /**
     * Handle of the entry at each heap position.
     */
    lateinit var heapPositions: IntArray

    /**
     * For a free handle, the next free handle; for a used handle, the heap position of its entry.
     */
    lateinit var nextFree: IntArray

    /**
     * First free handle.
     */
    @JvmField
    var freeHead = 0

    /**
     * Inserts [key] into the heap and returns the handle of the new entry.
     */
    fun insert(key: Long): Int {
        val actualEntries = size
        // keys and heapPositions double when full, so keys must start non-empty. Doubling zero
        // stays zero.
        if (actualEntries + 1 > keys.size) {
            /*
             * Increase the size of the backing array
             */
            val newKeys = LongArray(2 * keys.size)
            val newHeapPositions = IntArray(2 * keys.size)

            keys.copyInto(newKeys)
            heapPositions.copyInto(newHeapPositions)

            this.keys = newKeys
            this.heapPositions = newHeapPositions
        }

        /*
         * Insert a new entry, put it's heap position at the last position.
         */
        val position = size++
        if (freeHead >= nextFree.size) {
            /*
             * Handles array isn't big enough, extend it.
             */
            val newArray = IntArray(2 * nextFree.size) { it + 1 }
            // New slots hold index+1, so fresh handles chain to the next one. Growing 4→8 gives
            // slots 4..7 the values 5..8. The copy keeps the old links.
            nextFree.copyInto(newArray)
            this.nextFree = newArray
        }
        val handle = freeHead
        // Pops the handle off the free list. Its slot is reused to hold the entry's heap position.
        freeHead = nextFree[handle]

        keys[position] = key
        heapPositions[position] = handle
        nextFree[handle] = position

        /*
         * Restore heap invariant: shift up newly added element.
         */
        var i = position
        while (i > 0) {
            // Parent in a 0-based heap, the same as (i-1)/2; i=5 gives 2.
            val parent = ((i + 1) ushr 1) - 1
            // Equal keys stop the climb, so a new key settles below existing equal keys.
            if (keys[parent] <= key) break

            swap(parent, i)
            i = parent
        }

        return handle
    }

    /**
     * Swaps different elements in keys and heapPositions arrays.
     */
    fun swap(i: Int, j: Int) {
        val keys = keys
        val positions = heapPositions
        val nextFree = nextFree

        val key1 = keys[i]
        keys[i] = keys[j]
        keys[j] = key1

        val pos1 = positions[i]
        val pos2 = positions[j]
        positions[i] = pos2
        positions[j] = pos1

        // Updates each moved handle's recorded position, which keeps handles valid across swaps.
        nextFree[pos2] = i
        nextFree[pos1] = j
    }
}
