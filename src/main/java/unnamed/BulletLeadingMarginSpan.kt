/*
 * Draws a bullet in the leading margin of a spanned paragraph's first line. computedRadius, the
 * rounded radius plus x adjustment, sets both the drawing x and the reserved margin. The paint is
 * set for fill or stroke and optional alpha, passed to DrawBullet, then has its style and alpha
 * restored.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Implementation of a "bullet" list item.
 * Can be applied over a paragraph of text with a [android.text.Spannable].
 */
class BulletLeadingMarginSpan(
    val alpha: AlphaProvider,
    val bulletPosAdjX: Float,
    val bulletPosAdjY: Float,
    radius: Float,
    val paintAlpha: Float,
    val paintStyle: PaintStyle,
    val lineType: LineType,
    gapWidth: Float,
) : LeadingMarginSpan {

    val computedRadius = (bulletPosAdjX + radius).roundToInt()
    /**
     * Example: gapWidth 10, bulletPosAdjX 2 and radius 4 give computedRadius 6 and gap 4, so no
     * margin; gapWidth 3 gives a margin of 3.
     */
    val gap = gapWidth.roundToInt() - computedRadius

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (canvas == null) return

        val centeredVertically = (top + bottom) / 2f

        val actualX = x - computedRadius

        // Clamped at the left edge: x 4 with computedRadius 6 gives -2, drawn at 0.
        val trueX = if (actualX < 0) 0 else actualX

        // Draw this bullet if the bullet should be on this line
        if ((text as Spanned).getSpanStart(this) == start && paint != null) {
            val origStyle = paint.style

            when (paintStyle) {
                FillStyle -> {
                    paint.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = paintStyle.width
                    paint.strokeMiter = paintStyle.miter
                    // Cap codes 0, 1, 2 mean BUTT, ROUND, SQUARE; join codes 0, 1, 2 mean MITER,
                    // ROUND, BEVEL; unknown codes fall back to BUTT and MITER.
                    paint.strokeCap = when (paintStyle.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    paint.strokeJoin = when (paintStyle.join) {
                        2 -> Paint.Join.BEVEL
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        else -> Paint.Join.MITER
                    }
                    paint.pathEffect = null
                }
            }

            // x and y adjustments packed into a single long
            val packedOffset = (bulletPosAdjX.toRawBits().toLong() shl 32) or
                (bulletPosAdjY.toRawBits().toLong() and 0xffffffffL)
            // Y's bits are masked to the low half so sign extension cannot overwrite X's bits in
            // the high half.
            val drawBullet = DrawBullet(this, packedOffset, dir, canvas, paint, trueX, centeredVertically)

            // NaN keeps the paint's alpha; otherwise 0 to 1 is scaled, so 0.5 gives 128 because
            // 127.5 rounds to even.
            val ogAlpha = if (paintAlpha.isNaN()) null else paint.alpha
            if (ogAlpha != null) {
                paint.alpha = round(paintAlpha * 255).toInt() // Set w/e alpha was provided
            }

            drawBullet.invoke()

            if (ogAlpha != null) {
                paint.alpha = ogAlpha
            }
            paint.style = origStyle
        }
    }

    override fun getLeadingMargin(first: Boolean) = if (gap >= 0) 0 else abs(gap) // either 0 or the negative gap
}
