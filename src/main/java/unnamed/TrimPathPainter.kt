package unnamed

import android.graphics.PathMeasure
import androidx.core.graphics.PathSegment

class TrimPathPainter : VectorNode() {

    var pathData = emptyList<PathSegment>()

    val cachedPath = createPath()

    var needsPathUpdate = true

    var needsPaintUpdate = true

    var fillBrush: BaseSession? = null

    var fillAlpha: Float = 1.0f

    var strokeBrush: BaseSession? = null

    var strokeAlpha: Float = 1.0f

    var strokeWidth = 0f

    var strokeCap = 0

    var strokeJoin = 0

    var strokeMiter = 4f

    var trimStart = 0f

    var trimEnd = 1f

    var trimOffset = 0f

    var invalidated = false

    var renderPath = cachedPath

    var dashPathEffect: StrokeStyle? = null

    var measureTarget: GraphicsPath? = null

    val pathMeasure: PathMeasurer by lazy(LazyThreadSafetyMode.NONE) { PlatformPathMeasurer(PathMeasure()) }

    override fun draw(scope: CanvasScope) {

        // Rebuild the path when its data has changed, otherwise only
        // re-trim the retained path when the trim values have changed
        when {
            needsPathUpdate -> {
                // rebuild the path
                PathNodes.toPath(pathData, cachedPath)
                updateTrimPath()
            }
            invalidated -> {
                // just trim the path
                updateTrimPath()
            }
        }
        // Both flags are cleared after every draw, so later draws reuse renderPath until data or
        // trim values change again.
        needsPathUpdate = false
        invalidated = false

        fillBrush?.let { fill -> scope.drawImageDefaults(renderPath, fill, fillAlpha) }
        strokeBrush?.let { stroke ->

            val strokePaint = if (needsPaintUpdate || dashPathEffect == null) {
                StrokeStyle(strokeWidth, strokeMiter, strokeCap, strokeJoin)
                    .also {
                        dashPathEffect = it
                        needsPaintUpdate = false
                    }
            } else {
                dashPathEffect!!
            }

            scope.drawImageDefaults(renderPath, stroke, strokeAlpha, strokePaint)
        }
    }

    // Trim Path returns a Sub Section of the original path in the range specified
    // If the start and end do not lay on the same contour, the path returned will contain multiple
    // sub paths
    fun updateTrimPath() {
        val startValue = trimStart
        val endValue = trimEnd

        // The full range draws cachedPath directly, with no copy.
        if (startValue == 0f && endValue == 1f) {
            renderPath = cachedPath
            return
        }

        // While renderPath is cachedPath it must not be rewound, because that would wipe the
        // source path, so a separate path is allocated first.
        if (renderPath == cachedPath) {
            renderPath = createPath()
        } else {
            // the fill type is kept across the rewind
            val fillType = renderPath.getFillType()
            renderPath.rewind()
            renderPath.setFillType(fillType)
        }

        pathMeasure.setTarget(cachedPath)

        // This value is used as the total length that the trim fractions scale.
        val totalLength: Float = pathMeasure.getVelocity()
        // The offset wraps the range, e.g. offset 0.5, start 0.25 and end 1 give 0.75 and 0.5, so
        // start passes end.
        val trimStartOffset = (trimOffset + startValue) % 1f
        val trimEndOffset = (trimOffset + endValue) % 1f

        val start = trimStartOffset * totalLength
        val end = trimEndOffset * totalLength

        // A wrapped range is drawn as two pieces, start to total length and then 0 to end, through
        // one reused scratch path.
        if (start > end) {
            val path = measureTarget ?: createPath().also { measureTarget = it }
            path.reset()
            pathMeasure.trySnap(start, totalLength, path)
            PathOps.addPath(renderPath, path)
            path.reset()
            pathMeasure.trySnap(0f, end, path)
            PathOps.addPath(renderPath, path)
        } else {
            pathMeasure.trySnap(start, end, renderPath)
        }
    }

    override fun toString(): String {
        return cachedPath.toString()
    }
}
