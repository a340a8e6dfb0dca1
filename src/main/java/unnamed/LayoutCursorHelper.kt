package unnamed

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

/**
 * A small helper class so we can exclude trailing whitespaces
 * and handle paragraphs (including line wraps) and bidi correctly.
 */
class LayoutCursorHelper(val layout: Layout) {
    /**
     * Each entry is the exclusive end of a paragraph, including its '\n'. The last entry is always
     * the text length. For example, "ab\ncd" gives [3, 5], "ab\n" gives [3] and empty text gives
     * [0].
     */
    val paragraphEnds: ArrayList<Int>
    /**
     * Holds one slot per paragraph. A slot stays null when the paragraph needs no bidi or has a
     * single run, so bidiComputed tells a cached null apart from a slot not yet computed.
     */
    val bidiCache: ArrayList<Bidi?>
    val bidiComputed: BooleanArray
    var charBuffer : CharArray? = null

    init {
        val ends = ArrayList<Int>()
        var nextParagraphEnd = 0
        do {
            // The search starts one past the previous '\n', so each newline is found exactly once.
            nextParagraphEnd = layout.text.indexOf('\n', nextParagraphEnd)
            if (nextParagraphEnd < 0) {
                nextParagraphEnd = layout.text.length
            } else {
                nextParagraphEnd++
            }
            ends.add(nextParagraphEnd)
        } while (nextParagraphEnd < layout.text.length)

        paragraphEnds = ends
        bidiCache = ArrayList(paragraphEnds.size).apply { repeat(paragraphEnds.size) { add(null) } }
        bidiComputed = BooleanArray(paragraphEnds.size)
    }

    data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

    /**
     * Walks back from start, never below lineStart, over newlines and space separators. It returns
     * the index just after the last kept character. For example, "ab  " with lineStart 0 and start
     * 4 gives 2. FIGURE SPACE stops the walk like any visible character.
     */
    fun skipTrailingSpaces(start: Int, lineStart: Int): Int {
        var index = start
        while (index > lineStart) {
            when (val ch = layout.text[index - 1]) {
                '\n',
                ' ' /* space */,
                '\u1680' /* OGHAM SPACE MARK */ -> index--
                in '\u2000'..'\u200A' /* EN QUAD, EM QUAD, EN SPACE, EM SPACE, THREE-PER-EM SPACE, FOUR-PER-EM SPACE, SIX-PER-EM SPACE, PUNCTUATION SPACE, THIN SPACE, HAIR SPACE */ ->
                    if (ch == '\u2007' /* FIGURE SPACE is not skipped */) return index else index--
                '\u205F' /* MEDIUM MATHEMATICAL SPACE */,
                '\u3000' /* IDEOGRAPHIC SPACE */ -> index--
                else -> return index
            }
        }
        return index
    }

    fun getHorizontal(offset: Int, primary: Boolean) : Float {
        val line = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(line)

        // Offsets past the line end are clamped to it before the horizontal lookup.
        val adjustedOffset = if (offset > lineEnd) lineEnd else offset
        return if (primary) {
            layout.getPrimaryHorizontal(adjustedOffset)
        } else {
            layout.getSecondaryHorizontal(adjustedOffset)
        }
    }

    fun getCursorX(offset: Int, primary: Boolean, atBoundary: Boolean): Float {
        if (!atBoundary) return getHorizontal(offset, primary)

        val layout = layout
        val line = LayoutLines.lineForOffset(layout, offset, atBoundary)

        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            // offset not at a line start or line end boundary, nothing special to do here
            return getHorizontal(offset, primary)
        }
        if (offset == 0 || offset == layout.text.length) {
            // there are no real characters on text boundaries, nothing special to do here
            return getHorizontal(offset, primary)
        }

        // find the paragraph index to figure out the paragraph's base text direction
        val paragraphIndex = paragraphEnds.binarySearch(offset).let { if (it < 0) { -(it + 1) } else { it + 1 } }.let { if (atBoundary && it > 0 && offset == paragraphEnds[it - 1]) { it - 1 } else { it } }
        // The paragraph direction is taken from the layout line that holds the paragraph's first
        // character.
        var isRtlParagraph = layout.getParagraphDirection(layout.getLineForOffset(if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1])) == Layout.DIR_RIGHT_TO_LEFT

        // prepare the bidi info instance and move relevant offsets to start at the current paragraph
        val paragraphStart = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val paragraphLineStart = lineStart - paragraphStart
        // Trailing spaces are cut from the line end, so they never form a run of their own at the
        // line edge.
        val paragraphLineEnd = skipTrailingSpaces(lineEnd, lineStart) - paragraphStart

        val paragraphBidi = if (bidiComputed[paragraphIndex]) {
            bidiCache[paragraphIndex]
        } else {
            val startPos = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
            val endPos = paragraphEnds[paragraphIndex]
            val charBufferLen = endPos - startPos
            // The shared buffer is reused only when it is large enough, otherwise a fresh one is
            // allocated.
            val localCharBuffer = if (charBuffer == null || charBuffer!!.size < charBufferLen) { CharArray(charBufferLen) } else { charBuffer!! }
            TextUtils.getChars(layout.text, startPos, endPos, localCharBuffer, 0)

            val paragraphBidi = if (Bidi.requiresBidi(localCharBuffer, 0, charBufferLen).not()) { null } else {
                isRtlParagraph = layout.getParagraphDirection(layout.getLineForOffset(if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1])) == Layout.DIR_RIGHT_TO_LEFT
                // Flag 1 asks for a right-to-left base direction and 0 for left-to-right. A
                // paragraph that resolves to one run is cached as null, like one that needs no
                // bidi.
                Bidi(localCharBuffer, 0, null, 0, charBufferLen, if (isRtlParagraph) 1 else 0).let { paragraphBidi ->
                    if (paragraphBidi.runCount != 1) {
                        paragraphBidi
                    } else {
                        null
                    }
                }
            }
            bidiCache[paragraphIndex] =  paragraphBidi
            bidiComputed[paragraphIndex] = true
            // the buffer is kept for reuse unless a bidi instance was created from it
            charBuffer = if (paragraphBidi != null) { if (localCharBuffer === charBuffer) null else charBuffer } else localCharBuffer
            paragraphBidi
        }

        val lineBidi = paragraphBidi?.createLineBidi(paragraphLineStart, paragraphLineEnd)
        if (lineBidi == null || lineBidi.runCount == 1) {
            // there is only one bidi run so there is nothing fancy to do
            val isRtlRun = layout.isRtlCharAt(lineStart)
            // The right edge is picked when exactly one of "RTL context" and "offset is the line
            // start" holds.
            val isRtlContext = if (primary || isRtlParagraph == isRtlRun) { !isRtlParagraph } else { isRtlParagraph }
            val defaultIsCloserToRight = isRtlContext != (offset == lineStart)
            return if (defaultIsCloserToRight) layout.getLineRight(line) else layout.getLineLeft(line)
        }

        // Bidi run offsets are line-relative, so lineStart turns them back into text offsets.
        val visualRuns = Array(lineBidi.runCount) { run ->
            BidiRun(
                lineStart + lineBidi.getRunStart(run),
                lineStart + lineBidi.getRunLimit(run),
                lineBidi.getRunLevel(run) % 2 == 1,
            )
        }

        // Sorts the runs into display order from their levels, so index 0 is the leftmost run on
        // screen.
        Bidi.reorderVisually(ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }, 0, visualRuns, 0, visualRuns.size)

        if (offset == lineStart) {
            // offset is at the start of the line and we are at a left/right run boundary

            // visual run index where offset lays
            val thisRun = visualRuns.indexOfFirst { it.start == offset }
            val thisRunObj = visualRuns[thisRun]
            val thisRunIsRtl = thisRunObj.isRtl
            val isRtlRange = if (primary || isRtlParagraph == thisRunIsRtl) { !isRtlParagraph } else { isRtlParagraph }

            // the first visual run looking to the left ends at the line's left edge
            val atLeftEdge = thisRun == 0 && isRtlRange

            return if (atLeftEdge) {
                layout.getLineLeft(line)
            } else {
                if (thisRun == visualRuns.lastIndex && isRtlRange.not()) {
                    layout.getLineRight(line)
                } else {
                    // otherwise use the start of the visual neighbour run
                    layout.getPrimaryHorizontal(if (isRtlRange) visualRuns[thisRun - 1].start else visualRuns[thisRun + 1].start)
                }
            }
        } else {
            // offset is at the end of the line and we are at a left/right run boundary
            val offset = if (offset > paragraphLineEnd + paragraphStart) {
                // offset is after the visible line end, so look it up without the trailing spaces
                skipTrailingSpaces(offset, lineStart)
            } else offset

            // last visual run index where offset lays
            val lastRun = visualRuns.indexOfFirst { it.end == offset }
            val lastRunObj = visualRuns[lastRun]
            val lastRunIsRtl = lastRunObj.isRtl
            val isRtlRange = if (primary.not() && isRtlParagraph != lastRunIsRtl) { !isRtlParagraph } else { isRtlParagraph }

            // the first visual run looking to the left ends at the line's left edge
            val atLeftEdge = lastRun == 0 && isRtlRange

            return if (atLeftEdge) {
                layout.getLineLeft(line)
            } else {
                if (lastRun == visualRuns.lastIndex && isRtlRange.not()) {
                    layout.getLineRight(line)
                } else {
                    // otherwise use the end of the visual neighbour run
                    layout.getPrimaryHorizontal(if (isRtlRange) visualRuns[lastRun - 1].end else visualRuns[lastRun + 1].end)
                }
            }
        }
    }
}
