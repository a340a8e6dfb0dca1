/*
 * Extension helpers and factories for Android views, fragments, dialogs, strings, dates and
 * transport photo files. setErrorText and setTextOrClear both use fixErrorPadding to adjust the
 * error row, and bindTextChanges clears the error on each edit. listTransportFiles lists the
 * directory that getTransportFile builds.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts only when an inner edit text exists; each edit clears the error before passing the new text
 * to action.
 */
fun TextInputLayout.bindTextChanges(
    action: (String) -> Unit,
) {
    editText?.doAfterTextChanged { text ->
        error = null
        action(text.toString())
    }
}

/**
 * Uppercases just the first character in the default locale, so "abc" gives "Abc", while an empty
 * string is returned as it is.
 */
fun String.capitalize(): String {
    return if (length > 0) {
        buildString {
            val char = this@capitalize[0]
            append(
                if (char.isLowerCase()) {
                    char.uppercase(Locale.getDefault())
                } else {
                    char.toString()
                }
            )
            append(this@capitalize.substring(1))
        }
    } else {
        this
    }
}

fun TextView.setBackgroundTintRes(@ColorRes colorRes: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColorCompat(colorRes))
}

fun createBottomSheetDialog(
    context: Context,
    fragmentView: View?,
    isPeak: Boolean,
): BottomSheetDialog {
    // isPeak picks one of two dialog style resources, and the dialog cannot be dismissed by
    // tapping outside it.
    val style = if (isPeak) {
        2132017466
    } else {
        2132017467
    }
    return BottomSheetDialog(context, style).apply {
        setCanceledOnTouchOutside(false)
        setOnShowListener(BottomSheetShowListener5(fragmentView))
    }
}

fun createDatePicker(): MaterialDatePicker<Long> {
    val builder = MaterialDatePicker.Builder.datePicker()
    // Passing the present time to setOpenAt makes the picker open on the current month.
    val calendarConstraints = CalendarConstraints.Builder()
        .setOpenAt(Calendar.getInstance().timeInMillis)
        .build()
    return builder
        .setTheme(2132017491)
        .setTitleText(2131953278)
        .setPositiveButtonText(2131953277)
        .setCalendarConstraints(calendarConstraints)
        .build()
}

fun Exception.errorToBundle(): Bundle {
    // Only an ApiException yields a bundle, holding its error message under "error_message"; any
    // other exception gives Bundle.EMPTY.
    return if (this is ApiException) {
        bundleOf("error_message" to error.errorMessage)
    } else {
        Bundle.EMPTY
    }
}

fun getTransportFile(
    context: Context,
    transportName: String,
    fileDirectory: String,
    fileName: String,
): File {
    val internalDir = context.filesDir
    // External app storage is used when it is mounted; otherwise the path falls back to filesDir.
    val directory = when {
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED -> context.getExternalFilesDir(null)
        else -> internalDir
    }
    // fileDirectory and fileName are joined with no separator between them, so series "AB" and
    // number "123" give a last segment "AB123".
    return File(
        directory,
        StringBuilder().append("Transport").append(File.separator)
            .append(transportName.removeWhitespace()).append(File.separator).append(fileDirectory)
            .append(fileName).toString(),
    )
}

fun listTransportFiles(
    data: OsagoPolicyEntity,
    context: Context,
    name: String,
): Array<File> {
    // The policy's photos lie in Transport/<plate>/<series><number>/ (where the policy screen
    // saves them); only files are listed.
    with(data) {
        // listFiles returns null for a missing or unreadable directory, in which case an empty
        // array is returned instead.
        return getTransportFile(
            context, name, series, number
        ).listFiles { file -> file.isFile } ?: arrayOf()
    }
}

fun Resources.formatDate(timeInMillis: Long?): String {
    // Null gives an empty string; otherwise a string resource is filled with two calendar fields
    // and the full month name in the Russian locale.
    return if (timeInMillis != null) {
        Date(timeInMillis).run {
            val calendar = Calendar.getInstance()
            calendar.setTime(this)
            getString(
                2131952562, calendar.get(5), SimpleDateFormat(
                    "MMMM", Locale("ru")
                ).format(this), calendar.get(1)
            )
        }
    } else ""
}

fun Fragment.setFragmentBackground(
    @ColorRes colorRes: Int,
) {
    // Does nothing unless the fragment is attached and its activity has a layout_root view.
    if (context != null) {
        val activity = activity
        if (activity != null) {
            val layoutRoot = activity.findViewById<View?>(R.id.layout_root)
            if (layoutRoot != null) {
                layoutRoot.setBackgroundColorRes(colorRes)
            }
        }
    }
}

fun BaseMvpFragment2<*>.setDialogBackground(
    @DrawableRes drawableRes: Int,
) {
    if (context != null) {
        val activity = activity
        if (activity != null) {
            val layoutRoot = activity.findViewById<View?>(R.id.layout_root)
            if (layoutRoot != null) {
                layoutRoot.setBackgroundResource(drawableRes)
            }
        }
    }
}

fun TextView.setTextSizeRes(@DimenRes dimension: Int) {
    // Dimension resources are already in pixels, so PX units keep the size from being scaled a
    // second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimension))
}

fun TextInputLayout.setErrorText(text: String?) {
    if (text != null) {
        // Assigning the text only when it changed keeps an error that is already shown from being
        // reset; null clears the error and disables the error area.
        if (error != text) {
            error = text
        }
        fixErrorPadding()
    } else {
        error = null
        isErrorEnabled = false
    }
}

fun String.cutAfter(
    from: String,
    to: String,
): String {
    // If from is absent the whole string is kept, if to is absent everything after from is kept,
    // and an empty to yields an empty string; for example, "a[b]c".cutAfter("[", "]") gives "b".
    val temporaryResult = substringAfter(from, this)
    val indexTo = temporaryResult.indexOf(string = to, startIndex = 0, ignoreCase = false)
    if (indexTo == -1) {
        return temporaryResult
    }
    return temporaryResult.substring(startIndex = 0, endIndex = indexTo)
}

fun TextInputLayout.fixErrorPadding() {
    try {
        val errorTextView = findViewById<TextView>(R.id.textinput_error)
        errorTextView.setIncludeFontPadding(false)
        // The padding is set on the error view's grandparent, with the top set to zero and the
        // bottom to a fixed dimension; any exception, such as one from a missing view, is
        // swallowed.
        val errorFrameLayout = errorTextView.parent.parent as? ViewGroup
        errorFrameLayout?.setPadding(
            errorFrameLayout.paddingLeft,
            0,
            errorFrameLayout.paddingRight,
            resources.getDimensionPixelSize(2131166562)
        )
    } catch (e: Exception) {
        // ignored: the padding adjustment is optional
    }
}

fun TextInputLayout.setTextOrClear(text: String?) {
    if (text != null) {
        val currentText = editText?.text?.toString()
        // A changed text is set without the hint animation and clears the error; null empties the
        // field and reruns the padding fix only while a non-blank error is shown.
        if (currentText != text) {
            setTextWithoutHintAnimation(text)
            error = null
            isErrorEnabled = false
        }
    } else {
        editText?.text?.clear()
        if (error != null && error?.isNotBlank() == true) {
            fixErrorPadding()
        }
    }
}
