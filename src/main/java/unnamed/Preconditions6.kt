/*
 * Holds a static bounds check of an end index against a size.
 */
package unnamed

open class Preconditions6() {

    constructor(unused: Int) : this()

    companion object {
        /** Throws if [toIndex] is greater than [size]. */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // Equal values pass, so toIndex 5 with size 5 returns and 6 throws.
            if (toIndex <= size) {
                return
            } else {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size)."
                )
            }
        }
    }
}
