package ru.syredex.android.common.ui.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import ru.syredex.android.common.ui.widget.AnimatedTextHost
import ru.syredex.android.common.utils.TextWatcherHelper

class GrzEditText(context: Context, attrs: AttributeSet) : SelectionEndEditText(context, attrs), AnimatedTextHost {

    val hintPaint = TextPaint()
    private var charListener: ((Set<Char>) -> Unit)? = null
    private var animateHint: Boolean = false
    private var hintAnimator: Animator? = null
    private var clearTextListener: (() -> Unit)? = null
    override var numberMasks: List<String> = emptyList()

    /**
     * The hint paint copies the text paint so the hint is drawn with the same typeface and size.
     * Its colour is read before the built-in hint is made transparent.
     */
    init {
        hintPaint.set(paint)
        hintPaint.color = currentHintTextColor
        // The built-in hint is hidden; onDraw paints it with hintPaint instead, so its colour can
        // be animated.
        setHintTextColor(Color.TRANSPARENT)
        setOnFocusChangeListener { _, _ -> }
        // Taps never reach the view's own handling, so focus has to be requested in code, for
        // example through requestFocusDeferred.
        setOnTouchListener { _, _ ->
            // consume all touch events
            true
        }
        TextWatcherHelper.bind(this, GrzTextWatcher(this))
    }

    override fun requestFocusDeferred() {
        post { requestFocus() }
    }

    override fun updateHintColor() {
        // A running animator is cancelled first so two animators never write the same colour at
        // once.
        if (hintAnimator?.isRunning == true) {
            hintAnimator?.cancel()
        }
        // With empty text the hint colour is animated; otherwise the text colour is.
        hintAnimator = if (text.isNullOrEmpty()) {
            createColorAnimator(context, hintPaint.color) {
                hintPaint.color = it
                invalidate()
            }
        } else {
            createColorAnimator(context, currentTextColor) {
                setTextColor(it)
                invalidate()
            }
        }
        hintAnimator?.start()
    }

    override fun isHintAnimated(): Boolean {
        return animateHint
    }

    override fun getFullNumber(): String {
        return text?.toString() ?: ""
    }

    override fun onDraw(canvas: Canvas) {
        // The hint is drawn before super.onDraw, so the real text is painted on top of it at the
        // same baseline.
        canvas.drawText(hint?.toString() ?: "",
                compoundPaddingLeft.toFloat(),
                baseline.toFloat(),
                hintPaint)
        super.onDraw(canvas)
    }

    override fun setCharListener(listener: (charSet: Set<Char>) -> Unit) {
        charListener = listener
    }

    fun setClearTextListener(listener: () -> Unit) {
        clearTextListener = listener
    }

    override fun setGrz(text: String?) = setText(text)

    override fun setHint(hint: String) = setHint(hint as CharSequence)
}
