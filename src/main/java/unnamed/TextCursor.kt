package unnamed

/**
 * Walks over the characters of [source] relative to its caret position.
 */
open class TextCursor internal constructor(
    val source: CaretString,
) {

    /**
     * Index of the next character returned by [nextChar].
     */
    var position: Int = 0

    /**
     * Returns whether the cursor has not yet passed the caret position for the caret's gravity.
     */
    open fun hasNext(): Boolean {
        val caretPosition = source.caretPosition
        // Forward stops before the caret index, while Backward also includes the caret index
        // itself.
        when (source.caretGravity) {
            is CaretString.CaretGravity.Forward -> if (position < caretPosition) return true
            is CaretString.CaretGravity.Backward -> if (position <= caretPosition ||
                (position == 0 && caretPosition == 0)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the next character, or null when the end of the string is reached.
     */
    fun nextChar(): Char? {
        // At or past the end, this returns null and leaves position unchanged.
        return if (position >= source.string.length) {
            null
        } else {
            // For "ab" at position 1, this returns 'b' and sets position to 2.
            source.string.toCharArray()[position].also { position++ }
        }
    }
}
