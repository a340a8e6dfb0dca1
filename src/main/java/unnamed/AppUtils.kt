/*
 * Holds stateless static helpers that Java and Kotlin callers reach through @JvmStatic: money and
 * number formatting, error-payload messages and toasts, keyboard and text-field handling, spans,
 * tints and colour pulses, link checks and launching other apps, and fragment result delivery.
 * Many members are one-line aliases that forward to a single implementation (getErrorMessage,
 * showToastMessage, setupActivity, isInternalUri, setMask, tintDrawable), so a change in behaviour
 * belongs in that target. State lives only in the shared numberFormat and in each MaskWatcher a
 * mask attaches. Error payloads travel from errorToBundle to getErrorMessage under one bundle key.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import ru.syredex.android.R

/**
 * Shared helpers for formatting, views, keyboard, toasts and links.
 *
 * Error payloads are the bundles made by errorToBundle: their "error_message" is shown, or the
 * default error text when it is missing.
 */
object AppUtils {

    private const val TAG = "AppUtils"
    /**
     * The one key that errorToBundle writes and getErrorMessage reads; both sides must change
     * together.
     */
    private const val KEY_ERROR_MESSAGE = "error_message"
    private const val APP_SCHEME = "syredex"
    /**
     * A non-breaking space and then the ruble sign, so the sign never wraps away from the amount.
     */
    private const val RUBLE = "\u00A0\u20BD"

    /** Russian grouping: "1 234,5". */
    @JvmField
    val numberFormat: NumberFormat = NumberFormat.getInstance(Locale("ru", "RU")).apply {
        // For display only: 3.14159 formats as "3,14", and NumberFormat rounds half-even by
        // default, so 0.125 gives "0,12".
        maximumFractionDigits = 2
    }

    /**
     * This is the same object as numberFormat, not a copy, so a setting changed through one shows
     * through the other.
     */
    @JvmField
    val defaultNumberFormat: NumberFormat = numberFormat

    /**
     * Java access to the same shared instance.
     */
    @JvmStatic
    fun getNumberFormat(): NumberFormat = numberFormat

    // ---- numbers and money ----

    /**
     * With trim a whole amount drops its kopecks ("1 500 ₽"); otherwise two fraction digits are
     * always shown ("1 500,00 ₽").
     */
    @JvmStatic
    @JvmOverloads
    fun formatMoney(value: Number, formatter: Any? = null, trim: Boolean = true): String {
        // Going through toString keeps a Double's decimal text, so 0.1 becomes exactly 0.1 rather
        // than the binary value that new BigDecimal(double) would give.
        val amount = BigDecimal(value.toString())
        // A fresh instance on each call, so the fraction settings below never touch the shared
        // numberFormat.
        val format = NumberFormat.getInstance(Locale("ru", "RU"))
        // stripTrailingZeros turns 1500.00 into scale -2 and 1500.50 into 1500.5 with scale 1; a
        // scale of zero or less means the amount has no kopecks.
        val whole = amount.stripTrailingZeros().scale() <= 0
        // Worked: 1500 with trim gives "1 500 ₽", while 1500.5 gives "1 500,50 ₽" whatever trim
        // is; any digits beyond two are rounded.
        format.minimumFractionDigits = if (trim && whole) 0 else 2
        format.maximumFractionDigits = if (trim && whole) 0 else 2
        return format.format(amount) + RUBLE
    }

    /**
     * Always trims, so 200 gives "200 ₽" and 200.5 gives "200,50 ₽".
     */
    @JvmStatic
    fun formatRubles(amount: Number, context: Any?): String = formatMoney(amount, context, true)

    @JvmStatic
    fun formatAmount(amount: Number, context: Any?): String = formatMoney(amount, context, true)

    /**
     * A null value gives an empty string rather than "null".
     */
    @JvmStatic
    fun formatNumber(value: Number?): String = value?.let { numberFormat.format(it) }.orEmpty()

    /**
     * The \s pattern removes spaces, tabs and line breaks anywhere in the text.
     */
    @JvmStatic
    fun removeWhitespace(text: String): String = text.replace(Regex("\\s"), "")

    /**
     * Document numbers are shown as "12 34 567890": whitespace dropped, upper case, split 2-2-rest.
     */
    @JvmStatic
    fun normalizeVehicleNumber(licenseNumber: String): String {
        // Worked: "ab 12 345678" becomes "AB12345678", then the parts "AB", "12" and "345678". A
        // shorter input like "AB1" gives "AB 1" because empty parts are dropped.
        val compact = removeWhitespace(licenseNumber).uppercase(Locale.getDefault())
        return listOf(compact.take(2), compact.drop(2).take(2), compact.drop(4))
            .filter { it.isNotEmpty() }
            .joinToString(" ")
    }

    /**
     * A null number gives an empty string.
     */
    @JvmStatic
    fun displayFormat(number: String?): String = number?.let { normalizeVehicleNumber(it) }.orEmpty()

    // ---- error payloads and toasts ----

    /** Only an ApiException carries a message; any other error gives Bundle.EMPTY. */
    @JvmStatic
    fun errorToBundle(error: Throwable): Bundle =
        if (error is ApiException) bundleOf(KEY_ERROR_MESSAGE to error.error.errorMessage) else Bundle.EMPTY

    /**
     * Falls back to the default error text when the bundle is null, is the Bundle.EMPTY from
     * errorToBundle, or holds a null message.
     */
    @JvmStatic
    fun getErrorMessage(context: Context, bundle: Bundle?): String =
        bundle?.getString(KEY_ERROR_MESSAGE) ?: context.getString(R.string.error_default_message)

    /**
     * Gives the same result with the arguments swapped; every alias below lands in the (context,
     * bundle) form.
     */
    @JvmStatic
    fun getErrorMessage(bundle: Bundle?, context: Context): String = getErrorMessage(context, bundle)

    @JvmStatic
    fun getMessage(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun getMessage(context: Context, payload: Bundle?): String = getErrorMessage(context, payload)

    @JvmStatic
    fun errorMessage(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun extractErrorMessage(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun getPayloadMessage(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun parsePayload(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun resolvePayload(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun buildNotification(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    /* The "intent" helpers below read an error payload too: they give its message for the toast. */

    @JvmStatic
    fun createIntent(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun createIntent(context: Context, payload: Bundle?): String = getErrorMessage(context, payload)

    @JvmStatic
    fun buildIntent(context: Context, payload: Bundle?): String = getErrorMessage(context, payload)

    @JvmStatic
    fun intentFromBundle(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun createPayloadIntent(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun createIntentFromPayload(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun buildPayloadIntent(payload: Bundle?, context: Context): String = getErrorMessage(context, payload)

    @JvmStatic
    fun showToastMessage(context: Context, message: CharSequence?) {
        // Every toast alias below funnels here with LENGTH_SHORT; only toastLong uses LENGTH_LONG.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, message: CharSequence?) = showToastMessage(context, message)

    /**
     * The string resource is resolved first, so a bad id throws Resources.NotFoundException here,
     * before any toast.
     */
    @JvmStatic
    fun showToast(context: Context, @StringRes messageRes: Int) = showToastMessage(context, context.getString(messageRes))

    @JvmStatic
    fun toastLong(context: Context, @StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessage(context: Context, message: CharSequence?) = showToastMessage(context, message)

    @JvmStatic
    fun displayMessage(context: Context, message: CharSequence?) = showToastMessage(context, message)

    @JvmStatic
    fun showNotification(context: Context, message: CharSequence?) = showToastMessage(context, message)

    /**
     * Shows message as a short toast through showToastMessage; no activity is started.
     */
    @JvmStatic
    fun startActivity(context: Context, message: CharSequence?) = showToastMessage(context, message)

    @JvmStatic
    fun startActivitySafely(context: Context, message: CharSequence?) = showToastMessage(context, message)

    @JvmStatic
    fun launchIntent(context: Context, message: CharSequence?) = showToastMessage(context, message)

    @JvmStatic
    fun startIntent(context: Context, message: CharSequence?) = showToastMessage(context, message)

    @JvmStatic
    fun handlePayload(context: Context, message: CharSequence?) = showToastMessage(context, message)

    /**
     * Reads the payload's message, or the default text, and shows it as a short toast.
     */
    @JvmStatic
    fun handlePayload(context: Context, payload: Bundle?) = showToastMessage(context, getErrorMessage(context, payload))

    @JvmStatic
    fun showErrorMessage(context: Context) = showToastMessage(context, context.getString(R.string.error_default_message))

    /** Connection trouble (no network, timeout, TLS) rather than an answer from the backend. */
    @JvmStatic
    fun isNetworkError(error: Throwable): Boolean = error is java.io.IOException && error !is ApiException

    // ---- logging ----

    @JvmStatic
    fun log(priority: Int, message: String?) {
        // Log.println rejects a null message, hence orEmpty.
        Log.println(priority, TAG, message.orEmpty())
    }

    @JvmStatic
    fun logError(error: Throwable) {
        // The stack trace is logged even when error.message is null.
        Log.e(TAG, error.message, error)
    }

    @JvmStatic
    fun logException(error: Throwable) = logError(error)

    // ---- null checks ----

    @JvmStatic
    fun <T : Any> requireNotNull(value: T?): T = checkNotNull(value)

    /**
     * Like requireNotNull above, this throws IllegalStateException on null, not
     * NullPointerException.
     */
    @JvmStatic
    fun requireValue(value: Any?): Any = checkNotNull(value)

    /**
     * A null value becomes 0.
     */
    @JvmStatic
    fun orDefault(value: Int?): Int = value ?: 0

    /**
     * When value is null, the caller's own error is thrown as given.
     */
    @JvmStatic
    fun <T : Any> orThrow(value: T?, error: Throwable): T = value ?: throw error

    // ---- keyboard ----

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // With nothing focused, the decor view still carries the window token the input method
        // needs; with no window there is nothing to hide.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(activity, view)
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        // A fragment whose view is gone has no window to close the keyboard for.
        val view = fragment.view ?: return
        hideKeyboard(view.context, view)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 closes the keyboard whether it was opened implicitly or by the user.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardFor(context: Context?, view: View?) {
        // Null-tolerant entry for Java callers: if either argument is null, nothing happens.
        if (context != null && view != null) hideKeyboard(context, view)
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The field still takes focus and a cursor, but no soft keyboard opens for it. */
    @JvmStatic
    fun disableKeyboard(editText: EditText) {
        editText.showSoftInputOnFocus = false
    }

    // ---- text fields ----

    @JvmStatic
    fun getText(layout: TextInputLayout): String = layout.editText?.text?.toString().orEmpty()

    /**
     * Any missing link (the layout, its EditText or its text) gives an empty string.
     */
    @JvmStatic
    fun getTextOrEmpty(layout: TextInputLayout?): String = layout?.editText?.text?.toString().orEmpty()

    @JvmStatic
    fun getTextOrEmpty(textView: TextView?): String = textView?.text?.toString().orEmpty()

    /**
     * Trims both ends, so a field holding only spaces reads as empty.
     */
    @JvmStatic
    fun getInputText(layout: TextInputLayout): String = getText(layout).trim()

    @JvmStatic
    fun setText(layout: TextInputLayout, text: String?) {
        // If the layout has no EditText, the call does nothing.
        layout.editText?.setText(text)
    }

    @JvmStatic
    fun setInputText(layout: TextInputLayout, text: String?) = setTextWithoutHintAnimation(layout, text)

    /** The hint moves up at once instead of animating over the new text. */
    @JvmStatic
    fun setTextWithoutHintAnimation(layout: TextInputLayout, text: String?) {
        // The layout's own setting is restored afterwards, so later edits animate as before.
        val animated = layout.isHintAnimationEnabled
        layout.isHintAnimationEnabled = false
        layout.editText?.setText(text)
        layout.isHintAnimationEnabled = animated
    }

    @JvmStatic
    fun clearError(layout: TextInputLayout) {
        layout.error = null
        // Turning error off also drops the space the error line reserved under the field.
        layout.isErrorEnabled = false
    }

    /** A true flag marks the field as wrong; the red state has no text under it. */
    @JvmStatic
    fun setErrorState(layout: TextInputLayout, hasError: Boolean) {
        if (hasError) layout.error = " " else clearError(layout)
    }

    @JvmStatic
    fun addTextWatcher(layout: TextInputLayout, watcher: TextWatcher) {
        layout.editText?.addTextChangedListener(watcher)
    }

    @JvmStatic
    fun addTextWatcher(layout: TextInputLayout, onChanged: (String) -> Unit) {
        // Only afterTextChanged reports, with the full current text; the other two callbacks are
        // ignored.
        layout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // A null Editable is reported as empty text.
            override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
        })
    }

    @JvmStatic
    fun addTextChangedListener(layout: TextInputLayout, watcher: TextWatcher) = addTextWatcher(layout, watcher)

    @JvmStatic
    fun doOnTextChanged(layout: TextInputLayout, onChanged: (String) -> Unit) = addTextWatcher(layout, onChanged)

    /**
     * Formats typed digits by the pattern: "[00]" takes two digits, characters outside the
     * brackets are put in as they are. For example "[00].[00].[0000]" makes "01.02.2020".
     */
    @JvmStatic
    fun setMask(layout: TextInputLayout, pattern: String) {
        // Does nothing when the layout has no EditText yet.
        layout.editText?.let { attachMask(it, pattern) }
    }

    @JvmStatic
    fun attachMask(layout: TextInputLayout, pattern: String) = setMask(layout, pattern)

    @JvmStatic
    fun attachValidator(layout: TextInputLayout, pattern: String) = setMask(layout, pattern)

    @JvmStatic
    fun attachMask(editText: EditText, pattern: String) {
        // Each call adds another watcher, so masking the same field twice stacks two watchers.
        editText.addTextChangedListener(MaskWatcher(editText, pattern))
    }

    @JvmStatic
    fun attachValidator(editText: EditText, pattern: String) = attachMask(editText, pattern)

    /**
     * Rebuilds the field from its digits on every change: non-digits the user types are dropped,
     * and literals are put back in from the pattern.
     */
    private class MaskWatcher(private val editText: EditText, pattern: String) : TextWatcher {
        // true for a digit slot, false for a literal
        private val slots = ArrayList<Pair<Boolean, Char>>()
        // Set while the watcher rewrites the text itself, because s.replace fires afterTextChanged
        // again, which would otherwise recurse.
        private var editing = false

        init {
            // Bracket characters only open and close digit runs and never become slots; any
            // character inside brackets counts as a digit slot whatever it is.
            var inBrackets = false
            for (c in pattern) {
                when {
                    c == '[' -> inBrackets = true
                    c == ']' -> inBrackets = false
                    inBrackets -> slots.add(true to c)
                    else -> slots.add(false to c)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (editing) return
            // Literals the user typed are discarded here and come back from the pattern, so
            // "01.02" and "0102" give the same digits.
            val digits = s.filter { it.isDigit() }
            val out = StringBuilder()
            var i = 0
            for ((isDigit, literal) in slots) {
                // Stops at the first slot past the last digit, so a trailing literal is never
                // added: "0102" under "[00].[00].[0000]" gives "01.02", not "01.02.". Digits
                // beyond the last slot are dropped.
                if (i >= digits.length) break
                if (isDigit) out.append(digits[i++]) else out.append(literal)
            }
            // Comparing first avoids a replace, and the extra change event it fires, when the text
            // is already formatted.
            if (out.toString() != s.toString()) {
                editing = true
                s.replace(0, s.length, out)
                editing = false
            }
        }
    }

    // ---- text views ----

    @JvmStatic
    @JvmOverloads
    fun setTextOrHide(view: TextView, text: CharSequence?, onClick: (() -> Unit)? = null) {
        view.text = text
        // Null or empty text hides the view with GONE so it takes no space; any other text makes
        // it visible again.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Without onClick, any earlier click listener stays in place.
        if (onClick != null) view.setOnClickListener { onClick() }
    }

    @JvmStatic
    @JvmOverloads
    fun applyText(view: TextView, text: CharSequence?, onClick: (() -> Unit)? = null) = setTextOrHide(view, text, onClick)

    @JvmStatic
    fun setTextColorRes(view: TextView, @ColorRes colorRes: Int) {
        // Resolves the colour against the view's own context, so that context's theme applies.
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun underlineText(view: TextView) {
        // ORs the flag in and keeps the other paint flags; nothing here removes it again.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    @JvmStatic
    fun strikeThrough(view: TextView) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Shows fullText with its boldText part made a link that calls onClickListener; the link part
     * is bold when isFontAfterColorSpan is set.
     */
    @JvmStatic
    @JvmOverloads
    fun setClickableSpan(
        view: TextView,
        fullText: String,
        boldText: String,
        isFontAfterColorSpan: Boolean = false,
        onClickListener: () -> Unit,
    ) {
        val spannable = SpannableString(fullText)
        // Only the first occurrence of boldText becomes the link; if it is absent, the text is set
        // without spans while the movement method is still installed.
        val start = fullText.indexOf(boldText)
        if (start >= 0) {
            val end = start + boldText.length
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClickListener()

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link colour that the superclass applies but removes the default
                    // underline.
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isFontAfterColorSpan) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        view.text = spannable
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setTextWithLink(view: TextView, wholeText: String, linkText: String, bold: Boolean, onClick: () -> Unit) =
        setClickableSpan(view, wholeText, linkText, bold, onClick)

    @JvmStatic
    fun setErrorSpan(view: TextView, text: String, bold: Boolean, onClick: () -> Unit) =
        setClickableSpan(view, text, text, bold, onClick)

    // ---- colours and tints ----

    @JvmStatic
    @ColorInt
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun colorOf(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun getFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

    @JvmStatic
    fun setBackgroundTint(view: View, @ColorInt color: Int) {
        // A plain colour int becomes a single-state list, so pressed and disabled states get the
        // same tint.
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setBackgroundTintRes(view: View, @ColorRes colorRes: Int) {
        // Keeps every state of the colour resource, unlike the single colour in setBackgroundTint.
        view.backgroundTintList = ContextCompat.getColorStateList(view.context, colorRes)
    }

    @JvmStatic
    fun setBackgroundColorRes(view: View, @ColorRes colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun setViewBackgroundColor(view: View, @ColorInt color: Int) {
        view.setBackgroundColor(color)
    }

    @JvmStatic
    fun setImageTint(view: ImageView, @ColorInt color: Int) {
        view.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setTint(view: ImageView, @ColorInt color: Int) = setImageTint(view, color)

    @JvmStatic
    fun applyTint(view: ImageView, @ColorInt color: Int) = setImageTint(view, color)

    @JvmStatic
    fun setImageTintRes(view: ImageView, @ColorRes colorRes: Int) {
        view.imageTintList = ContextCompat.getColorStateList(view.context, colorRes)
    }

    @JvmStatic
    fun setColorRes(view: ImageView, @ColorRes colorRes: Int) = setImageTintRes(view, colorRes)

    @JvmStatic
    fun setImageOrHide(view: ImageView, @DrawableRes drawableRes: Int?) {
        // 0 is never a valid resource id, so it hides the view the same way null does.
        if (drawableRes == null || drawableRes == 0) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(drawableRes)
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun tintDrawable(drawable: Drawable?, @ColorInt color: Int) {
        drawable ?: return
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        DrawableCompat.setTint(drawable.mutate(), color)
    }

    @JvmStatic
    fun tintDrawable(drawable: Drawable?, context: Context, @ColorRes colorRes: Int) =
        tintDrawable(drawable, ContextCompat.getColor(context, colorRes))

    @JvmStatic
    fun tintDrawableRes(drawable: Drawable?, context: Context, @ColorRes colorRes: Int) =
        tintDrawable(drawable, context, colorRes)

    @JvmStatic
    fun setTintColor(drawable: Drawable?, @ColorInt color: Int) = tintDrawable(drawable, color)

    @JvmStatic
    fun setTintRes(drawable: Drawable?, context: Context, @ColorRes colorRes: Int) = tintDrawable(drawable, context, colorRes)

    @JvmStatic
    fun resetRotation(view: View) {
        // Cancel first, or a running view animation would keep overwriting rotation after the
        // reset.
        view.animate().cancel()
        view.rotation = 0f
    }

    /** Fades the colour from the given one to transparent and back, once; each frame goes to onColor. */
    @JvmStatic
    fun createColorPulseAnimator(context: Context, @ColorInt color: Int, onColor: (Int) -> Unit): ValueAnimator {
        // Clears the alpha byte and keeps the RGB: 0xFFFF0000 fades to 0x00FF0000, so the hue
        // stays the same while it vanishes.
        val transparent = color and 0x00FFFFFF
        return ValueAnimator.ofObject(ArgbEvaluator(), color, transparent, color).apply {
            // Twice the platform's medium animation time, split evenly between the fade out and
            // the fade back in.
            duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() * 2
            addUpdateListener { onColor(it.animatedValue as Int) }
            // The animator is already running when returned; keep it to cancel it when the view
            // goes away.
            start()
        }
    }

    @JvmStatic
    fun colorPulseAnimator(context: Context, @ColorInt color: Int, onColor: (Int) -> Unit): ValueAnimator =
        createColorPulseAnimator(context, color, onColor)

    // ---- activities ----

    /** System bar icons follow the theme's light-status-bar flag. */
    @JvmStatic
    fun setupActivity(activity: Activity) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            activity.resources.getBoolean(R.bool.res_7f050007)
    }

    @JvmStatic
    fun setupWindow(activity: Activity) = setupActivity(activity)

    @JvmStatic
    fun applyWindowStyle(activity: Activity) = setupActivity(activity)

    @JvmStatic
    fun initActivity(activity: Activity) = setupActivity(activity)

    @JvmStatic
    fun applyTheme(activity: Activity) = setupActivity(activity)

    @JvmStatic
    fun setupEdgeToEdge(activity: Activity) = setupActivity(activity)

    @JvmStatic
    fun setupSystemBars(activity: Activity) = setupActivity(activity)

    // ---- links and other apps ----

    /** The app's own links: the schemes the deep link screen takes (syredex://, exampleapp://, sampleapp://). */
    @JvmStatic
    fun isInternalUri(uri: Uri): Boolean = uri.scheme == APP_SCHEME || uri.scheme == "exampleapp" || uri.scheme == "sampleapp"

    @JvmStatic
    fun isDeepLink(uri: Uri): Boolean = isInternalUri(uri)

    /**
     * Uri.parse does not validate, so any string is judged by its scheme alone; a string with no
     * scheme gives false.
     */
    @JvmStatic
    fun isDeepLink(link: String): Boolean = isInternalUri(Uri.parse(link))

    @JvmStatic
    fun isDeepLinkUri(uri: Uri): Boolean = isInternalUri(uri)

    @JvmStatic
    fun isAppLink(uri: Uri): Boolean = isInternalUri(uri)

    /**
     * Accepts only internal links whose host is "app"; an action link has host "action" and fails
     * here.
     */
    @JvmStatic
    fun isTaxUri(uri: Uri): Boolean = isInternalUri(uri) && uri.host == "app"

    /** Action links ("syredex://action/close") ask the app to do something rather than open a screen. */
    @JvmStatic
    fun isActionUri(uri: Uri): Boolean = isInternalUri(uri) && uri.host == "action"

    /**
     * Unlike isInternalUri, only the syredex scheme counts here.
     */
    @JvmStatic
    fun isAppScheme(url: String): Boolean = Uri.parse(url).scheme == APP_SCHEME

    /**
     * Checks the host alone, whatever the scheme.
     */
    @JvmStatic
    fun isActionHost(url: String): Boolean = Uri.parse(url).host == "action"

    @JvmStatic
    fun isHttpUrl(url: String?): Boolean = url != null && (url.startsWith("http://") || url.startsWith("https://"))

    /**
     * Patterns.WEB_URL also matches a bare host such as "example.com" with no scheme.
     */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = url != null && Patterns.WEB_URL.matcher(url).matches()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Query parameters in link order; a repeated name keeps its first value. */
    @JvmStatic
    fun getQueryParams(uri: Uri): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        // Opaque URIs such as "mailto:..." make queryParameterNames throw, so they give an empty
        // map instead.
        if (uri.isOpaque) return params
        for (name in uri.queryParameterNames) {
            // A name that has no value maps to the empty string.
            params[name] = uri.getQueryParameter(name).orEmpty()
        }
        return params
    }

    @JvmStatic
    fun getQueryParameters(url: String): LinkedHashMap<String, String> = getQueryParams(Uri.parse(url))

    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, only the plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Nothing happens when no app can open the link. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the app context, start
            // the viewer.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught; any other exception from startActivity still
            // propagates.
            Log.w(TAG, "No app for $url", e)
        }
    }

    @JvmStatic
    fun openBrowser(context: Context, url: String) = openUrl(context, url)

    /** What the app's web screens set on their WebView: scripts and DOM storage on, the page fitted to the view. */
    @JvmStatic
    fun configureWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    /** Opens the document at url (of the given MIME type) in an app that views that type. */
    @JvmStatic
    fun createDocumentIntent(context: Context, url: String, mimeType: String): Intent =
        Intent.createChooser(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            null
        )

    @JvmStatic
    fun openLink(context: Context, url: String) = openUrl(context, url)

    /** The store app when there is one, else the store's web page. */
    @JvmStatic
    fun openAppStore(context: Context) {
        // Both store links use this app's own package id.
        val packageName = context.packageName
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // Falls back to the web page through openUrl, which logs instead of throwing when no
            // browser exists either.
            openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    @JvmStatic
    fun rateApp(context: Context) = openAppStore(context)

    /**
     * Asks about the app's own package; a null versionName becomes an empty string.
     */
    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    /**
     * Reads the whole asset into memory; use closes the stream even when reading throws, and a
     * missing file throws IOException.
     */
    @JvmStatic
    fun readAssetFile(context: Context, path: String): String =
        context.assets.open(path).bufferedReader().use { it.readText() }

    /** The display name the content provider reports, else the last path segment. */
    @JvmStatic
    fun getFileName(context: Context, uri: Uri): String? {
        // query can return null when the provider gives no cursor; use closes the cursor on every
        // path, including the early return.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // A missing column or a null name falls through to the path segment.
                if (index >= 0) cursor.getString(index)?.let { return it }
            }
        }
        // This can itself be null, for example for a URI with no path.
        return uri.lastPathSegment
    }

    /** "docs/report.final.pdf" gives "report.final". */
    @JvmStatic
    fun getDocumentNameOnly(fileName: String): String = fileName.substringAfterLast('/').substringBeforeLast('.')

    /**
     * Fills a new two-element array with the view's on-screen x, then y.
     */
    @JvmStatic
    fun getScreenLocation(view: View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }

    /** Fragment request codes come back with the fragment index in the upper bits. */
    @JvmStatic
    fun extractRequestCode(requestCode: Int): Int = requestCode and 0xFFFF

    /**
     * The result is a new map that keeps the input's order.
     */
    @JvmStatic
    fun <K, V : Any> removeNullValues(map: Map<K, V?>): Map<K, V> {
        val result = LinkedHashMap<K, V>()
        for ((key, value) in map) if (value != null) result[key] = value
        return result
    }

    // ---- fragment results ----

    /**
     * Every key the registry lists gets a fragment result listener; a result goes back to the
     * registry, which hands it to the listener registered under that key.
     */
    @JvmStatic
    fun registerResultListener(owner: LifecycleOwner, registry: BundleStorage, fragmentManager: FragmentManager?) {
        // Without a fragment manager, no listener is set.
        fragmentManager ?: return
        for (key in registry.items) {
            // Each listener is tied to owner's lifecycle, and registering a key again replaces
            // that manager's earlier listener for it; each item is cast to String, and a
            // non-String item throws.
            fragmentManager.setFragmentResultListener(key as String, owner) { requestKey, bundle ->
                registry.saveState(bundle, requestKey)
            }
        }
    }

    /**
     * The argument key under which setRequestKey stores the request key and deliverFragmentResult
     * reads it back.
     */
    private const val KEY_REQUEST = "request_key"

    /** The fragment sends its result under this key, see deliverFragmentResult. */
    @JvmStatic
    fun setRequestKey(fragment: Fragment, requestKey: String) {
        // Creates arguments only when the fragment has none, so any arguments already set are
        // kept.
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putString(KEY_REQUEST, requestKey)
    }

    /** Nothing is sent when the fragment got no request key. */
    @JvmStatic
    fun deliverFragmentResult(fragment: Fragment, result: Bundle) {
        val requestKey = fragment.arguments?.getString(KEY_REQUEST) ?: return
        // parentFragmentManager throws when the fragment is not attached; the result goes to the
        // listener set for requestKey in that manager, as registerResultListener sets them.
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }

    @JvmStatic
    fun setResult(fragment: Fragment, result: Bundle) = deliverFragmentResult(fragment, result)
}
