/*
 * Draws a dashed line under every laid-out line of text, then lets the text view draw the text on
 * top. The colour, stroke width, dash, gap and baseline offset are read once from styled
 * attributes into a stroke Paint with a DashPathEffect. onDraw then takes each line's horizontal
 * extent from the text layout. The view is set to a software layer when it is built.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.syredex.android.R

class DashedUnderlineTextView(ctx: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatTextView(ctx, attrs, defStyle) {
    private var textBounds: Rect? = null
    private var underlinePaint: Paint? = null

    /**
     * Stroke width in pixels, defaulting to 2 × density (4 px at density 2). It is also added to
     * the baseline, so a thicker line sits lower.
     */
    private var strokeWidth = 0f
    private var dashLength = 0f
    private var gapLength = 0f

    private var baselineOffset = 0

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    init {
        initAttributes(attrs, defStyle)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        val displayMetrics = resources.displayMetrics
        val scale = displayMetrics.density

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.DashedUnderlineTextView, defStyle, 0)

        // Indices into the DashedUnderlineTextView styleable
        val color = a.getColor(
            2,
            ContextCompat.getColor(context, R.color.base_wild_gray)
        )
        strokeWidth = a.getDimension(
            4, 2 * scale
        )
        // Read as plain floats rather than dimensions, so dash and gap are pixels not scaled by
        // density; both default to 5.
        dashLength = a.getFloat(1, 5f)
        gapLength = a.getFloat(0, 5f)

        // Extra pixels below each baseline, defaulting to 2.
        baselineOffset = a.getInteger(3, 2)

        // Recycled only after every attribute has been read.
        a.recycle()

        textBounds = Rect()

        val p = Paint()
        p.style = Paint.Style.STROKE
        p.color = color
        p.strokeWidth = strokeWidth
        // The pattern is dash then gap with phase 0, so each underline begins with a dash.
        p.pathEffect =
            DashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
        underlinePaint = p
    }

    override fun onDraw(canvas: Canvas) {
        val lineCount = lineCount
        if (lineCount > 0) {
            for (i in 0 until lineCount) {
                // getLineBounds returns the line's baseline y and fills textBounds. Example:
                // baseline 40, offset 2 and stroke 4 draw the line at y 46.
                val baseline = getLineBounds(i, textBounds) + baselineOffset
                val start = layout.getLineStart(i)
                // Index of the line's last character. endX adds the first character's width as
                // that character's width: startX 0, second char at 10 and last char at 90 give a
                // line from 0 to 100.
                val end = layout.getLineEnd(i) - 1
                val startX = layout.getPrimaryHorizontal(start)
                val oneCharWidth = layout.getPrimaryHorizontal(start + 1) - startX
                val endX = layout.getPrimaryHorizontal(end) + oneCharWidth
                underlinePaint?.let {
                    // x is shifted by totalPaddingLeft because layout positions do not include the
                    // left padding and drawables.
                    canvas?.drawLine(
                        startX + totalPaddingLeft,
                        (baseline + strokeWidth).toFloat(),
                        endX + totalPaddingLeft,
                        (baseline + strokeWidth).toFloat(),
                        it
                    )
                }
            }
        }
        // Drawn after the underlines, so the text paints over them.
        super.onDraw(canvas)
    }
}
