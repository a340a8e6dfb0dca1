/*
 * A dialog fragment that takes one line of text and hands it to a presenter, which then drives the
 * dialog through the view methods. The presenter is built on first access from the TaxDataBundle
 * in the fragment arguments. setListeners sends each text change and the button press with the
 * current input to the presenter. showProgress then locks the dialog and hides the form. From
 * there, showError restores the form, while showSuccess posts a fragment result and relies on
 * closeDialog to dismiss.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.not_enough.NotEnoughDataPresenter
import ru.syredex.android.common.utils.afterTextChanged
import ru.syredex.android.common.utils.value

class NotEnoughDataDialog : ViewBindingDialogFragment<NotEnoughDataBinding>(), NotEnoughDataView {

    /**
     * Built lazily by moxyPresenter, and requireNotNull throws IllegalArgumentException when the
     * arguments are absent or hold no TaxDataBundle under that key.
     */
    val presenter: NotEnoughDataPresenter by moxyPresenter {
        App.appComponent.notEnoughDataPresenter().also {
            // The opener puts the debt's TaxDataBundle under "args_key" (ArgsUtils.putArgs).
            it.args = requireNotNull(arguments?.let { args -> BundleCompat.getParcelable(args, ArgsUtils.KEY_ARGS, TaxDataBundle::class.java) })
        }
    }

    // Binds the required child views and fails with the resource name of the first missing one
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NotEnoughDataBinding {
        val view = inflater.inflate(R.layout.dialog_not_enough_data, container, false)
        // id is reassigned before each lookup, so on failure it still holds the ID that was not
        // found, for the exception below.
        var id = R.id.button
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (button != null) {
            id = R.id.editText
            // The edit text is only checked for presence and is not stored in the binding.
            if ((ViewBindings.findChildViewById<TextInputEditText>(view, id)) != null) {
                id = R.id.group
                val group = ViewBindings.findChildViewById<Group>(view, id)
                if (group != null) {
                    id = R.id.image
                    val image = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (image != null) {
                        id = R.id.progress
                        val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                        if (progress != null) {
                            id = R.id.inputLayout
                            val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                            if (inputLayout != null) {
                                id = R.id.descriptionText
                                val descriptionText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (descriptionText != null) {
                                    id = R.id.titleText
                                    val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (titleText != null) {
                                        // The cast throws ClassCastException if the layout root is
                                        // not a ConstraintLayout.
                                        return NotEnoughDataBinding(
                                            view as ConstraintLayout,
                                            button,
                                            group,
                                            image,
                                            progress,
                                            inputLayout,
                                            descriptionText,
                                            titleText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.CitizenDialog)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Focus is requested only once the dialog is shown, and binding is safe-called here.
        dialog.setOnShowListener { binding?.inputLayout?.requestFocus() }
        // Taps outside do not dismiss the dialog, but back can still cancel it while isCancelable
        // is true.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }


    override fun onCancel(dialog: DialogInterface) {
        // The event fires only on cancel; closing through the image or closeDialog uses dismiss,
        // which does not call onCancel.
        App.appComponent.eventTracker().trackEventById(R.string.event_not_enough_data_dialog_cancelled)
        super.onCancel(dialog)
    }


    override fun showError(error: String) {
        // Undoes showProgress: the dialog becomes cancelable again, the spinner goes and the form
        // returns.
        isCancelable = true
        binding.apply {
            progress.isGone = true
            group.isVisible = true
            context?.showToastMessage(error)
        }
    }


    override fun hideKeyboard() {
        AppUtils.hideKeyboardFor(context, binding.inputLayout)
    }


    override fun closeDialog() {
        // Allowing state loss lets this run after the fragment state is saved without throwing.
        dismissAllowingStateLoss()
    }


    override fun showSuccess() {
        isCancelable = true
        // Only notifies listeners of INCORRECT_DATA_REQUEST_KEY with an empty bundle, and the
        // dialog stays open until closeDialog is called.
        setFragmentResult(
            requestKey = INCORRECT_DATA_REQUEST_KEY,
            result = Bundle.EMPTY
        )
    }


    override fun setListeners() {
        binding.apply {
            image.setOnClickListener { dismissAllowingStateLoss() }
            // The click sends the input text as it is at the moment of the press, not the last
            // value seen by onTextChanged.
            button.setOnClickListener { presenter.onButtonClicked(inputLayout.value) }
            inputLayout.afterTextChanged { _, _, _, text -> presenter.onTextChanged(text) }
        }
    }


    override fun setTexts(title: Int, subtitle: Int) {
        binding.apply {
            titleText.setText(title)
            descriptionText.setText(subtitle)
        }
    }


    override fun setEnableSendButton(isEnabled: Boolean) {
        binding.apply {
            button.isEnabled = isEnabled
            // Tint and text color switch together, so a disabled button gets both disabled colors.
            button.setBackgroundTintRes(if (isEnabled) R.color.button_color else R.color.button_disabled_color)
            val textColor = if (isEnabled) {
                requireContext().getColor(R.color.button_text_color)
            } else {
                requireContext().getColor(R.color.button_disabled_text_color)
            }
            button.setTextColor(textColor)
        }
    }


    override fun showProgress() {
        // isInvisible rather than isGone keeps the form's space, so the dialog does not shrink
        // while the spinner shows.
        isCancelable = false
        binding.progress.isVisible = true
        binding.group.isInvisible = true
    }


    companion object {

        /**
         * Request key under which showSuccess posts its empty result.
         */
        const val INCORRECT_DATA_REQUEST_KEY = "incorrect_data_request_key"
    }
}
