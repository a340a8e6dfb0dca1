/*
 * Shows a start text and an end text separated by a point image, inflated from view_text_views.
 * During construction, the point size and the text size both start from dimension resources.
 * TextViewsPointSeparated styled attributes can then override them, and the results are applied in
 * pixels.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import res.R

class TextViewsPointSeparated @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var tvStart: AppCompatTextView
    private lateinit var tvEnd: AppCompatTextView
    private lateinit var ivPoint: AppCompatImageView

    /**
     * Declared before the init block, so these resource defaults are already set when initViews
     * reads them as fallbacks.
     */
    private var pointSize: Int = resources.getDimensionPixelSize(R.dimen.view_text_view_separator)
    private var textSize: Float = resources.getDimension(R.dimen.text_medium)

    init {
        initViews(context, attrs)
    }

    fun setEndText(text: String) {
        tvEnd.text = text
    }

    fun setStartText(text: String) {
        tvStart.text = text
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.view_text_views, this)

        tvStart = findViewById(R.id.tvStart)
        tvEnd = findViewById(R.id.tvEnd)
        ivPoint = findViewById(R.id.ivPoint)

        // The constructor's attrs is non-null, so this block always runs. Any attribute missing
        // from the XML keeps the resource default passed as the fallback.
        attrs?.let {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.TextViewsPointSeparated,
                0, 0
            ).apply {
                // index 0: point size
                pointSize = getDimensionPixelSize(
                    0,
                    pointSize
                )

                // index 1: text size
                textSize = getDimension(
                    1,
                    textSize
                )

                // Both values are copied into fields before the TypedArray is recycled.
                recycle()
            }
        }

        // Changes the inflated layout params in place. Width and height get the same value, so the
        // point stays square.
        ivPoint.layoutParams.apply {
            width = pointSize
            height = pointSize
        }

        // COMPLEX_UNIT_PX is needed because getDimension already returned pixels. The default sp
        // unit would scale the size a second time.
        tvStart.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tvEnd.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
