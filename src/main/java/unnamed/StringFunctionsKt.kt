/*
 * String helpers that clamp a requested character count to the string length instead of failing,
 * while rejecting negative counts with IllegalArgumentException. first and last throw
 * NoSuchElementException on empty input, and firstOrNull returns null instead.
 */
package unnamed

import kotlin.ranges.IntRange

public fun String.drop(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    val length = length
    return substring(n.coerceAtMost(length))
}

public fun CharSequence.first(): Char {
    if (length == 0) {
        throw NoSuchElementException("Char sequence is empty.")
    }
    return this[0]
}

public fun CharSequence.firstOrNull(): Char? {
    if (length == 0) {
        return null
    }
    return this[0]
}

public fun String.dropLast(): String {
    // Drops one character; on an empty string the count -1 is clamped to 0, so take(0) returns an
    // empty string.
    val length = length - 1
    val defaultValue = 0
    return take((if (length < defaultValue) defaultValue else length))
}

public fun CharSequence.last(): Char {
    if (length == 0) {
        throw NoSuchElementException("Char sequence is empty.")
    }
    return this[length - 1]
}

public fun String.slice(indices: IntRange): String {
    if (indices.isEmpty()) {
        return ""
    }
    // The range end is inclusive, so "hello" sliced by 1..3 gives "ell".
    return substring(indices)
}

public fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    val length = length
    return substring(0, n.coerceAtMost(length))
}

public fun String.takeLast(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    val length = length
    // For "hello" and n = 3, the start is 5 - 3 = 2, giving "llo"; an n above the length returns
    // the whole string.
    return substring(length - n.coerceAtMost(length))
}
