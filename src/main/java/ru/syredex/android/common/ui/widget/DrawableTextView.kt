/*
 * Text view that sets its four compound drawables from styleable indices and, when a tint color is
 * given, tints every non-null drawable and sets them again so the view uses the tinted ones.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.syredex.android.R
import unnamed.AppUtils as AppConfig2

/**
 * Text view that reads its compound drawables from XML attributes
 * and tints all of them, not only the first one.
 */
class DrawableTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    init {
        val styled = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView)

        setCompoundDrawablesWithIntrinsicBounds(
            styled.getDrawable(1),
            styled.getDrawable(4),
            styled.getDrawable(2),
            styled.getDrawable(0)
        )

        // A color of -1 counts as no tint given, so the drawables keep their own colors.
        styled.getColor(3, -1).takeIf { it != -1 }?.let {
            val drawables = compoundDrawables
            drawables.forEach { drawable ->
                drawable?.let { tinted -> AppConfig2.tintDrawable(tinted, it) }
            }
            // compoundDrawables is ordered left, top, right, bottom, so reapplying by index keeps
            // each drawable in place.
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
        }

        styled.recycle()
    }
}
