/*
 * Pairs a string with a caret position and a forward or backward gravity.
 */
package unnamed

data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {

    sealed class CaretGravity {

        class Forward : CaretGravity()
        class Backward(val backward: Boolean) : CaretGravity()

    }

}
