/*
 * Provides one static, recursive equality check for object arrays that treats nested arrays as
 * equal by content rather than by identity. The companion method walks both arrays in step and
 * stops early on identity, length or null mismatches. It then picks a comparison by the runtime
 * type of each element pair: recursion for object arrays, content comparison for primitive and
 * unsigned arrays, and equals for everything else.
 */
package unnamed

import java.util.Arrays

/**
 * Compares two arrays element by element, descending into nested arrays
 * and comparing primitive arrays by content.
 */
open class ArrayEqualityUtils : ArrayUtilsBase {
    constructor() : super(0)

    constructor(marker: Int) : super(0)

    companion object {
        @JvmStatic
        fun <T> deepEquals(leftOs: Array<out T>, rightOs: Array<out T>): Boolean {
            // The same array instance, including a comparison of an array with itself, is equal
            // without scanning.
            if (leftOs === rightOs) {
                return true
            }
            if (leftOs.size != rightOs.size) {
                return false
            }
            for (i in leftOs.indices) {
                val leftItem = leftOs[i]
                val rightItem = rightOs[i]
                // Identity also covers two null elements, so a null-null pair counts as a match.
                if (leftItem === rightItem) {
                    continue
                }
                // After the identity check, one null here means exactly one side is null, so the
                // arrays differ.
                if (leftItem == null || rightItem == null) {
                    return false
                }
                // Recursion makes arrayOf(arrayOf(1)) equal to a separate arrayOf(arrayOf(1)),
                // although the inner arrays are different instances.
                if (leftItem is Array<*> && rightItem is Array<*>) {
                    if (!deepEquals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is ByteArray && rightItem is ByteArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is ShortArray && rightItem is ShortArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is IntArray && rightItem is IntArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is LongArray && rightItem is LongArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is FloatArray && rightItem is FloatArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is DoubleArray && rightItem is DoubleArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is CharArray && rightItem is CharArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is BooleanArray && rightItem is BooleanArray) {
                    if (!Arrays.equals(leftItem, rightItem)) {
                        return false
                    }
                } else if (leftItem is UnsignedByteArray && rightItem is UnsignedByteArray) {
                    // Unsigned arrays compare by content as well
                    if (!leftItem.contentEquals(rightItem)) {
                        return false
                    }
                } else if (leftItem is UnsignedShortArray && rightItem is UnsignedShortArray) {
                    if (!leftItem.contentEquals(rightItem)) {
                        return false
                    }
                } else if (leftItem is UnsignedIntArray && rightItem is UnsignedIntArray) {
                    if (!leftItem.contentEquals(rightItem)) {
                        return false
                    }
                } else if (leftItem is UnsignedLongArray && rightItem is UnsignedLongArray) {
                    if (!leftItem.contentEquals(rightItem)) {
                        return false
                    }
                } else {
                    if (!leftItem.equals(rightItem)) {
                        return false
                    }
                }
            }
            // Reached only when every index matched by one of the rules above.
            return true
        }
    }
}
