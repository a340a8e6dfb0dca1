package unnamed

/**
 * Base class for objects that draw themselves within a given size.
 */
abstract class DrawingModifierBase {
    /**
     * The paint used for the drawing layer when alpha or a color filter is not handled by the subclass.
     */
    @JvmField
    var paint: c00? = null

    /**
     * Indicates that drawing has to go through a layer that uses [paint].
     */
    @JvmField
    var usePaintLayer: Boolean = false

    @JvmField
    var colorFilter: hv1? = null

    @JvmField
    var alpha: Float = 1.0f

    /**
     * The size that this object requires.
     */
    abstract val intrinsicSize: Long

    /**
     * Callback for drawing.
     */
    abstract fun onDraw(drawScope: i53)

    /**
     * Returns true if the subclass applies the alpha value itself.
     */
    open fun applyAlpha(alpha: Float): Boolean {
        return false
    }

    /**
     * Returns true if the subclass applies the color filter itself.
     */
    open fun applyColorFilter(colorFilter: hv1?): Boolean {
        return false
    }

    /**
     * Callback for an alternate layout direction.  By default nothing is done.
     */
    open fun onLayoutDirectionChanged(direction: m86) { }

    @JvmField
    var layoutDirection: m86 = m86.Ltr

    /**
     * Draws into the drawScope within the given size.  The alpha and the color filter are
     * managed by this method unless the subclass handles them.
     */
    fun draw(drawScope: i53, size: Long, alpha: Float, colorFilter: hv1?) {
        // The cached alpha is compared first, so the paint and the layer flag only change when the
        // requested value differs from the previous call.
        if (this.alpha != alpha) {
            // If the subclass isn't taking care of the alpha override
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    // Full opacity needs no layer
                    paint?.c(alpha)
                    usePaintLayer = false
                } else {
                    (paint ?: c00().also { paint = it }).c(alpha)
                    usePaintLayer = true
                }
            }
            // Stored even when the subclass applied the alpha itself, so a repeated call with the
            // same value skips this block.
            this.alpha = alpha
        }
        // Same rule as alpha: a null filter clears the paint's filter, and a non-null one creates
        // the paint on demand.
        if (this.colorFilter != colorFilter) {
            // If the subclass isn't taking care of the color filter override
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.f(null)
                    usePaintLayer = false
                } else {
                    (paint ?: c00().also { paint = it }).f(colorFilter)
                    usePaintLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        val direction = drawScope.layoutDirection
        if (layoutDirection != direction) {
            onLayoutDirectionChanged(direction)
            layoutDirection = direction
        }

        // Width and height are packed as float bits in the upper and lower 32 bits
        val widthBits = (size shr 32).toInt()
        val heightBits = (size and 0xffff_ffffL).toInt()
        val floatWidth: Float = Float.fromBits((drawScope.n() shr 32).toInt()) - Float.fromBits(widthBits)
        val floatHeight: Float = Float.fromBits((drawScope.n() and 0xffff_ffffL).toInt()) - Float.fromBits(heightBits)

        var totalWidth = floatWidth
        var totalHeight = floatHeight
        val transform = drawScope.r0().a
        transform.c(0f, 0f, totalWidth, totalHeight)
        try {
            // Zero alpha, or a size with no positive width and height, draws nothing. The
            // transform is still undone.
            if (alpha > 0.0f) {

                if (Float.fromBits(widthBits) > 0f && Float.fromBits(heightBits) > 0f) {
                    if (usePaintLayer) {
                        // Rebuilds the same packed width and height, so the layer bounds run from
                        // the origin to the requested size.
                        val layerSize = (Float.fromBits(widthBits).toRawBits().toLong() shl 32) or
                            (Float.fromBits(heightBits).toRawBits().toLong() and 0xffff_ffffL)
                        val bounds = ms7.a(0L, layerSize)
                        val layerCanvas = drawScope.r0().a()
                        val layerPaint = paint ?: c00().also { paint = it }
                        // The call in finally runs after onDraw even when onDraw throws.
                        try {
                            layerCanvas.n(bounds, layerPaint)
                            onDraw(drawScope)
                        } finally {
                            layerCanvas.k()
                        }
                    } else {
                        onDraw(drawScope)
                    }
                }
            }
        } finally {
            // Applies the negated differences so the change made before the try is reversed on
            // every exit path.
            totalWidth = -floatWidth
            totalHeight = -floatHeight
            transform.c(-0f, -0f, totalWidth, totalHeight)
        }
    }
}
