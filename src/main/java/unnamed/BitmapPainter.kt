/*
 * Draws a fixed-size region of an ImageBitmap, starting at its top-left corner and stretched to
 * the size of the draw scope. The constructor checks the region against the image. intrinsicSize
 * reports the region size for layout. The alpha and color filter that Compose passes in are stored
 * and applied inside onDraw.
 */
package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

internal class BitmapPainter(
    private val image: ImageBitmap,
    private val srcSize: IntSize,
) : Painter() {
    private val srcOffset: IntOffset = IntOffset.Zero
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low
    /**
     * This runs once at construction. The offset and size must be non-negative and the region must
     * fit inside the image, or require throws IllegalArgumentException. Example: a 100x80 image
     * with srcSize 50x40 passes, but srcSize 120x40 fails because 0 + 120 > 100.
     */
    private val intrinsicIntSize: IntSize = run {
        val srcWidth: Int = srcOffset.x
        val srcHeight: Int = srcOffset.y
        require(
            (srcWidth >= 0 && srcHeight >= 0 && srcSize.width >= 0 && srcSize.height >= 0) &&
                    (srcWidth + srcSize.width <= image.width &&
                            srcHeight + srcSize.height <= image.height)
        )
        srcSize
    }

    override val intrinsicSize get() = intrinsicIntSize.toSize()

    override fun DrawScope.onDraw() {
        // The source region is scaled to the current draw size, rounded to whole pixels, so a
        // 33.6x20.4 scope gives dstSize 34x20.
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(
                width = size.width.roundToInt(),
                height = size.height.roundToInt()
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Returning true tells Painter that this class applies the alpha itself. The stored value
     * takes effect on the next onDraw, and the same holds for the color filter.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Alpha and color filter are left out, so painters that differ only in opacity or tint compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        return image == other.image &&
                srcOffset == other.srcOffset &&
                srcSize == other.srcSize &&
                filterQuality == other.filterQuality
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=$filterQuality" +
                ")"
    }

}
