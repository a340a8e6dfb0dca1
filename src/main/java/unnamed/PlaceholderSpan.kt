/*
 * A ReplacementSpan that draws nothing and reports zero width while keeping the line height of the
 * paint it is measured with. getSize records the paint's font metrics and sets laidOut, and the
 * require getters refuse to read width or ascent before that. The line's metrics are then copied
 * from the paint, so the placeholder takes no horizontal space but does not flatten the line.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    private lateinit var fontMetrics: Paint.FontMetricsInt
    /**
     * Reading this before getSize throws UninitializedPropertyAccessException, because fontMetrics
     * is lateinit.
     */
    private val requireFontMetrics: Paint.FontMetricsInt
        get() {
            return fontMetrics
        }

    private var width: Int = 0
    private val requireWidth: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return width
        }

    private var ascent: Int = 0
    private val requireAscent: Int
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return ascent
        }

    /**
     * Set only by getSize, and it guards requireWidth and requireAscent.
     */
    private var laidOut = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) = Unit

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        paint.textSize

        fontMetrics = paint.fontMetricsInt

        // Throws IllegalArgumentException when descent is not below ascent, for example ascent 5
        // and descent 5.
        require(requireFontMetrics.descent > requireFontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }

            // Both are always zero here, so the span is zero-width and getSize returns 0.
            width = ceil(0.0f).toInt()
            ascent = ceil(0.0f).toInt()

        fontMetricsInt?.apply {
            ascent = requireFontMetrics.ascent
            descent = requireFontMetrics.descent
            leading = requireFontMetrics.leading
            // With requireAscent at 0, this only clamps a positive ascent to 0; a normal ascent
            // such as -20 stays -20.
            if (ascent > -requireAscent) ascent = -requireAscent
            top = min(requireFontMetrics.top, ascent)
            bottom = max(requireFontMetrics.bottom, descent)
        }

        return requireWidth
    }
}
