package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/* The tax feedback form's views (TaxFeedbackFragment, opened from the taxes list). */

class TaxFeedbackBinding(
    private val root: ConstraintLayout,
    val buttonSend: AppCompatButton,
    val textEmail: AppCompatEditText,
    val contentView: Group,
    val buttonClose: ImageView,
    val titleImage: ImageView,
    val progressView: ProgressBar,
    val progressText: TextView,
    val requiredMessage: TextView,
    val feedbackMessage: TextView,
) : RootHolder {
    override fun getRoot(): View = root
}

/** The message of a failed load or send ("argument_error_message"; the generic error text when none). */
class ErrorMessageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(arguments?.getString("argument_error_message") ?: getString(R.string.error_unknown))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

/** A dialog drawn from a view binding: inflateBinding makes it (null: no view), initViews joins it. */
abstract class BaseBindingDialog : DialogFragment() {
    var binding: ViewBinding? = null

    abstract fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding?

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(inflater, container).also { binding = it }?.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/** The sent-feedback dialog's views (layout res_7f0d0084): its OK button and close icon. */
class LayoutDismissProgressDialogBinding(private val root: ConstraintLayout, val ok: AppCompatButton, val ivClose: ImageView) : ViewBinding {
    override fun getRoot(): View = root
}
