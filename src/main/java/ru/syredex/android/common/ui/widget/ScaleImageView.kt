/*
 * Sizes the view to the drawable's aspect ratio within the measure-spec sizes, and measures zero
 * when there is no drawable.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ScaleImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            if (drawable == null) {
                setMeasuredDimension(0, 0)
            } else {
                val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
                val measureHeight = MeasureSpec.getSize(heightMeasureSpec)
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight
                // Example: a 200x100 drawable gives scale 2; in a 300x300 spec bottomScale is 1,
                // so the else branch measures 300x150.
                val scale = intrinsicWidth.toFloat() / intrinsicHeight
                val bottomScale = measureWidth / measureHeight.toFloat()
                if (scale < bottomScale) {
                    setMeasuredDimension((measureHeight * scale).toInt(), measureHeight)
                } else {
                    setMeasuredDimension(measureWidth, (measureWidth / scale).toInt())
                }
            }
        } catch (e: Exception) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
