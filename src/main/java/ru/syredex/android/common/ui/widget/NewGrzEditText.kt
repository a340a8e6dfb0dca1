package ru.syredex.android.common.ui.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import ru.syredex.android.common.utils.TextWatcherHelper
import ru.syredex.android.registration.RegistrationActivity.Companion.createColorAnimator

/**
 * The two-part plate field of the new add-grz screen: the number (etNumber) and the region
 * (etRegion) side by side. The number follows the part of the masks before their space (a digit
 * stands for "0", a Cyrillic letter for "А"); once a mask's number part is full, typing goes on in
 * the region; backspace in an empty region goes back to the number. Taps are consumed: the screen's
 * keyboard types into the focused part.
 */
class NewGrzEditText(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), AnimatedTextHost {

    val etNumber: EditText = AppCompatEditText(context)
    val etRegion: EditText = AppCompatEditText(context)
    private var masks: List<String> = emptyList()
    private var charListener: ((Set<Char>) -> Unit)? = null
    private var hintAnimated = false

    init {
        orientation = HORIZONTAL
        listOf(etNumber, etRegion).forEach {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            it.setOnTouchListener { _, _ -> true }
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, if (it === etNumber) 2f else 1f))
        }
        TextWatcherHelper.addTextChangedListener(etNumber) { before, removed, inserted, after ->
            onNumberEdited(before + removed + after, (before + inserted + after).uppercase())
            updateComplete()
        }
        TextWatcherHelper.addTextChangedListener(etRegion) { before, removed, inserted, after ->
            val region = before + inserted + after
            val regionLength = masks.mapNotNull { it.substringAfter(' ', "").length.takeIf { n -> n > 0 } }.maxOrNull() ?: 3
            if (!region.all(Char::isDigit) || region.length > regionLength) setSafely(etRegion, before + removed + after)
            charListener?.invoke(if (etRegion.length() < regionLength) setOf('0') else emptySet())
            updateComplete()
        }
        etRegion.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && etRegion.text.isNullOrEmpty()) {
                setSafely(etNumber, etNumber.text?.toString().orEmpty().dropLast(1))
                etNumber.requestFocus()
                onNumberEdited("", etNumber.text?.toString().orEmpty())
            }
            false
        }
    }

    private var editing = false

    /** A plate whose number and region fill a mask is complete: the screens go on only then (isHintAnimated). */
    private fun updateComplete() {
        val shape = etNumber.text?.toString().orEmpty().replace(DIGIT, "0").replace(CYRILLIC, "\u0410")
        hintAnimated = masks.any { it.substringBefore(' ') == shape && it.substringAfter(' ', "").length == etRegion.length() }
    }

    private fun onNumberEdited(old: String, number: String) {
        if (editing) return
        val shape = number.replace(DIGIT, "0").replace(CYRILLIC, "\u0410")
        val fitting = masks.map { it.substringBefore(' ') }.filter { it.startsWith(shape) }
        if (masks.isNotEmpty() && fitting.isEmpty()) {
            setSafely(etNumber, old)
            return
        }
        if (number != etNumber.text?.toString()) setSafely(etNumber, number)
        fitting.firstOrNull()?.let { etNumber.hint = number + it.substring(number.length) }
        if (fitting.any { it.length == number.length }) {
            etRegion.post { etRegion.requestFocus() }
            charListener?.invoke(setOf('0'))
        } else {
            charListener?.invoke(fitting.mapNotNullTo(mutableSetOf()) { it.getOrNull(number.length) })
        }
    }

    private fun setSafely(field: EditText, value: String) {
        editing = true
        field.setText(value)
        field.setSelection(value.length)
        editing = false
    }

    override fun getNumberMasks(): List<String> = masks

    override fun setNumberMasks(masks: List<String>) {
        this.masks = masks
    }

    override fun requestFocusDeferred() {
        post { (if (etNumber.text.isNullOrEmpty()) etNumber else etRegion).requestFocus() }
    }

    /** Flashes the empty parts' hints or the typed text. */
    override fun updateHintColor() {
        listOf(etNumber, etRegion).forEach { field ->
            if (field.text.isNullOrEmpty()) {
                createColorAnimator(context, field.currentHintTextColor) { field.setHintTextColor(it) }.start()
            } else {
                createColorAnimator(context, field.currentTextColor) { field.setTextColor(it) }.start()
            }
        }
    }

    override fun isHintAnimated(): Boolean = hintAnimated

    /** Number and region as one plate, "А123ВС 77" as GrzEditText gives it: the screens' LicensePlate splits it at the space. */
    override fun getFullNumber(): String =
        listOf(etNumber.text?.toString().orEmpty(), etRegion.text?.toString().orEmpty()).filter { it.isNotEmpty() }.joinToString(" ")

    override fun setCharListener(listener: (Set<Char>) -> Unit) {
        charListener = listener
    }

    /** Splits a plate at the number part of the first mask that fits it. */
    override fun setGrz(text: String?) {
        val plate = text.orEmpty().replace(" ", "").uppercase()
        val numberLength = masks.map { it.substringBefore(' ').length }.firstOrNull { it <= plate.length } ?: plate.length
        setSafely(etRegion, plate.substring(numberLength))
        setSafely(etNumber, plate.substring(0, numberLength))
        onNumberEdited("", plate.substring(0, numberLength))
    }

    override fun setHint(hint: String) {
        etNumber.hint = hint.substringBefore(' ')
        etRegion.hint = hint.substringAfter(' ', "")
    }

    private companion object {
        val DIGIT = Regex("[0-9]")
        val CYRILLIC = Regex("[\u0410-\u044f\u0401\u0451]")
    }
}
