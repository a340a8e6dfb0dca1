/*
 * Draws a fill in the node's color, shaped by painter, and then draws the wrapped content on top.
 * For non-rectangle shapes the outline comes from createOutline. It is cached along with the
 * canvas size, layout direction and shape it was built for, and reused while all three match.
 * onPrepared clears that cache and requests a redraw, and collectSemantics exposes the shape.
 */
package unnamed

import androidx.constraintlayout.solver.widgets.Rectangle

class PainterModifierNode(
    var color: Long,
    var painter: ShapeModel
) : RenderState.Node(), DrawModifier, ReadyListener, SemanticsSource {
    /** Cached version of the last computed outline. */
    var cachedState: BoundsSource? = null

    /** Shape the cached outline was computed for. */
    var cachedBrush: ShapeModel? = null

    /** Layout direction the cached outline was computed for. */
    var layoutDirection: LayoutDirection? = null
    /** Size the cached outline was computed for; starts as the packed unspecified size. */
    var size = 9205357640488583168L

    /** Transient state used to capture the outline while reads are observed **/
    var pendingState: BoundsSource? = null

    /**
     * Resets every cache key, so the next draw rebuilds the outline.
     */
    override fun onPrepared() {
        size = 9205357640488583168L
        layoutDirection = null
        cachedState = null
        cachedBrush = null
        invalidateDraw()
    }

    override fun draw(drawScope: DelegatingDrawScope) {
        val canvasScope = drawScope.canvasScope
        // The rectangle shape skips outline work and fills the whole area. An unspecified color
        // draws no fill in either branch.
        if (painter === ShapeModels.rectangle) {
            if (!ColorUtils2.equal(color, ColorUtils2.Unspecified)) {
                drawScope.fillRect(color)
            }
        } else {
            val state: BoundsSource?
            if (PackedSize2.packedEquals(canvasScope.size, size) && drawScope.layoutDirection == layoutDirection && cachedBrush == painter) {
                // This branch is taken only when size, layout direction and shape all equal the
                // cached ones.
                state = cachedState!!
            } else {
                // createOutline runs inside observeReads, and its result is passed out through
                // pendingState. pendingState is cleared right after, so it holds no outline
                // between draws.
                observeReads { pendingState = painter.createOutline(canvasScope.size, drawScope.layoutDirection, drawScope) }
                state = pendingState
                pendingState = null
            }
            // The cache is written after both a hit and a miss, so the next draw compares against
            // this frame.
            cachedState = state
            size = canvasScope.size
            layoutDirection = drawScope.layoutDirection
            cachedBrush = painter
            val outline = state!!

            if (!ColorUtils2.equal(color, ColorUtils2.Unspecified)) {
                val style = PaintStyle.FILL
                // Offsets, sizes and radii are packed as two float bit patterns in one long.
                when (outline) {
                    is BoundsSource.Rectangle -> {
                        val rect = outline.rect
                        // Left goes in the high 32 bits and top in the low 32. The mask stops sign
                        // extension: a top of -1f has raw bits 0xBF800000, toLong widens that to
                        // 0xFFFFFFFFBF800000, and the mask cuts it back.
                        val topLeft = (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xffffffffL)
                        val width = rect.right - rect.left
                        val height = rect.bottom - rect.top
                        drawScope.drawRectangle(
                            color,
                            topLeft,
                            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                            style,
                            3
                        )
                    }

                    is BoundsSource.Rounded -> {
                        val path = outline.path
                        if (path == null) {
                            val roundRect = outline.roundRect
                            // Only the x part of the top-left radius is read, and it is used as
                            // both radii for every corner.
                            val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                            val topLeft = (roundRect.left.toRawBits().toLong() shl 32) or (roundRect.top.toRawBits().toLong() and 0xffffffffL)
                            val rectSize = (roundRect.width.toRawBits().toLong() shl 32) or (roundRect.height.toRawBits().toLong() and 0xffffffffL)
                            val cornerRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                            // Unpacks the values just packed, reversing the same bit layout.
                            val left = Float.fromBits((topLeft shr 32).toInt())
                            val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
                            canvasScope.drawParams.canvas.drawRoundRect(
                                left,
                                top,
                                left + Float.fromBits((rectSize shr 32).toInt()),
                                top + Float.fromBits((rectSize and 0xffffffffL).toInt()),
                                Float.fromBits((cornerRadius shr 32).toInt()),
                                Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
                                CanvasScope.createPaint(canvasScope, color, style, 3)
                            )
                        } else {
                            drawScope.drawPath(path, color, style)
                        }
                    }

                    is BoundsSource.Generic -> drawScope.drawPath(outline.path, color, style)

                    else -> ErrorReporter.reportUnreachable()
                }
            }
        }

        // Runs after the fill, so the content is drawn over the shape.
        drawScope.drawContent2()
    }

    override fun collectSemantics(receiver: SemanticsReceiver) {
        receiver.set(SemanticsKeys.SHAPE, painter)
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

}
