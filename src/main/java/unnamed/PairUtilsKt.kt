/*
 * Holds two small helpers: an index-keyed left bit shift and a compatibility check between two
 * value sources.
 */
package unnamed

/**
 * Shifts [value] left by `index % 10 * 3 + 1` bits.
 */
fun shift(value: Int, index: Int): Int {
    // For example, index 12 gives 12 % 10 = 2, so the shift is 2 * 3 + 1 = 7 bits.
    return value shl (index % 10 * 3 + 1)
}

fun compatible(first: ValueSource?, second: ValueSource?): Boolean {
    // A null first source matches anything, including a null second source.
    if (first == null) return true
    if (first is MutableValueSource && second is MutableValueSource) {
        // Both sources must be MutableValueSource; a non-null first source of any other type, or a
        // null second source, falls through to false.
        if (!first.isMutable || first === second || first.value == second.value)
            return true
    }

    return false
}
