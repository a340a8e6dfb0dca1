/*
 * Applies the fill or stroke settings in paintStyle to the TextPaint each time the spanned text is
 * drawn.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(private val paintStyle: BaseSession) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        paint ?: return
        when (val style = paintStyle) {
            FillStyle -> {
                paint.style = Paint.Style.FILL
            }
            is StrokeStyle -> {
                paint.apply {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.width
                    strokeMiter = style.miter
                    // Codes 0–2 pick MITER, ROUND or BEVEL, and any other value falls back to
                    // MITER.
                    strokeJoin = when (style.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Codes 0–2 pick BUTT, ROUND or SQUARE, and any other value falls back to
                    // BUTT.
                    strokeCap = when (style.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect so the stroke is drawn solid.
                    pathEffect = null
                }
            }
            else -> reportUnreachable()
        }
    }

}
