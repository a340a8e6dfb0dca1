package unnamed

/**
 * Prepends a four-space indent to the lines of this string.
 */
public fun String.prependIndent(): String {
    // Blank lines are left without indent, so "a\n\nb" becomes "    a\n\n    b"; lines are
    // rejoined with "\n".
    return lineSequence()
        .map { if (it.isBlank()) it else "    " + it }
        .joinToString("\n")
}

/**
 * Removes the smallest common indent of the non-blank lines from every line
 * and drops the first and the last line if they are blank.
 */
public fun String.trimIndent(): String {
    val lines = lines()
    // Only non-blank lines set the indent, and it is 0 when every line is blank; "  a\n    b"
    // gives 2, yielding "a\n  b".
    val indentSize = lines
        .filterNot { it.isBlank() }
        .map { line -> line.indexOfFirst { !it.isWhitespace() }.let { if (it == -1) line.length else it } }
        .minOrNull() ?: 0

    val lastIndex = lines.size - 1
    // Only a blank first or last line is dropped; inner blank lines stay.
    val trimmedLines = lines.mapIndexedNotNull { index, value ->
        if ((index == 0 || index == lastIndex) && value.isBlank()) null
        else value.drop(indentSize)
    }
    return trimmedLines.joinTo(StringBuilder(length), "\n").toString()
}

/**
 * Removes leading whitespace followed by '|' from every line and drops the first and the last
 * line if they are blank. Lines without a leading '|' are kept unchanged.
 */
public fun String.trimMargin(): String {
    val marginPrefix = "|"
    require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }
    val lines = lines()
    val lastIndex = lines.size - 1
    val indentedLines = lines.mapIndexedNotNull { index, value ->
        if ((index == 0 || index == lastIndex) && value.isBlank()) null
        else {
            val firstNonWhitespaceIndex = value.indexOfFirst { !it.isWhitespace() }
            // A line without '|' after its leading whitespace is kept whole, including that
            // whitespace; "  |x" becomes "x".
            val trimmed = if (firstNonWhitespaceIndex == -1 || !value.startsWith(marginPrefix, firstNonWhitespaceIndex)) null
            else value.substring(firstNonWhitespaceIndex + marginPrefix.length)
            trimmed ?: value
        }
    }
    return indentedLines.joinTo(StringBuilder(length), "\n").toString()
}
