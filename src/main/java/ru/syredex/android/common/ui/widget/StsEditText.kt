package ru.syredex.android.common.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import android.view.MotionEvent
import ru.syredex.android.registration.RegistrationActivity.Companion.createColorAnimator
import unnamed.removeWhitespace

class StsEditText : AppCompatEditText {

    val hintPaint = Paint()

    private var animator: ValueAnimator? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        hintPaint.set(paint)
        // The hint color is copied here before being set to 0 (transparent). onDraw paints the
        // hint with this paint, so it stays visible while text is typed.
        hintPaint.color = currentHintTextColor
        // A touch only focuses the field: the screen's own keyboard types into it.
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.requestFocus()
            true
        }
        // No soft keyboard opens when the field gains focus.
        showSoftInputOnFocus = false
        setTextIsSelectable(true)
        setHintTextColor(DEFAULT_VALUE)

        // The hint acts as an input mask, so input can't be longer than it
        val hintSts = hint?.toString().orEmpty()
        if (hintSts.isNotEmpty()) {
            filters =
                filters + arrayOf<InputFilter>(InputFilter.LengthFilter(hintSts.length))
        }
    }

    /**
     * Whitespace is removed, e.g. "12 34" gives "1234".
     */
    val stsNumber: String
        get() = text.toString().removeWhitespace()

    /** Whether the number fills the whole mask (the hint). */
    fun isLengthValid(): Boolean = (text?.length ?: 0) == (hint?.length ?: 0)

    /** A complete number: two digits, two digits or letters, six digits (with no spaces). */
    fun isValid(): Boolean = isLengthValid() && stsNumber.let { n ->
        n.length == 10 && n.take(2).all(Char::isDigit) && n.drop(4).all(Char::isDigit)
    }

    /** Flashes the hint (empty field) or the text, as an invalid number is shown. */
    fun showError() {
        animator?.cancel()
        animator = if (text.isNullOrEmpty()) {
            createColorAnimator(context, hintPaint.color) { hintPaint.color = it; invalidate() }
        } else {
            createColorAnimator(context, currentTextColor) { setTextColor(it); invalidate() }
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()

        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn before super, at the same left padding and baseline as the text, so typed
        // characters sit on top of the hint's characters.
        canvas.drawText(
            hint.toString(),
            compoundPaddingLeft.toFloat(),
            baseline.toFloat(),
            hintPaint
        )
        super.onDraw(canvas)
    }

    /**
     * The caret stays at the end. Any other selection is moved to the end.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val length = this.text?.length ?: 0
        if ((selStart >= length && selEnd >= length)) {
            // Positions 2..4 take letters, the rest only digits
            val newInputType = if (length == 2 || length == 3 || length == 4) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_NUMBER
            }
            // Assigning inputType restarts the input method, so it is only set when the type
            // actually changes.
            if (newInputType != inputType) {
                // The visible-password variation sets a monospace font: the field keeps its own
                val fieldTypeface = typeface
                inputType = newInputType
                typeface = fieldTypeface
            }
            super.onSelectionChanged(selStart, selEnd)
        } else {
            setSelection(length)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Replaces the start of the hint with the typed text so the rest of the mask stays visible
        if (this.text != null && hint != null) {
            val hint = hint
            val text = getText().toString()

            // The hint length never changes, e.g. hint "0000" with text "12" becomes "1200". The
            // length filter keeps the text no longer than the hint, which subSequence needs.
            setHint(text + hint.subSequence(text.length, hint.length))
        }
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }

}
