/*
 * A card-entry field that inflates a title, an input and a payment-system icon, and rebuilds every
 * edit in a text watcher. The edited text is checked for a payment system when type is NUMBER, run
 * through the mask and written back, and a completion callback fires when one typed character
 * fills the mask. setNextLayout chains fields through IME actions and moves backspace to the
 * previous field. With a collapseListener, collapse() hides all but the last four digits and keeps
 * the full text in card, and focus brings the field back through expand(); the collapsed flag
 * changes what getText returns and stops payment detection.
 */
package ru.syredex.android.common.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ru.syredex.android.R
import ru.syredex.android.common.utils.ListenerUtils
import ru.syredex.android.common.utils.PaymentSystems
import ru.syredex.android.common.utils.PaymentSystems.PaymentSystem
import unnamed.getColorCompat
import unnamed.tint

class Payment2TextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Only NUMBER changes behaviour here: it turns on payment-system detection in the text
     * watcher.
     */
    var type: InputType? = null
    private lateinit var title: TextView
    private lateinit var input: EditText
    private lateinit var paymentSystemIcon: ImageView

    private var nextLayout: Payment2TextInputLayout? = null

    private var completionListener: (() -> Unit)? = null
    var inputCompletionListener: (() -> Unit)?
        get() = completionListener
        set(value) { completionListener = value }

    var collapseListener: ((Boolean) -> Unit)? = null

    var hasError = false

    /**
     * The length filter caps the raw input at the full mask length, separators included.
     */
    var mask = ""
        set(value) {
            field = value
            input.filters = arrayOf(InputFilter.LengthFilter(field.length))
        }

    var deleteListener: (() -> Unit)? = null

    private var passwordMode = false
    var paymentSystem = PaymentSystem.UNDEFINED
    /**
     * Holds the full typed text while collapsed, since the input then shows only the last four
     * digits.
     */
    var card: String = ""
    /**
     * Set at the start of collapse() and cleared at the start of expand(), so it changes before
     * either animation runs.
     */
    private var collapsed = false

    init { initViews(context) }

    fun setTextWatcher(listener: (editText: EditText,
                                  before: String,
                                  old: String,
                                  new: String,
                                  after: String) -> Unit) {
        ListenerUtils.addTextWatcher(input, listener)
    }

    fun setHint(hint: Int) {
        input.setHint(hint)
    }

    fun setTitle(title: Int) {
        this.title.setText(title)
    }

    fun setPasswordInput(passwordInput: Boolean) {
        passwordMode = passwordInput
        if (passwordMode) {
            input.transformationMethod = PasswordTransformationMethod()
        }
    }

    /**
     * With a collapseListener the IME gets no action, because collapse() moves focus to nextLayout
     * itself. The last field gets DONE.
     */
    fun setNextLayout(previousView: Payment2TextInputLayout?, nextView: Payment2TextInputLayout?) {
        this.nextLayout = nextView
        if (nextView != null) {
            if (collapseListener == null) {
                input.imeOptions = EditorInfo.IME_ACTION_NEXT
                input.nextFocusForwardId = nextView.id
            } else {
                input.imeOptions = EditorInfo.IME_ACTION_NONE
            }
        } else input.imeOptions = EditorInfo.IME_ACTION_DONE

        // Backspace on an empty field moves focus back, then forwards the same key event to the
        // previous field.
        input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                deleteListener?.invoke()
                if (input.text.isEmpty()) {
                    previousView?.requestFocus()
                    // forward the delete only when the previous field still has text to remove
                    previousView?.takeUnless { it.checkEmpty() }?.dispatchKeyEvent(event)
                }
            }
            // Returning false lets the EditText still handle every key, including the delete
            // itself.
            false
        }
    }

    fun requestNextFocus() = nextLayout?.requestInputFocus()

    fun setError(error: Boolean) {
        hasError = error
        updateColors()
    }

    fun setInputText(text: String) {
        input.setText(text)
    }

    /**
     * While collapsed the input shows only the last four digits, so the stored full text is
     * returned instead.
     */
    fun getText(): String = if (collapsed) card else input.text.toString()

    fun clearInput() {
        input.setText("")
    }

    private fun requestInputFocus() = input.requestFocus()

    /**
     * Inserts a mask separator at its position when the buffer reaches that position. For example, with
     * mask "00/00", typing "12" gives "12/".
     */
    private fun applyMask(buffer: MutableList<Char>) {
        // Each non-digit mask character is inserted where the buffer lacks it. With mask "00/00"
        // and buffer "123", index 2 holds '3', not '/', so the buffer becomes "12/3".
        for (entry in mask.withIndex()) {
            if (!entry.value.isDigit()) {
                val char = buffer.getOrNull(entry.index)
                if (char == null || entry.value != char) {
                    buffer.add(entry.index, entry.value)
                    continue
                }
            }
            // Stops once the mask runs past the typed text, so no trailing separators are added
            // beyond the first missing one.
            if (entry.index >= buffer.size) break
        }
    }

    private fun checkEmpty(): Boolean {
        return input.text.isEmpty()
    }

    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_payment2_input_text_layout, this, true)

        title = findViewById(R.id.tvTitle)
        paymentSystemIcon = findViewById(R.id.ivPaymentSystem)
        input = findViewById(R.id.etInput)
        // Recolours on every focus change, and focusing a collapsible field expands it.
        input.setOnFocusChangeListener { _, hasFocus ->
            updateColors()
            if (hasFocus && collapseListener != null) expand()
        }

        ListenerUtils.addTextWatcher(input) { before, old, new, after ->
            this@Payment2TextInputLayout.setError(false)
            // on deletion of a separator, also drop the digit standing before it
            val prefix = before.takeIf { new.isNotEmpty() || TextUtils.isDigitsOnly(old) }
                    ?: before.dropLastWhile { !it.isDigit() }.dropLast(1)
            // Deleting "/" from "12/" gives before "12", old "/" and new "", so the prefix becomes
            // "1" and the result is "1".
            val combined = prefix + new + after
            val result = combined.toMutableList()
            // Detection runs on the text before the mask is applied.
            if (type == InputType.NUMBER) applyInputSystem(combined)
            applyMask(result)
            val text = result.joinToString("")
            this.setText(text)
            // Needs a single new character, so text that is pasted to fill the mask does not fire
            // the callback.
            if (mask.length == text.length && new.length == 1) {
                inputCompletionListener?.invoke()
            }
        }
    }

    private fun applyInputSystem(input: String) {
        // Spaces are stripped first. The icon is not changed while collapsed, so the four-digit
        // view keeps the detected system.
        val currentSystem = PaymentSystems.detect(input.replace(" ", ""))
        if (currentSystem != paymentSystem && !collapsed) {
            paymentSystem = currentSystem
            showPaymentSystem(currentSystem)
        }
    }

    private fun showPaymentSystem(paymentSystem: PaymentSystem) {
        val icon = when (paymentSystem) {
            PaymentSystem.UNDEFINED -> null
            PaymentSystem.MAESTRO -> R.drawable.ic_card_maestro
            PaymentSystem.VISA -> R.drawable.ic_card_visa
            PaymentSystem.MASTER_CARD -> R.drawable.ic_card_master_card
            PaymentSystem.MIR -> R.drawable.ic_card_mir
        }
        // INVISIBLE keeps the title's space in the layout so the icon takes its place without a
        // shift.
        if (icon != null) {
            title.visibility = INVISIBLE
            paymentSystemIcon.visibility = VISIBLE
            paymentSystemIcon.setImageResource(icon)
        } else {
            title.visibility = VISIBLE
            paymentSystemIcon.visibility = GONE
        }
    }

    /**
     * An error wins over focus, and focus wins over the gray default.
     */
    private fun updateColors() {
        if (hasError) {
            title.setTextColor(getColorCompat(context, R.color.base_red))
            input.background.tint(context, R.color.base_red)
        }
        else if (input.isFocused) {
            title.setTextColor(getColorCompat(context, R.color.base_blue))
            input.background.tint(context, R.color.base_blue)
        }
        else {
            title.setTextColor(getColorCompat(context, R.color.base_gray))
            input.background.tint(context, R.color.base_gray)
        }
    }

    private fun measureText(paint: Paint, text: String, start: Int, end: Int): Rect {
        val bounds = Rect()
        paint.getTextBounds(text, start, end, bounds)
        return bounds
    }

    /**
     * Full text width minus the width of its last four characters, plus their left bearing and the
     * padding, gives the x where the last four characters begin.
     */
    private fun getTextOffset(): Int {
        val text = input.text.toString()
        val boundsStart = measureText(input.paint, text, 0, text.length)
        val boundsEnd = measureText(input.paint,
                text,
                if (text.length > 4) text.length - 4 else text.length,
                text.length)
        val diff = boundsStart.width() - boundsEnd.width()
        return (diff + boundsEnd.left) + input.paddingLeft
    }

    /**
     * Slides the input left until its last four characters reach the start, then replaces the text
     * with those digits.
     */
    fun collapse() {
        if (collapsed) return
        input.hint = "0000"
        collapsed = true
        input.clearFocus()

        val animator = ValueAnimator.ofFloat(0f, getTextOffset().toFloat())
        animator.duration = 70
        animator.addUpdateListener {
            input.x = -(it.animatedValue as Float)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The text is read when the animation ends, not when collapse() is called.
                card = input.text.toString()
                // setText runs the text watcher, which clears the error, so the error flag is
                // saved and then restored.
                val error = hasError
                val visual = card.replace(" ", "").let {
                    if (it.length > 4) it.takeLast(4) else it
                }
                input.setText(visual)
                hasError = error
                updateColors()
                // The x shift is undone because the shorter text now begins at the left edge.
                input.x = 0f
                collapseListener?.invoke(true)
            }
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()

        // Focus moves on at once, without waiting for the animation.
        nextLayout?.requestInputFocus()
    }

    private fun expand() {
        if (!collapsed) return
        input.hint = "0000 0000 0000 0000"
        // Cleared before setText so payment detection works again on the restored card text.
        collapsed = false
        collapseListener?.invoke(false)
        input.setText(card)

        // Measured after the full text is restored, so the input starts shifted and slides back to
        // 0.
        val animator = ValueAnimator.ofFloat(getTextOffset().toFloat(), 0f)
        animator.duration = 70
        animator.addUpdateListener {
            input.x = -(it.animatedValue as Float)
        }
        animator.interpolator = AccelerateInterpolator()
        animator.start()
        // Focus is requested again here, because focus changes also expand the field through the
        // focus listener.
        input.requestFocus()
    }

    enum class InputType {
        NUMBER,
        DATE,
        CVV
    }
}
