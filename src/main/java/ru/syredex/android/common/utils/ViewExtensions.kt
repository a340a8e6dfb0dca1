package ru.syredex.android.common.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import unnamed.AppUtils
import unnamed.formatStsNumber

/*
 * The screens' small helpers, as extension functions (each stands on AppUtils where it has the
 * same helper). Error payloads are read as AppUtils reads them: an "intent" made from a payload is
 * its message, which the start/launch helpers show.
 */

// Keyboard

fun Context.showKeyboard(view: View) = AppUtils.showKeyboard(this, view)

fun showSoftKeyboard(context: Context, view: View) = AppUtils.showKeyboard(context, view)

// Messages and error payloads

fun payloadMessage(payload: Bundle, context: Context): String = AppUtils.getErrorMessage(context, payload)

fun launchIntent(context: Context, message: CharSequence?) = AppUtils.showToastMessage(context, message)

fun openPayload(context: Context, message: CharSequence?) = AppUtils.showToastMessage(context, message)

/** A dialog with the message and an OK button. */
fun Context.showInfoDialog(message: CharSequence?) {
    AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}

fun startAppIntent(context: Context, message: CharSequence?) = AppUtils.showToastMessage(context, message)

/** Logs when the value is missing; gives the value either way. */
fun <T> T?.logIfNull(): T? = also { if (it == null) AppUtils.logError(NullPointerException("Missing value")) }

fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun Context.long(message: CharSequence?) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/** Logs the error (what the screens do with a failure they do not show). */
fun Throwable.print() = AppUtils.logError(this)

// Text fields

/** The trimmed text, or null when the field is blank. */
fun TextInputLayout.getTextOrNull(): String? = AppUtils.getInputText(this).ifBlank { null }

/** The field's text; set without the hint animation. */
var TextInputLayout.value: String
    get() = AppUtils.getText(this)
    set(value) = AppUtils.setTextWithoutHintAnimation(this, value)

/** Puts the chosen value into the field (the amount menu fills its field this way). */
fun setHelperText(layout: TextInputLayout, text: CharSequence?) =
    AppUtils.setTextWithoutHintAnimation(layout, text?.toString())

/** true shows the field's error state, false clears it. */
fun TextInputLayout.setErrorVisible(isVisible: Boolean) = AppUtils.setErrorState(this, !isVisible)

fun TextInputLayout.resetError() = AppUtils.clearError(this)

/** Edits of the field's text: (before, removed, inserted, after), as TextWatcherHelper gives them. */
fun TextInputLayout.afterTextChanged(listener: (String, String, String, String) -> Unit) {
    editText?.let { TextWatcherHelper.addTextChangedListener(it, listener) }
}

fun TextInputLayout.addTextChangeListener(listener: (EditText, String, String, String, String) -> Unit) {
    editText?.let { TextWatcherHelper.addTextChangedListener(it, listener) }
}

/** A person's name: each word starts with a capital letter. */
fun EditText.setupNameInput() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
        InputType.TYPE_TEXT_FLAG_CAP_WORDS
}

/** The keyboard's Done closes the keyboard and leaves the field. */
fun EditText.setupKeyboardEditText() {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus()
            AppUtils.hideKeyboard(view.context, view)
        }
        false
    }
}

fun EditText.moveCursorToEnd() = setSelection(text?.length ?: 0)

// Text with a clickable part

fun TextView.setClickableSpan(fullText: String, clickableText: String, onClick: () -> Unit) =
    AppUtils.setClickableSpan(this, fullText, clickableText, false, onClick)

// Colours and tints

fun Context.colorOf(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun getColorDrawable(context: Context, @ColorRes colorRes: Int) = ColorDrawable(ContextCompat.getColor(context, colorRes))

/** The status bar takes the colour while the screen is shown. */
fun Fragment.setStatusBarColor(@ColorRes colorRes: Int) {
    activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), colorRes)
}

/** A colour pulse from the given colour (see AppUtils.createColorPulseAnimator), already started. */
fun Context.animateColor(@ColorInt color: Int, onColor: (Int) -> Unit): ValueAnimator =
    AppUtils.createColorPulseAnimator(this, color, onColor)

fun View.applyBackgroundColor(@ColorInt color: Int) = setBackgroundColor(color)

// Scrolling

/** Scrolls by dx over durationMs, then calls onEnd. */
fun View.animateScrollX(dx: Int, durationMs: Long, onEnd: () -> Unit = {}) {
    ObjectAnimator.ofInt(this, "scrollX", scrollX, scrollX + dx).apply {
        duration = durationMs
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
    }.start()
}

/** Pans the content from its start to range, evenly, over durationMs. */
fun View.startAutoScroll(range: Int, durationMs: Long) {
    ObjectAnimator.ofInt(this, "scrollX", 0, range).apply {
        duration = durationMs
        interpolator = LinearInterpolator()
    }.start()
}

// Other

fun Context.openUrl(url: String) = AppUtils.openUrl(this, url)

fun openUrlInBrowser(context: Context, url: String) = AppUtils.openUrl(context, url)

fun Context.openAppInStore() = AppUtils.openAppStore(this)

/** A link of the app's own scheme. */
fun String.isAnyDeepLink(): Boolean = AppUtils.isDeepLink(this)

fun Activity.setUpActivity() = AppUtils.setupActivity(this)

fun setStatusBarColor(activity: Activity) = AppUtils.setupActivity(activity)

fun applyWindowInsets(activity: Activity) = AppUtils.setupActivity(activity)

fun Int.extractRequestCode(): Int = AppUtils.extractRequestCode(this)

@JvmName("formatAmountOf")
fun Number.formatAmount(context: Context): String = AppUtils.formatAmount(this, context)

fun formatAmount(amount: Number, context: Context): String = AppUtils.formatAmount(amount, context)

fun Context.getAppVersion(): String = AppUtils.versionName(this)

fun Context.getAppVersionCode(): Long {
    val info = packageManager.getPackageInfo(packageName, 0)
    @Suppress("DEPRECATION")
    return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
}

/** A PTS or STS number as printed: "77АВ123456" gives "77 АВ 123456". */
fun formatNumber(number: String): String = formatStsNumber(number)

/** A document number as shown: "77АВ123456" gives "77 АВ 123456". */
fun String.toDocumentNumber(): String = formatStsNumber(this)

/** A number without a needless ".0" (150.0 gives "150", 73.5 stays "73.5"); null gives "". */
fun Double?.toDisplayString(): String =
    this?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }.orEmpty()

/** The card's last four digits (a masked card label "•••• 1234" gives "1234"). */
fun String.last4DigitCard(): String = filter { it.isDigit() }.takeLast(4)

/** The payment the screen was opened with; it must be there. */
fun <T : Any> requirePayment(payment: T?): T = checkNotNull(payment) { "No payment in the arguments" }
