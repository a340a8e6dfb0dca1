/*
 * Computes a target size and a scale factor for fitting content into a viewport under optional
 * pixel limits. resolveSize prefers the intrinsic size. resolveDimension turns an unknown side
 * into Int.MIN_VALUE for FILL or Int.MAX_VALUE for FIT, and concrete sides are then capped at the
 * constraint pixels. computeScale picks one of the two viewport ratios and lowers it to respect
 * the constraints.
 */
package unnamed

/**
 * Utility for resolving sizes and scales for a scale mode and size constraints.
 */
object ImageScaling {

    fun resolveSize(viewportWidth: Int, viewportHeight: Int, painterIntrinsicSize: ImageSize, contentScale: ScaleMode, constraints: ImageSize): Long {

        // 1. Resolve intrinsic requested size.
        var resolvedWidth = viewportWidth
        var resolvedHeight = viewportHeight
        if (painterIntrinsicSize != ImageSize.EMPTY) {
            resolvedWidth = resolveDimension(painterIntrinsicSize.width, contentScale)
            resolvedHeight = resolveDimension(painterIntrinsicSize.height, contentScale)
        }

        // 2. Resolve constraint size.
        if (
            constraints.width is PixelSize.PixelSizeResolver &&
            resolvedWidth != Int.MIN_VALUE &&
            resolvedWidth != Int.MAX_VALUE &&
            resolvedWidth > (constraints.width as PixelSize.PixelSizeResolver).px
        ) {
            // Sentinel sides are never capped, so only a concrete width above the limit shrinks.
            // For example, 300 with a 200 px constraint becomes 200.
            resolvedWidth = (constraints.width as PixelSize.PixelSizeResolver).px
        }

        if (
            constraints.height is PixelSize.PixelSizeResolver &&
            resolvedHeight != Int.MIN_VALUE &&
            resolvedHeight != Int.MAX_VALUE &&
            resolvedHeight > (constraints.height as PixelSize.PixelSizeResolver).px
        ) {
            resolvedHeight = (constraints.height as PixelSize.PixelSizeResolver).px
        }

        return SparseHashUtils.pack(resolvedWidth, resolvedHeight)
    }

    fun computeScale(
        painterWidth: Int,
        painterHeight: Int,
        viewportWidth: Int,
        viewportHeight: Int,
        contentScale: ScaleMode,
        constraints: ImageSize
    ): Double {
        // Example: a 200x100 painter in a 100x100 viewport gives scaleX 0.5 and scaleY 1.0. FILL
        // picks 1.0 and FIT picks 0.5, and a 150 px width constraint then caps FILL at 0.75.
        val scaleX = viewportWidth.toDouble() / painterWidth
        val scaleY = viewportHeight.toDouble() / painterHeight

        var scale = when (contentScale) {
            ScaleMode.FILL -> maxOf(scaleX, scaleY) // Long Edge
            ScaleMode.FIT -> minOf(scaleX, scaleY) // Short Edge
            else -> {
                ErrorReporter.reportUnreachable()
                return 0.0
            }
        }

        // Constraint the scale size if possible
        if (constraints.width is PixelSize.PixelSizeResolver) {
            val newScale = (constraints.width as PixelSize.PixelSizeResolver).px / painterWidth.toDouble()
            if (scale > newScale) {
                scale = newScale
            }
        }

        if (constraints.height is PixelSize.PixelSizeResolver) {
            val newScale = ((constraints.height as PixelSize.PixelSizeResolver).px) / painterHeight.toDouble()
            if (scale > newScale) {
                scale = newScale
            }
        }

        return scale
    }

    fun resolveDimension(dimension: PixelSize, contentScale: ScaleMode): Int {
        // A concrete pixel size is returned whatever the scale mode.
        if (dimension is PixelSize.PixelSizeResolver) {
            return dimension.px
        }
        return when (contentScale) {
            ScaleMode.FILL -> {
                Integer.MIN_VALUE
            }

            ScaleMode.FIT -> {
                Integer.MAX_VALUE
            }

            else -> {
                ErrorReporter.reportUnreachable()
                0
            }
        }
    }

}
