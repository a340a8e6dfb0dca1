package ru.syredex.android.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet

/**
 * The driving-licence number field. Its hint is the number's mask: hintPaint draws the typed text
 * and the mask's rest under the text (the screen flashes hintPaint's colour), as StsEditText does.
 */
class DlEditText(context: Context, attrs: AttributeSet) : SelectionEndEditText(context, attrs) {

    val hintPaint = TextPaint()

    init {
        hintPaint.set(paint)
        hintPaint.color = currentHintTextColor
        setHintTextColor(Color.TRANSPARENT)
    }

    /** The number as typed, without the mask's spaces. */
    fun getDlNumber(): String = text?.toString().orEmpty().replace(" ", "")

    /** Whether the number is complete: the text fills the whole mask. */
    fun isValidate(): Boolean = (text?.length ?: 0) == (hint?.length ?: 0)

    override fun onDraw(canvas: Canvas) {
        val typed = text?.toString().orEmpty()
        canvas.drawText(typed + hint?.toString().orEmpty().drop(typed.length), compoundPaddingLeft.toFloat(), baseline.toFloat(), hintPaint)
        super.onDraw(canvas)
    }
}
