/*
 * Turns draw calls into calls on the canvas held in drawParams, configuring a paint for each call.
 * Two paints are kept, one for fill and one for stroke. Each is created on first use and then
 * changed in place only where a setting differs, so a paint returned for one call is altered by
 * the next. DrawContext is an inner view that reads and writes the same drawParams, so changing
 * its canvas or size redirects every later draw.
 */
package unnamed

import android.graphics.Paint

internal class DrawScopeImpl() : DrawScope {

    /**
     * Starts with the default density, left-to-right layout, an empty canvas and zero size until
     * values are set through drawContext.
     */
    val drawParams = DrawParams(DrawDefaults.density, LayoutDirection.Ltr, EmptyCanvas, Size.Zero)

    override val density: Float get () = drawParams.density.density

    override val fontScale: Float get () = drawParams.density.fontScale

    /**
     * Created lazily by getStylePaint and reused afterwards; null until the first fill draw, as
     * strokePaint is until the first stroke draw.
     */
    private var fillPaint: Paint2? = null
    private var strokePaint: Paint2? = null
    override val drawContext: DrawContext = DrawContext()

    override val layoutDirection: LayoutDirection get () = drawParams.layoutDirection

    override fun drawPainter(
        painter: SizeProvider,
        srcOffset: IntOffset,
        srcSize: IntSize,
        dstOffset: IntOffset,
        dstSize: IntSize,
        alpha: Float,
        style: BaseSession,
        colorFilter: ColorFilterHolder?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // No brush is passed, so configurePaint clears the shader and paints black at the given
        // alpha. filterQuality is passed through here, while the other brush-based draws pass 1.
        drawParams.canvas.drawImage(
            painter,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            configurePaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    override fun drawImage(
        image: VectorPath,
        brush: BaseSession,
        alpha: Float,
        style: BaseSession,
        colorFilter: ColorFilterHolder?,
        blendMode: Int
    ) {
        drawParams.canvas.drawPath(
            image,
            configurePaint(brush, style, alpha, colorFilter, blendMode, 1)
        )
    }

    override fun drawCircle(
        brush: BaseSession,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: BaseSession,
        colorFilter: ColorFilterHolder?,
        blendMode: Int
    ) {
        // Bounds run from topLeft to topLeft plus size: topLeft (10, 20) with size 30 by 40 gives
        // left 10, top 20, right 40, bottom 60.
        drawParams.canvas.drawOval(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            paint = configurePaint(brush, style, alpha, colorFilter, blendMode, 1),
        )
    }

    override fun drawRoundRect(
        brush: BaseSession,
        topLeft: Offset,
        size: Size,
        radius: Size,
        alpha: Float,
        style: BaseSession,
        colorFilter: ColorFilterHolder?,
        blendMode: Int
    ) {
        drawParams.canvas.drawArc(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            startAngleDegrees = radius.width,
            sweepAngleDegrees = radius.height,
            paint = configurePaint(brush, style, alpha, colorFilter, blendMode, 1),
        )
    }

    override fun drawLine(
        color: Color,
        topLeft: Offset,
        size: Size,
        style: BaseSession,
        blendMode: Int
    ) {
        // Takes a plain color instead of a brush, so the paint comes from applyFillPaint rather
        // than configurePaint.
        drawParams.canvas.drawOval(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            paint = applyFillPaint(this, color, style, blendMode),
        )
    }

    /**
     * Prepares the style's shared paint for a solid color. It sets the color and blend mode,
     * removes any shader and color filter so that a brush or filter from an earlier draw does not
     * carry over, and turns bitmap filtering on.
     */
    private fun applyFillPaint(
        scope: DrawScopeImpl,
        color: Color,
        style: BaseSession,
        blendMode: Int
    ): Paint2 {
        val p = scope.getStylePaint(style)
        val targetPaint = p.nativePaint
        if (p.color != color) {
            p.color = color
        }
        if (p.shader != null) {
            p.shader = null
        }
        if (p.colorFilter != null) {
            p.colorFilter = null
        }
        if (p.blendMode != blendMode) {
            p.blendMode = blendMode
        }
        if (!targetPaint.isFilterBitmap) {
            targetPaint.isFilterBitmap = true
        }
        return p
    }

    /**
     * Returns the style's shared paint, creating it on first use. A StrokeStyle also copies its
     * width, cap, miter and join onto the stroke paint, and any other style throws
     * NoWhenBranchMatchedException.
     */
    private fun getStylePaint(style: BaseSession): Paint2 {
        return when (style) {
            FillStyle -> {
                fillPaint ?: Paint2().also {
                    it.style = 0
                    fillPaint = it
                }
            }
            is StrokeStyle -> {
                val p = strokePaint ?: Paint2().also {
                    it.style = 1
                    strokePaint = it
                }
                val targetPaint = p.nativePaint
                // Each stroke setting is written only when it differs from the native paint, so
                // repeated draws with the same style leave the paint untouched.
                if (targetPaint.strokeWidth != style.width) {
                    p.strokeWidth = style.width
                }

                // Native caps are mapped to the numbers style.cap is compared with: 0 butt, 1
                // round, 2 square.
                val cap = when (targetPaint.strokeCap) {
                    Paint.Cap.BUTT -> 0
                    Paint.Cap.ROUND -> 1
                    Paint.Cap.SQUARE -> 2
                    // an unset cap counts as butt
                    else -> 0
                }
                if (cap != style.cap) {
                    p.strokeCap = style.cap
                }
                if (targetPaint.strokeMiter != style.miter) {
                    p.strokeMiter = style.miter
                }
                // Joins map to 0 miter, 1 round and 2 bevel, matching the values compared against
                // style.join.
                val join = when (targetPaint.strokeJoin) {
                    Paint.Join.MITER -> 0
                    Paint.Join.BEVEL -> 2
                    Paint.Join.ROUND -> 1
                    // an unset join counts as miter
                    else -> 0
                }
                if (join != style.join) {
                    p.strokeJoin = style.join
                }
                p
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Configure the paint for drawing methods that accept parameters identical to Paint
     *
     * this will attempt to use a stored paint on the DrawScope for us to reuse
     * in the case that one does not exist, a new paint will be created
     */
    private fun configurePaint(
        brush: BaseSession?,
        style: BaseSession,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
        blendMode: Int,
        filterQuality: Int,
    ): Paint2 {
        // The paint is chosen by style, so fill and stroke draws never share one paint object.
        val stylePaint = getStylePaint(style)
        val targetPaint = stylePaint.nativePaint
        // A brush sets up the paint from the current size and alpha. Without a brush, the paint is
        // reset to plain black with the given alpha.
        if (brush != null) {
            brush.applyTo(size, stylePaint, alpha)
        } else {
            if (stylePaint.shader != null) {
                stylePaint.shader = null
            }
            if (stylePaint.color != Color.Black) {
                stylePaint.color = Color.Black
            }
            if (stylePaint.alpha != alpha) {
                stylePaint.alpha = alpha
            }
        }
        if (stylePaint.colorFilter != colorFilter) {
            stylePaint.colorFilter = colorFilter
        }
        if (stylePaint.blendMode != blendMode) {
            stylePaint.blendMode = blendMode
        }
        // the current bitmap filtering reads as quality 1 when on and 0 when off
        if ((if (targetPaint.isFilterBitmap) 1 else 0) == filterQuality) {
            return stylePaint
        }
        // Any nonzero quality turns filtering on. For example, quality 2 on a paint with filtering
        // off reads as 0, which differs from 2, so filtering is set to true. Quality 0 on a paint
        // with filtering on reads as 1 and turns filtering off.
        targetPaint.isFilterBitmap = filterQuality != 0

        return stylePaint
    }

    /**
     * Holds the values every draw reads; equality and hashing compare all four fields, and
     * DrawContext writes straight into this instance.
     */
    internal class DrawParams(
        var density: Density,
        var layoutDirection: LayoutDirection,
        var canvas: DrawingCanvas,
        var size: Size,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DrawParams) return false

            if (density != other.density) return false
            if (layoutDirection != other.layoutDirection) return false
            if (canvas != other.canvas) return false
            if (size != other.size) return false

            return true
        }

        override fun hashCode(): Int {
            var result = density.hashCode()
            result = 31 * result + layoutDirection.hashCode()
            result = 31 * result + canvas.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            return "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, size=$size)"
        }
    }


    /**
     * Keeps no state of its own apart from canvasState and transform, so values set here are seen
     * at once by the enclosing scope.
     */
    inner class DrawContext {
        // hide constructor of inner class
        internal constructor() { }

        var canvas: DrawingCanvas
            get() = this@DrawScopeImpl.drawParams.canvas
            set(value) { this@DrawScopeImpl.drawParams.canvas = value }

        var size: Size
            get() = this@DrawScopeImpl.drawParams.size
            set(value) { this@DrawScopeImpl.drawParams.size = value }

        var density: Density
            get() = this@DrawScopeImpl.drawParams.density
            set(value) {  this@DrawScopeImpl.drawParams.density = value }

        var layoutDirection: LayoutDirection
            get() = this@DrawScopeImpl.drawParams.layoutDirection
            set(value) {  this@DrawScopeImpl.drawParams.layoutDirection = value }

        var canvasState: GraphicsContext? = null

        val transform: PathRecorder = PathRecorder(this)
    }
}
