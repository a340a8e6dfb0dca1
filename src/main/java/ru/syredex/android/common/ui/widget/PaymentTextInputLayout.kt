/*
 * Provides a titled text field that reformats each edit against a mask, reports the payment system
 * that PaymentSystems.detect returns for card numbers, and chains focus between sibling fields.
 * Every edit goes through the binder in initViews, which rebuilds the text, reinserts mask
 * separators, writes it back with setText and signals completion at full mask length. Focus
 * changes and setError both recolor the title and underline through updateTintColors. linkNext
 * wires IME actions and backspace-to-previous, while moveToNext sets skipFocusLoss so the focus
 * loss it causes does not reach focusLossListener.
 */
package ru.syredex.android.common.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import ru.syredex.android.R
import unnamed.AppUtils
import ru.syredex.android.common.utils.ListenerUtils
import ru.syredex.android.common.utils.PaymentSystems

class PaymentTextInputLayout(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private lateinit var titleView: TextView
    private lateinit var inputField: EditText

    private var hasError: Boolean = false
    private var skipFocusLoss: Boolean = false
    private var nextView: PaymentTextInputLayout? = null
    private var passwordInput: Boolean = false

    var type: InputType? = null
    var mask: String = ""
        set(value) {
            field = value
            // Separators count toward the cap, so a mask of "00/00" allows five characters.
            inputField.filters = arrayOf(InputFilter.LengthFilter(mask.length))
        }
    var paymentSystemListener: ((PaymentSystems.PaymentSystem) -> Unit)? = null

    var inputCompletionListener: (() -> Unit)? = null
    var focusLossListener: (() -> Unit)? = null

    private var paymentSystem: PaymentSystems.PaymentSystem = PaymentSystems.PaymentSystem.UNDEFINED
        set(value) {
            // Repeated detections of the same system do not notify the listener again.
            if (field != value) {
                field = value
                paymentSystemListener?.invoke(field)
            }
        }

    val text: String
        get() = inputField.text.toString()

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_payment_input_text_layout, this, true)

        titleView = findViewById(R.id.tvTitle)
        inputField = findViewById(R.id.etInput)

        inputField.setOnFocusChangeListener { _, hasFocus ->
            updateTintColors()
            if (!hasFocus) {
                // The flag covers a single focus loss and is cleared as it is used.
                if (skipFocusLoss) skipFocusLoss = false else focusLossListener?.invoke()
            }
        }

        ListenerUtils.textChangeBinder(inputField) { before, old, new, after ->
            setError(false)
            // On deletion of a mask separator, also remove the digit in front of it
            val s = (before.takeIf { new.isNotEmpty() || TextUtils.isDigitsOnly(old) }
                ?: before.dropLastWhile { !it.isDigit() }.dropLast(1)) + new + after

            // Only NUMBER fields run detection, and it runs on the rebuilt text before separators
            // are reinserted.
            if (type == InputType.NUMBER) {
                detectPaymentSystem(s)
            }

            val chars: MutableList<Char> = s.toMutableList()

            // Insert mask separators that are missing at their positions
            for ((i, maskedChar) in mask.withIndex()) {
                // Digits in the mask are placeholders and other characters are separators. With
                // mask "00/00" and input "1225", position 2 gets '/' and the result is "12/25".
                // Deleting the space in "1234 5" under mask "0000 0000" first trims before to
                // "123", which gives "1235", then reinserts the space to give "1235 ".
                if (!maskedChar.isDigit() && chars.getOrNull(i) != maskedChar) {
                    chars.add(i, maskedChar)
                    continue
                }
                // The check comes after insertion, so a separator right after the last typed
                // character is still appended.
                if (i >= chars.size) break
            }

            val string = chars.joinToString("")
            setText(string)
            // This fires on every edit that leaves the text at full mask length, not only on the
            // first.
            if (mask.length == string.length) inputCompletionListener?.invoke()
        }
    }

    private fun updateTintColors() {
        // The error color takes precedence over the focus color.
        val colorResId = when {
            hasError -> R.color.base_red
            inputField.isFocused -> R.color.base_blue
            else -> R.color.base_gray
        }
        titleView.setTextColor(AppUtils.getColor(context, colorResId))
        AppUtils.tintDrawable(inputField.background, context, colorResId)
    }

    private fun isInputEmpty(): Boolean {
        return inputField.text.isEmpty()
    }

    private fun detectPaymentSystem(input: String) {
        // Without a listener, paymentSystem keeps its last value.
        if (paymentSystemListener == null) return

        // Spaces are removed so that detection sees only the raw number.
        paymentSystem = PaymentSystems.detect(input.replace(" ", ""))
    }

    private fun requestInputFocus(): Boolean {
        return inputField.requestFocus()
    }

    fun setTextChangeListener(listener: () -> Unit) {
        ListenerUtils.textChangeBinder(inputField) { _, _, _, _ -> listener.invoke() }
    }

    fun clear() {
        inputField.setText("")
    }

    fun setText(text: String) {
        inputField.setText(text)
    }

    fun hasInputFocus(): Boolean {
        return inputField.hasFocus()
    }

    fun moveToNext() {
        skipFocusLoss = true
        // With no next view or a refused focus request, the flag is reset so that a later real
        // focus loss still notifies.
        if (nextView?.requestInputFocus() != true) skipFocusLoss = false
    }

    fun linkNext(previousView: PaymentTextInputLayout?, nextView: PaymentTextInputLayout?) {
        this.nextView = nextView

        if (nextView != null) {
            inputField.imeOptions = EditorInfo.IME_ACTION_NEXT
            inputField.nextFocusForwardId = nextView.id
        } else {
            inputField.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        inputField.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Backspace on an empty field moves focus back and, if the previous field has
                    // text, replays the key there so its last character is deleted.
                    if (inputField.text.isEmpty()) {
                        previousView?.requestFocus()
                        if (previousView != null && !previousView.isInputEmpty()) previousView.dispatchKeyEvent(event)
                    }
                }
            }
            // Returning false leaves the key to the field's default handling.
            false
        }
    }

    fun setError(hasError: Boolean) {
        this.hasError = hasError
        updateTintColors()
    }

    fun setHint(hint: Int) {
        inputField.setHint(hint)
    }

    fun setPasswordInput(passwordInput: Boolean) {
        this.passwordInput = passwordInput
        if (passwordInput) {
            inputField.transformationMethod = PasswordTransformationMethod()
        }
    }

    fun setTitle(text: Int) {
        titleView.setText(text)
    }

    enum class InputType {
        NUMBER, DATE, CVV
    }
}
