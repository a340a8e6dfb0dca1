/*
 * Maps an index counted from the end of a list to the same slot counted from the start, throwing
 * IndexOutOfBoundsException when the index is out of range.
 */
package unnamed

open class ReversedIndices : ListIndexBase() {
    companion object {
        @JvmStatic
        fun reverseElementIndex(index: Int, list: List<*>): Int {
            if (index < 0 || index > list.size - 1) {
                throw IndexOutOfBoundsException(
                    IndexMessages.startMessage(index, "Element index ", " must be in range [")
                        .append(IntRange(0, list.size - 1)).append("].").toString()
                )
            }
            // For size 5, index 0 gives 4 and index 4 gives 0; an empty list rejects every index.
            return list.size - 1 - index
        }

        @JvmStatic
        fun reversePositionIndex(index: Int, list: List<*>): Int {
            if (index < 0 || index > list.size) {
                throw IndexOutOfBoundsException(
                    IndexMessages.startMessage(index, "Position index ", " must be in range [")
                        .append(IntRange(0, list.size)).append("].").toString()
                )
            }
            // Positions lie between elements, so size is allowed: for size 5, 0 gives 5 and 5
            // gives 0.
            return list.size - index
        }
    }
}
