/*
 * Draws a bitmap into a new bitmap clipped to a rounded rectangle with four independent corner
 * radii. The output size comes from the requested size: the source size when the request is empty,
 * the exact pixels when both dimensions are pixels, or a computed scale of the source otherwise. A
 * shader with a translate-and-scale matrix places the source centred in the output, and equal
 * radii take a simpler drawing path.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.roundToInt

/**
 * A transformation which crops the image to a rounded rectangular region.
 */
class RoundedCornersTransformation(
    val topLeft: Float = 0f,
    val topRight: Float = 0f,
    val bottomRight: Float = 0f,
    val bottomLeft: Float = 0f
) : ImageTransformation() {

    init {
        // A negative radius throws IllegalArgumentException at construction.
        require(topLeft >= 0 && topRight >= 0 && bottomRight >= 0 && bottomLeft >= 0) { "All radii must be >= 0." }
    }

    /**
     * The key includes all four radii, so transformations with different radii never share cached
     * output.
     */
    private val key = "${RoundedCornersTransformation::class.qualifiedName}-$topLeft,$topRight,$bottomRight,$bottomLeft"

    override fun cacheKey() = key

    override suspend fun transform(bitmap: Bitmap, size: ImageSize): Bitmap {
        val (width, height) = if (size == ImageSize.EMPTY) {
            intPairOf(bitmap.width, bitmap.height)
        } else {
            val dstWidth = size.width
            val dstHeight = size.height
            if (dstWidth is ImageDimension.Pixels && dstHeight is ImageDimension.Pixels) {
                intPairOf(dstWidth.px, dstHeight.px)
            } else {
                val multiplier = computeScale(
                    bitmap.width,
                    bitmap.height,
                    (dstWidth as? ImageDimension.Pixels)?.px ?: Int.MIN_VALUE,
                    (dstHeight as? ImageDimension.Pixels)?.px ?: Int.MIN_VALUE,
                    ScaleMode.FILL,
                    ImageSize.EMPTY
                )
                intPairOf((bitmap.width * multiplier).roundToInt(), (multiplier * bitmap.height).roundToInt())
            }
        }
        // A source with no config falls back to ARGB_8888.
        val output = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)
        // CLAMP repeats the edge pixels wherever the scaled source does not cover the output.
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()

        val scale = computeScale(bitmap.width, bitmap.height, width, height, ScaleMode.FILL, ImageSize.EMPTY).toFloat()
        // Centering offsets: with scale 1 and a 100×50 source in a 50×50 output, dx = (50 − 100) ×
        // 0.5 = −25, so 25 px are cut from each side.
        val dx = (width - bitmap.width * scale) * 0.5f
        val dy = (height - bitmap.height * scale) * 0.5f
        matrix.setTranslate(dx, dy)
        // Because preScale applies first, source points are scaled and then translated by the
        // centering offsets.
        matrix.preScale(scale, scale)

        shader.setLocalMatrix(matrix)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        paint.shader = shader

        // When all four radii match, drawRoundRect uses topLeft as both x and y radius.
        if (topLeft == topRight && topRight == bottomRight && bottomRight == bottomLeft) {
            canvas.drawRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                topLeft,
                topLeft,
                paint
            )
        } else {
            // The array holds an x,y pair per corner, clockwise from the top left, as
            // Path.addRoundRect expects.
            val radii = floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
            )
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            val path = Path()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }

        // A new bitmap is returned, and the input bitmap is left unchanged.
        return output
    }
}
