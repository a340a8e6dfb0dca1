/*
 * Shows a tax feedback form in a dialog driven by a Moxy presenter. The presenter pushes content,
 * loading state and send outcomes through the TaxFeedbackView methods, and the fragment turns taps
 * into presenter calls. Views are bound by hand in inflateBinding, and setContent fills them from
 * the form. While a send runs, setLoadingState swaps the content for a progress indicator. A send
 * error opens an error dialog over the form, while success closes this dialog and opens another.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import moxy.ktx.moxyPresenter
import coil.load
import ru.syredex.android.common.app.App

import ru.syredex.android.common.network.response.TaxFeedbackContentResponse
import ru.syredex.android.taxes.feedback.TaxFeedbackPresenter

class TaxFeedbackFragment : ViewBindingDialogFragment<TaxFeedbackBinding>(), TaxFeedbackView {

    /**
     * The presenter is obtained from the application component through the moxyPresenter delegate.
     */
    private val presenter: TaxFeedbackPresenter by moxyPresenter {
        App.appComponent.taxFeedbackPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the theme here because the dialog is built afterwards, in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.Fines_Theme_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Hands this fragment to DialogShowListener, which runs when the dialog is shown.
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TaxFeedbackBinding {
        val view = inflater.inflate(2131558530, container, false)
        // Binds the layout's views; the first missing one ends the lookup.
        var missingId = 2131361990
        // missingId is set before each lookup. If a view is absent, return@run leaves the block
        // with missingId holding that view's id for the exception below.
        run {
            val buttonSend = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = 2131362222
            val textEmail = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@run
            missingId = 2131362321
            val contentView = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = 2131362421
            val buttonClose = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362468
            val titleImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362820
            val progressView = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = 2131362986
            // This scroll view must exist but is not kept in the binding.
            ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = 2131363213
            val progressText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131363321
            val requiredMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131363335
            val feedbackMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // This is reached only when all ten lookups succeed, and the root view is cast to
            // ConstraintLayout.
            return TaxFeedbackBinding(
                view as ConstraintLayout,
                buttonSend,
                textEmail,
                contentView,
                buttonClose,
                titleImage,
                progressView,
                progressText,
                requiredMessage,
                feedbackMessage
            )
        }
        // This is reached only after a lookup fails, and it names the missing view by its resource
        // name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setContent(form: TaxFeedbackContentResponse.Form) = with(binding) {
        // A null form field leaves its view unchanged. The hint is the exception, because it is
        // always assigned, even when null.
        form.image?.let { titleImage.load(it) }
        form.title?.let { feedbackMessage.bindText(it) }
        form.subtitle?.let { requiredMessage.bindText(it) }
        textEmail.hint = form.hint
        // The send handler is attached only when the form has a button, and it reads the email
        // text at click time.
        form.button?.let { buttonSend.bindButton(it, {}) { presenter.onSendClick(textEmail.text.toString()) } }

        buttonClose.setOnClickListener { dismiss() }
    }

    override fun showSendError(message: String?) {
        ErrorMessageDialog().apply {
            // The message may be null and is placed under the argument key as is.
            arguments = bundleOf("argument_error_message" to message)
        }.show(parentFragmentManager, null)
    }

    override fun setLoadingState(isInProgress: Boolean, isCancelable: Boolean) {
        with(binding) {
            progressView.isInvisible = !isInProgress
            // The text shows only when a send is both in progress and cancelable. For example,
            // isInProgress true with isCancelable false shows the spinner but hides the text.
            progressText.isInvisible = !(isInProgress && isCancelable)
            contentView.isInvisible = isInProgress
        }
        // Outside taps cannot cancel the dialog while loading, and they can again once loading
        // ends.
        dialog?.setCanceledOnTouchOutside(!isInProgress)
    }

    override fun showSendSuccess() {
        // This dialog is dismissed first, and ProgressDismissDialog is then shown through the
        // parent fragment manager.
        dismiss()
        ProgressDismissDialog().show(parentFragmentManager, null)
    }

    override fun exit() = dismiss()

}
