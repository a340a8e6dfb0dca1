/*
 * Finds the text segment that starts at or after an offset, or ends at or before it, using the
 * java.text.BreakIterator held in breakIterator. followingRange walks forward to the first
 * boundary at or after the offset and pairs it with the next boundary. precedingRange walks back
 * to the last boundary at or before the offset and pairs it with the boundary before it. Both
 * return null on empty text, on offsets with nothing in that direction, or when the iterator runs
 * out, and pass the found pair to getRange.
 */
package unnamed

import java.text.BreakIterator

internal class BreakIteratorSegmenter internal constructor(i: Int) : TextSegmenter(i) {
    internal companion object {
        public var instance: BreakIteratorSegmenter? = null
    }

    /**
     * Must be set before either range call; both methods throw
     * UninitializedPropertyAccessException while it is null.
     */
    var breakIterator: BreakIterator? = null

    override fun followingRange(offset: Int): IntArray? {
        val length: Int = text().length
        if (length <= 0) {
            return null
        }

        var i = offset
        if (i >= length) {
            return null
        }

        // Negative offsets are clamped to 0, so the forward walk starts at the beginning of the
        // text.
        if (i < 0) {
            i = 0
        }

        while (true) {
            val breakIter = breakIterator
                ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")
            val boundary: Boolean = breakIter.isBoundary(i)
            val iterator = breakIterator

            if (!boundary) {
                iterator ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")
                // following gives the first boundary strictly after i, or -1 when there is none,
                // which ends the search with null.
                i = iterator.following(i)
                if (i == -1) {
                    return null
                }
            } else {
                iterator ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")
                val following: Int = iterator.following(i)
                if (following == -1) {
                    return null
                }
                // With boundaries 0, 5 and 11 and offset 3, position 3 is not a boundary and moves
                // to 5, which is one, so the result spans 5 to 11.
                return getRange(i, following)
            }
        }
    }

    override fun precedingRange(offset: Int): IntArray? {
        val length: Int = text().length
        if (length <= 0) {
            return null
        }

        // An offset of 0 or less has nothing before it.
        if (offset <= 0) {
            return null
        }

        // Offsets past the end are clamped to the text length.
        var i = if (offset > length) length else offset

        while (true) {
            val breakIter = breakIterator
                ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")
            val boundary: Boolean = breakIter.isBoundary(i)
            val iterator = breakIterator

            if (!boundary) {
                iterator ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")
                i = iterator.preceding(i)
                if (i == -1) {
                    return null
                }
            } else {
                iterator ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")
                val preceding: Int = iterator.preceding(i)
                if (preceding == -1) {
                    return null
                }
                // With boundaries 0, 5 and 11 and offset 8, position 8 moves back to 5, then
                // preceding gives 0, so the result spans 0 to 5.
                return getRange(preceding, i)
            }
        }
    }
}
