package unnamed

/**
 * Holds an optional, mutable bitmap, canvas, draw scope and border path.
 */
data class BorderCache(
    var imageBitmap: GraphicsBitmap? = null,
    var canvas: GraphicsCanvas? = null,
    var canvasDrawScope: GraphicsDrawScope? = null,
    var borderPath: GraphicsPath? = null
)
