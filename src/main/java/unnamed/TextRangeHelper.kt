/*
 * Splits text into page-sized ranges using line positions from layoutResult. following extends
 * from an index down by the node's bounds height, and preceding extends up by it. node and
 * layoutResult are lateinit and must be assigned before either method runs. Both methods return
 * null when the text is empty, the index is out of range, or reading the bounds throws
 * IllegalStateException.
 */
package unnamed

internal class TextRangeHelper(value: Int) : TextSegmenter(value) {

    lateinit var node: SemanticsNode

    lateinit var layoutResult: TaskPair

    override fun following(textIndex: Int): IntArray? {
        if (text.length <= 0 || textIndex >= text.length) {
            return null
        }

        // Despite its name, this value is the node's rounded bounds height, used as the page
        // height.
        val lineTopOffset: Int = try {
            val nodeBounds = node.bounds
            Math.round(nodeBounds.bottom - nodeBounds.top)
        } catch (e: IllegalStateException) {
            return null
        }

        val startIndex = if (textIndex <= 0) 0 else textIndex
        val lineIndex: Int = layoutResult.getLineForOffset(startIndex)
        val lineBottom: Float = layoutResult.getLineTop(lineIndex) + lineTopOffset

        val lastLineTop: Float = layoutResult.getLineTop(layoutResult.multiParagraph.lineCount - 1)
        val endLine: Int =
            if (lineBottom < lastLineTop) {
                layoutResult.getLineForVerticalPosition(lineBottom)
            } else {
                layoutResult.multiParagraph.lineCount
            }

        // endLine - 1 is the last included line, and its offset plus one gives the exclusive end.
        val endOffset: Int = getOffsetForDirection(
            endLine - 1,
            ltrDirection
        ) + 1

        return getRange(startIndex, endOffset)
    }

    override fun preceding(textIndex: Int): IntArray? {
        if (text.length <= 0 || textIndex <= 0) {
            return null
        }

        val lineTopOffset: Int = try {
            val nodeBounds = node.bounds
            Math.round(nodeBounds.bottom - nodeBounds.top)
        } catch (e: IllegalStateException) {
            return null
        }

        val textLength: Int = text.length
        val textIndex2 = if (textLength <= textIndex) textLength else textIndex
        val lineIndex: Int = layoutResult.getLineForOffset(textIndex2)
        val lineTop: Float = layoutResult.getLineTop(lineIndex) - lineTopOffset

        val lineIndex2: Int =
            if (lineTop > 0f) {
                layoutResult.getLineForVerticalPosition(lineTop)
            } else {
                0
            }
        val startOffset: Int = getOffsetForDirection(
            if (textIndex2 == text.length && lineIndex2 < lineIndex) {
                lineIndex2 + 1
            } else {
                lineIndex2
            }, rtlDirection
        )

        return getRange(startOffset, textIndex2)
    }

    fun getOffsetForDirection(offset: Int, dir: TextDirection): Int {
        val bidirectionalRun: Int =
            layoutResult.getLineStart(offset)
        val direction: TextDirection = layoutResult.getParagraphDirection(bidirectionalRun)
        // When the paragraph direction differs from dir, the line's start offset is returned.
        // Otherwise it returns the line's last character, found by taking the line end inside its
        // paragraph and converting it back to a whole-text offset.
        return if (dir != direction) {
            layoutResult.getLineStart(offset)
        } else {
            // Line end of the given line, resolved through the paragraph that contains it.
            val multiParagraph = layoutResult.multiParagraph
            multiParagraph.requireLineIndexInRange(offset)
            val paragraphs = multiParagraph.paragraphInfoList
            val cursorRun = paragraphs[findParagraphByLineIndex(offset, paragraphs)]
            val range = cursorRun.paragraph
            val offsetWithingRun: Int = offset - cursorRun.startLineIndex
            range.layout.getLineEnd(offsetWithingRun) + cursorRun.startIndex - 1
        }
    }

    companion object {
        @JvmField
        var instance: TextRangeHelper? = null
        val rtlDirection = TextDirection.Rtl
        val ltrDirection = TextDirection.Ltr
    }
}
