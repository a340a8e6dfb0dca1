package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputLayout

/** View binding of the collect-email dialog (CollectEmailFragment.inflateBinding looks the views up). */
class SearchBinding(
    val rootView: ConstraintLayout,
    val actionButton: AppCompatButton,
    val submitButton: AppCompatButton,
    val formGroup: Group,
    val successGroup: Group,
    val closeImage: ImageView,
    val iconImage: ImageView,
    val progressBar: ProgressBar,
    val emailLayout: TextInputLayout,
    val hintText: TextView,
    val descriptionText: TextView,
) : RootHolder {
    override fun getRoot(): View = rootView
}

/** A text watcher that checks the field's text after each change. */
abstract class TextValidator(private val field: com.google.android.material.textfield.TextInputEditText?) : android.text.TextWatcher {
    abstract fun validate(editText: com.google.android.material.textfield.TextInputEditText, text: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: android.text.Editable?) {
        field?.let { validate(it, s?.toString().orEmpty()) }
    }
}

/** The e-mail field's rule: an address Android's pattern accepts. */
object EmailValidator {
    fun isValid(text: String): Boolean = text.isValidEmail

    /** The error to show under the field, null when its text is an address. */
    fun validate(layout: TextInputLayout): String? {
        val text = layout.editText?.text?.toString().orEmpty()
        return if (isValid(text)) null else layout.context.getString(ru.syredex.android.R.string.common_invalid_email)
    }
}
