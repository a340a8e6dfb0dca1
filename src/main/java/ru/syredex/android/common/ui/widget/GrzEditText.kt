package ru.syredex.android.common.ui.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.EditText
import ru.syredex.android.registration.RegistrationActivity.Companion.createColorAnimator
import ru.syredex.android.common.utils.TextWatcherHelper

open class GrzEditText(context: Context, attrs: AttributeSet) : SelectionEndEditText(context, attrs), AnimatedTextHost {

    val hintPaint = TextPaint()
    private var charListener: ((Set<Char>) -> Unit)? = null
    private var animateHint: Boolean = false
    private var hintAnimator: Animator? = null
    private var clearTextListener: (() -> Unit)? = null
    private var masks: List<String> = emptyList()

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
        TextWatcherHelper.addTextChangedListener(this, GrzTextWatcher())
    }

    override fun getNumberMasks(): List<String> = masks

    override fun setNumberMasks(masks: List<String>) {
        this.masks = masks
    }

    /** The plate as typed; a plate set here goes through the masks like typed text. */
    @set:JvmName("setGrzValue")
    var grz: String
        get() = getFullNumber()
        set(value) = setText(value)

    /** Empties the field; masks and listeners stay. */
    fun reset() {
        setText("")
    }

    /** Whether the text fills one of the masks. */
    fun isValid(): Boolean = shapeOf(text?.toString().orEmpty()).let { shape -> masks.any { it.replace(" ", "") == shape } }

    /** Flashes the hint (empty field) or the text, as an invalid plate is shown. */
    fun showError() = updateHintColor()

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

    /**
     * Keeps the text to the masks: a digit stands for "0", a Cyrillic letter for "А" in a mask; the
     * space of the first fitting mask is put in as the text reaches it. The hint shows the rest of
     * that mask, the char listener gets the characters the masks take next; an edit no mask takes
     * is undone.
     */
    private inner class GrzTextWatcher : (EditText, String, String, String, String) -> Unit {
        private var restoring = false

        override fun invoke(editText: EditText, before: String, removed: String, inserted: String, after: String) {
            if (restoring) return
            val raw = (before + inserted + after).uppercase().replace(" ", "")
            val shape = shapeOf(raw)
            val fitting = masks.filter { it.replace(" ", "").startsWith(shape) }
            val mask = fitting.firstOrNull()
            val shown = when {
                masks.isNotEmpty() && mask == null -> before + removed + after
                mask == null -> (before + inserted + after).uppercase()
                else -> mask.indexOf(' ').let { space ->
                    if (space in 0 until raw.length) raw.substring(0, space) + " " + raw.substring(space) else raw
                }
            }
            if (shown != text?.toString()) {
                restoring = true
                setText(shown)
                restoring = false
            }
            // A plate that fills a mask is complete: the screens go on only then (isHintAnimated).
            animateHint = isValid()
            if (mask == null && masks.isNotEmpty()) return
            if (raw.isEmpty() && (before + removed + after).isNotEmpty()) clearTextListener?.invoke()
            if (mask != null && shown.length <= mask.length) setHint(shown + mask.substring(shown.length))
            charListener?.invoke(fitting.mapNotNullTo(mutableSetOf()) { it.replace(" ", "").getOrNull(raw.length) })
        }
    }

    private fun shapeOf(text: String) = text.replace(" ", "").replace(DIGIT, "0").replace(CYRILLIC, "\u0410")

    private companion object {
        val DIGIT = Regex("[0-9]")
        val CYRILLIC = Regex("[\u0410-\u044f\u0401\u0451]")
    }
}
