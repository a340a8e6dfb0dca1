/*
 * Turns a picture into a new bitmap the size of the view. A background is built first: a diagonal
 * two-color gradient, a single color, or a color resource from the view holder's context when no
 * start color is given. The picture is then either multiplied onto that background at its
 * bottom-right corner or handed to BitmapComposer. Both paths return the background bitmap, not
 * the input picture.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat

internal class BitmapTransform(
    private val startColor: Int?,
    private val viewHolder: OsagoCardViewHolder,
    private val view: View,
    private val multiply: Boolean?,
    private val endColor: Int?,
) : (Bitmap) -> Bitmap {

    override fun invoke(picture: Bitmap): Bitmap {
        val bitmap = if (startColor != null) {
            if (endColor != null) {
                // The view must already be laid out, because Bitmap.createBitmap throws for a
                // width or height of zero or less.
                val width = view.width
                val height = view.height
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { gradient ->
                    val canvas = Canvas(gradient)
                    val paint = Paint()
                    // On the new, fully transparent bitmap, DST_ATOP leaves the gradient exactly
                    // as the shader paints it.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
                    // The gradient runs from startColor at the top-left corner to endColor at the
                    // bottom-right corner, and CLAMP holds the end colors beyond that line.
                    paint.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), startColor, endColor,
                        Shader.TileMode.CLAMP)
                    canvas.drawPaint(paint)
                }
            } else {
                OsagoCardViewHolder.createColorBitmap(view.width, view.height, startColor)
            }
        } else {
            OsagoCardViewHolder.createColorBitmap(view.width, view.height,
                ContextCompat.getColor(viewHolder.context, 2131099695))
        }
        if (multiply == true) {
            val canvas = Canvas(bitmap)
            // The offsets align the picture's bottom-right corner with the bitmap's. For example,
            // a 400x200 bitmap and a 100x50 picture give left 300 and top 150. A larger picture
            // gets negative offsets, and its top-left part is cut off.
            val left = (bitmap.width - picture.width).toFloat()
            val top = (bitmap.height - picture.height).toFloat()
            val paint = Paint().also { paint ->
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
            }
            canvas.drawBitmap(picture, left, top, paint)
            return bitmap
        }
        // Every case except multiply == true, including a null multiply, passes the picture, the
        // resources and the background to BitmapComposer.compose.
        BitmapComposer.compose(picture, viewHolder.resources, bitmap)
        return bitmap
    }
}
