package ru.syredex.android.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import unnamed.TextWatcherAdapter

/**
 * Ten-character code field that paints its own placeholder under the typed text.
 */
class UserTransferCodeEditText(context: Context, attrs: AttributeSet) : SelectionEndEditText(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val hintPaint = TextPaint()
    private var hintAnimator: ValueAnimator? = null
    private var hintVisible = false

    var nextCharListener: ((Boolean) -> Unit)? = null

    init {
        // Ten zeros, matching the LengthFilter of 10 below.
        hint = "0000000000"

        // Copies the text paint and reads the hint color before the hint is made transparent.
        // Reordering would copy the transparent color.
        hintPaint.set(paint)
        hintPaint.color = currentHintTextColor

        // The hint is drawn manually in onDraw, so the built-in one is hidden.
        setHintTextColor(Color.TRANSPARENT)

        filters = arrayOf(InputFilter.LengthFilter(10))

        // Reports true whenever the field holds any text.
        addTextChangedListener(TextWatcherAdapter(this) { text: CharSequence? ->
            nextCharListener?.invoke(!text.isNullOrEmpty())
        })
    }

    /** Whether the code fills all ten places of the mask. */
    val isCodeComplete: Boolean
        get() = (text?.length ?: 0) == hint.length

    /**
     * The typed text and the placeholder's rest are drawn first at the text origin, so typed characters are painted over it.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawText(text.toString() + hint.drop(length()), compoundPaddingLeft.toFloat(), baseline.toFloat(), hintPaint)
        super.onDraw(canvas)
    }
}
