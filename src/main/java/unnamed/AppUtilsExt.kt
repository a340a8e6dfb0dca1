/*
 * Gives Kotlin screens extension functions and top-level functions, and nearly all of them pass
 * their receiver and arguments straight to the matching AppUtils method. Only a few have their own
 * logic: startActivitySafely catches a missing target activity, addTextWatcher turns one lambda
 * into a TextWatcher, disableSuggestions sets an input-type flag, and the Bundle helpers call
 * BundleCompat. None of these functions hold state, so they can be called in any order.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.TextInputLayout

/*
 * The helpers of AppUtils as the extension functions Kotlin screens call.
 */

fun Throwable.errorToBundle(): Bundle = AppUtils.errorToBundle(this)

/** Connection trouble (no network, timeout, TLS) rather than an answer from the backend. */
fun Throwable.isNetworkError(): Boolean = AppUtils.isNetworkError(this)

fun logError(error: Throwable) = AppUtils.logError(error)

fun log(priority: Int, message: String?) = AppUtils.log(priority, message)

/**
 * When trim is left out, true is passed on to AppUtils, and formatter goes through unchanged as
 * Any?.
 */
fun formatMoney(value: Number, formatter: Any?, trim: Boolean = true): String = AppUtils.formatMoney(value, formatter, trim)

fun Number.formatRubles(context: Context): String = AppUtils.formatRubles(this, context)

/** An amount in kopecks (the tax screens' amounts) in roubles: 78950 gives "789,50 ₽". */
fun formatRubles(kopecks: Long, context: Any?): String = AppUtils.formatRubles(java.math.BigDecimal.valueOf(kopecks, 2), context)

fun String.removeWhitespace(): String = AppUtils.removeWhitespace(this)

fun String.normalizeVehicleNumber(): String = AppUtils.normalizeVehicleNumber(this)

fun String.isValidUrl(): Boolean = AppUtils.isValidUrl(this)

fun String.isHttpUrl(): Boolean = AppUtils.isHttpUrl(this)

/**
 * Because this property has only a getter, AppUtils.isValidEmail runs again on every read.
 */
val String.isValidEmail: Boolean
    get() = AppUtils.isValidEmail(this)

fun Uri.isDeepLink(): Boolean = AppUtils.isDeepLink(this)

fun Uri.isActionUri(): Boolean = AppUtils.isActionUri(this)

fun Uri.getQueryParams(): LinkedHashMap<String, String> = AppUtils.getQueryParams(this)

/**
 * checkNotNull throws IllegalStateException when the receiver is null; otherwise it returns the
 * receiver typed as non-null T.
 */
fun <T : Any> T?.orThrow(): T = checkNotNull(this)

/**
 * Because T is reified, a caller can write getParcelableCompat<Foo>("key") without passing a
 * Class, and BundleCompat picks the platform call for the running API level.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    BundleCompat.getParcelable(this, key, T::class.java)

/**
 * Use this overload when the class is only known at runtime; here T has no Parcelable bound.
 */
fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)

// ---- context ----

fun Context.getErrorMessage(payload: Bundle?): String = AppUtils.getErrorMessage(this, payload)

fun Context.showToastMessage(message: CharSequence?) = AppUtils.showToastMessage(this, message)

fun Context.handlePayload(payload: Bundle?) = AppUtils.handlePayload(this, payload)

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = AppUtils.getColorCompat(this, colorRes)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = AppUtils.getDrawable(this, drawableRes)

fun Context.copyToClipboard(text: String) = AppUtils.copyToClipboard(this, text)

/** Nothing happens when no app takes the intent. */
fun Context.startActivitySafely(intent: Intent) {
    try {
        // Only ActivityNotFoundException is caught and logged as a warning, so any other exception
        // from startActivity still reaches the caller.
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w("AppUtils", "No activity for $intent", e)
    }
}

fun Activity.hideKeyboard() = AppUtils.hideKeyboard(this)

/**
 * This overload passes the given view along with the context, unlike the Activity form.
 */
fun Context.hideKeyboard(view: View) = AppUtils.hideKeyboard(this, view)

/**
 * It makes the same call as hideKeyboard above, so the two are interchangeable.
 */
fun Activity.hideSoftKeyboard() = AppUtils.hideKeyboard(this)

fun Context.loadFont(fontRes: Int): Typeface? = AppUtils.getFont(this, fontRes)

// ---- error payloads (see AppUtils.errorToBundle) ----

fun Bundle?.getErrorMessage(context: Context): String = AppUtils.getErrorMessage(context, this)

// ---- fragments ----

fun Fragment.registerResultListener(registry: BundleStorage, fragmentManager: FragmentManager?) =
    AppUtils.registerResultListener(this, registry, fragmentManager)

fun Fragment.deliverFragmentResult(result: Bundle) = AppUtils.deliverFragmentResult(this, result)

/** The request key the fragment sends its result under (AppUtils.setRequestKey). */
var Fragment.requestKey: String?
    get() = arguments?.getString("request_key")
    set(value) { value?.let { AppUtils.setRequestKey(this, it) } }

// ---- views ----

fun TextInputLayout.getTextOrEmpty(): String = AppUtils.getTextOrEmpty(this)

/**
 * Which getTextOrEmpty runs is chosen by the receiver's static type, TextInputLayout or TextView.
 */
fun TextView.getTextOrEmpty(): String = AppUtils.getTextOrEmpty(this)

fun TextInputLayout.getInputText(): String = AppUtils.getInputText(this)

fun TextInputLayout.setTextWithoutHintAnimation(text: String?) = AppUtils.setTextWithoutHintAnimation(this, text)

fun TextInputLayout.setErrorState(hasError: Boolean) = AppUtils.setErrorState(this, hasError)

fun TextInputLayout.attachValidator(pattern: String) = AppUtils.attachValidator(this, pattern)

/**
 * It forwards to AppUtils.setMask, so only the name differs.
 */
fun TextInputLayout.applyMask(pattern: String) = AppUtils.setMask(this, pattern)

fun TextInputLayout.setInputText(text: String?) = AppUtils.setInputText(this, text)

fun TextInputLayout.setText(text: String?) = AppUtils.setText(this, text)

/** The listener gets what TextWatcher.onTextChanged gets. */
fun TextInputLayout.addTextWatcher(onChanged: (CharSequence?, Int, Int, Int) -> Unit) {
    // editText is null until an EditText is attached; in that case nothing is registered and the
    // lambda never runs. The watcher is not returned, so it cannot be removed later.
    editText?.addTextChangedListener(object : TextWatcher {
        // The callbacks before and after the change are left empty on purpose, so only
        // onTextChanged reaches the caller.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        // The arguments say that, from start on, before old characters were replaced by count new
        // ones; typing "d" after "abc" gives start 3, before 0, count 1.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s, start, before, count)

        override fun afterTextChanged(s: Editable?) = Unit
    })
}

fun EditText.disableSuggestions() {
    // The OR keeps the existing class and variation bits, so calling this twice leaves inputType
    // unchanged.
    inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
}

fun TextView.setTextOrHide(text: CharSequence?) = AppUtils.setTextOrHide(this, text)

fun ImageView.setImageTintRes(@ColorRes colorRes: Int) = AppUtils.setImageTintRes(this, colorRes)

fun View.setBackgroundTint(@ColorInt color: Int) = AppUtils.setBackgroundTint(this, color)

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) = AppUtils.setBackgroundTintRes(this, colorRes)

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = AppUtils.setBackgroundColorRes(this, colorRes)

/**
 * The receiver drawable, the context and colorRes are passed to AppUtils.tintDrawable exactly as
 * given.
 */
fun Drawable.tint(context: Context, @ColorRes colorRes: Int) = AppUtils.tintDrawable(this, context, colorRes)
