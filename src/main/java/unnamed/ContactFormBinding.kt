/*
 * Holds views the caller has already found, doing no lookup of its own; the root stays private and
 * is reached only through getRoot.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/** The contact form's views (ContactFormFragment.createBinding finds them). */
class ContactFormBinding(
    private val rootView: ConstraintLayout,
    val submitButton: AppCompatButton,
    val backIcon: ImageView,
    val logo: ImageView,
    val emailLayout: TextInputLayout,
    val phoneLayout: TextInputLayout,
    val title: TextView,
    val subtitle: TextView,
) : ViewBinding {
    /**
     * The inferred return type is ConstraintLayout, so Kotlin callers get the concrete root
     * without a cast.
     */
    override fun getRoot() = rootView
}
