/*
 * Works as a Bitmap-to-Bitmap function that builds a view-sized colour fill and combines a
 * background with it. The fill is a diagonal gradient when both colours are set, a startColor tint
 * when only startColor is set, and otherwise a tint of R.color.new_red. The background is then
 * either multiplied onto the fill or passed to BitmapComposer with the holder's overlay.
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

class ViewBackgroundTransform(
    private val startColor: Int?,
    private val itemCardHolder: ItemCardHolder,
    private val view: View,
    private val multiply: Boolean?,
    private val endColor: Int?
) :
    (Bitmap) -> Bitmap {
    override fun invoke(background: Bitmap): Bitmap {
        val backColorBitmap: Bitmap
        if (startColor != null && endColor != null) {
            // The view must already be laid out. createBitmap throws when the width or height is
            // zero.
            val bitmapWidth = view.width
            val bitmapHeight = view.height
            backColorBitmap =
                Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
            // The gradient runs from the top-left corner to the bottom-right corner.
            val shader = LinearGradient(
                0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat(),
                startColor, endColor, Shader.TileMode.CLAMP
            )
            paint.shader = shader
            val canvas = Canvas(backColorBitmap)
            canvas.drawPaint(paint)
        } else if (startColor != null) {
            backColorBitmap = ItemCardHolder.createTintedBitmap(itemCardHolder, view.width, view.height, startColor)
        } else {
            backColorBitmap = ItemCardHolder.createTintedBitmap(
                itemCardHolder, view.width, view.height,
                ContextExtensionsKt.getColorCompat(itemCardHolder.context, R.color.new_red)
            )
        }
        if (multiply == true) {
            val canvas = Canvas(backColorBitmap)
            // These offsets pin the background to the bottom-right corner. For example, a 100x80
            // fill and a 60x50 background give left 40 and top 30.
            val left = (backColorBitmap.width - background.width).toFloat()
            val top = (backColorBitmap.height - background.height).toFloat()
            canvas.drawBitmap(background, left, top, Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
            })
        } else {
            BitmapComposer.compose(background, itemCardHolder.overlay, backColorBitmap)
        }
        // The returned bitmap is the newly built fill, not the input background.
        return backColorBitmap
    }
}
