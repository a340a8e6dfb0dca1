/*
 * Shows the review prompt as a bottom-sheet dialog backed by a Moxy presenter. The presenter is
 * created with the review info passed to newInstance, and the listeners set here forward button
 * taps and comment edits to it. The overridden view methods switch between the form, loader,
 * empty, success and failure groups and refresh the send button. Views are bound by hand in
 * inflateBinding, so every id looked up there must exist in the layout. Each method that reads
 * binding needs it to be non-null, because it is dereferenced with !!.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App

import ru.syredex.android.main.dialog.ReviewBottomDialogPresenter

class ReviewBottomDialogFragment : ViewBindingDialogFragment<ReviewBottomDialogBinding>(), ReviewBottomDialogView {

    /**
     * Moxy runs this block when it needs a new presenter. The listener comes from the
     * ARGUMENT_REVIEW_INFO parcel and is null when no arguments were set.
     */
    val presenter: ReviewBottomDialogPresenter by moxyPresenter {
        App.appComponent.reviewBottomDialogPresenter().apply { reviewListener = arguments?.getParcelable(ARGUMENT_REVIEW_INFO) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies the review dialog theme and drops the title bar. setStyle has to run before the
        // dialog is created in onCreateDialog to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ReviewBottomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Opens the sheet fully expanded once it is shown, instead of at its collapsed height.
            // The cast requires the dialog to be a BottomSheetDialog.
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    /**
     * Any lookup that comes back null leaves the run block early, skipping the return, so the
     * throw below names that id. The header image, progress bar, header text and divider are
     * checked for presence but not kept in the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ReviewBottomDialogBinding {
        val view = inflater.inflate(R.layout.dialog_review_bottom, container, false)
        // Holds the id of the view being looked up, so the first missing one can be reported
        var id = R.id.never_button
        run {
            val neverButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.rate_button
            val rateButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.prompt_button
            val promptButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.review_button
            val reviewButton = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.comment_input
            val commentInput = ViewBindings.findChildViewById<AppCompatEditText>(view, id) ?: return@run
            id = R.id.failure_group
            val failureGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.content_group
            val contentGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.success_group
            val successGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.empty_group
            val emptyGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.form_group
            val formGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.loader_group
            val loaderGroup = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.header_image
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.retry_icon
            val retryIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.cancel_icon
            val cancelIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.submit_icon
            val submitIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.prompt_icon
            val promptIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.status_icon
            val statusIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.progress_bar
            ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.comment_layout
            val commentLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@run
            id = R.id.header_text
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.prompt_subtitle
            val promptSubtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.prompt_title
            val promptTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.status_subtitle
            val statusSubtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.status_title
            val statusTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.divider
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // Reached only when every lookup succeeds. The root view must be a ConstraintLayout or
            // the cast throws.
            return ReviewBottomDialogBinding(
                view as ConstraintLayout, neverButton, rateButton, promptButton, reviewButton, commentInput,
                failureGroup, contentGroup, successGroup, emptyGroup, formGroup, loaderGroup,
                retryIcon, cancelIcon, submitIcon, promptIcon, statusIcon,
                commentLayout, promptSubtitle, promptTitle, statusSubtitle, statusTitle
            )
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setListeners() {
        // Throws NullPointerException if binding is null, as in every method below that reads it.
        with(binding!! as ReviewBottomDialogBinding) {
            // Retry, submit and the review button all send the current comment text through the
            // same presenter call.
            retryIcon.setOnClickListener { presenter.onReviewContentClick(commentInput.text.toString()) }
            submitIcon.setOnClickListener { presenter.onReviewContentClick(commentInput.text.toString()) }
            cancelIcon.setOnClickListener { dismiss() }
            rateButton.setOnClickListener { presenter.onRateClick(requireActivity()) }
            neverButton.setOnClickListener { presenter.onNeverClick() }
            reviewButton.setOnClickListener { presenter.onReviewContentClick(commentInput.text.toString()) }

            // Each change to the comment text is passed to the presenter.
            AppUtils.doOnTextChanged(commentLayout) { text -> presenter.onFieldChanged(text) }
        }
    }

    /**
     * loaderGroup is made INVISIBLE rather than GONE, so it keeps its space in the layout while
     * the empty group shows.
     */
    fun showEmptyState() {
        with(binding!! as ReviewBottomDialogBinding) {
            retryIcon.visibility = View.GONE
            contentGroup.visibility = View.GONE
            emptyGroup.visibility = View.VISIBLE
            failureGroup.visibility = View.GONE
            loaderGroup.visibility = View.INVISIBLE
        }
    }

    /**
     * Only the content, empty and loader groups and the retry icon change; failureGroup is left as
     * it is.
     */
    override fun showProgress() {
        with(binding!! as ReviewBottomDialogBinding) {
            retryIcon.visibility = View.VISIBLE
            contentGroup.visibility = View.GONE
            emptyGroup.visibility = View.GONE
            loaderGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Starts from the loader layout via showProgress, then rewrites the prompt for negative
     * feedback. The prompt button's listener is replaced on each call, so here it sends the
     * comment, while showLikeForm makes it rate instead.
     */
    override fun showDislikeForm() {
        with(binding!! as ReviewBottomDialogBinding) {
            showProgress()
            promptIcon.setImageResource(R.drawable.ic_feedback)
            promptTitle.text = getString(R.string.review_feedback_title)
            promptSubtitle.text = getString(R.string.review_feedback_subtitle)
            promptButton.apply {
                text = getString(R.string.action_write_developers)
                setOnClickListener { presenter.onReviewContentClick(commentInput.text.toString()) }
            }
        }
    }

    override fun showLikeForm() {
        with(binding!! as ReviewBottomDialogBinding) {
            showProgress()
            promptIcon.setImageResource(R.drawable.ic_google)
            promptTitle.text = getString(R.string.review_like_title)
            promptSubtitle.text = getString(R.string.review_like_subtitle)
            promptButton.apply {
                text = getString(R.string.action_leave_review)
                setOnClickListener { presenter.onRateClick(requireActivity()) }
            }
        }
    }

    /**
     * Shows successGroup and hides formGroup, leaving failureGroup unchanged.
     */
    override fun showSuccess() {
        with(binding!! as ReviewBottomDialogBinding) {
            statusIcon.setImageResource(R.drawable.ic_feedback_success)
            statusTitle.text = getString(R.string.review_send_success_title)
            statusSubtitle.text = getString(R.string.review_send_success_message)
            successGroup.visibility = View.VISIBLE
            formGroup.visibility = View.GONE
        }
    }

    /**
     * Fills the same status views as showSuccess with the given title and message, and shows
     * failureGroup instead.
     */
    override fun showError(title: String, message: String) {
        with(binding!! as ReviewBottomDialogBinding) {
            statusIcon.setImageResource(R.drawable.ic_feedback_error)
            statusTitle.text = title
            statusSubtitle.text = message
            failureGroup.visibility = View.VISIBLE
            formGroup.visibility = View.GONE
        }
    }

    /**
     * Enabled state, background tint and text colour change together, so a disabled button also
     * looks disabled.
     */
    override fun enableSendButton(enabled: Boolean) {
        with(binding!! as ReviewBottomDialogBinding) {
            reviewButton.apply {
                isEnabled = enabled
                AppUtils.setBackgroundTintRes(this, if (enabled) R.color.colorPrimary else R.color.colorDisabled)
                val textColor = if (enabled) requireContext().getColor(R.color.colorOnPrimary) else requireContext().getColor(R.color.colorDisabledOnPrimary)
                setTextColor(textColor)
            }
        }
    }

    override fun hideKeyboard() {
        val context = requireContext()
        AppUtils.hideKeyboardFor(context, (binding!! as ReviewBottomDialogBinding).commentLayout)
    }

    override fun close() {
        dismiss()
    }

    companion object {
        private const val ARGUMENT_REVIEW_INFO = "argument_review_info"

        /**
         * The info travels in the fragment arguments, so the presenter factory above can read it
         * back even after the fragment is recreated.
         */
        fun newInstance(info: ReviewResult.ReviewSuccess): ReviewBottomDialogFragment = ReviewBottomDialogFragment().apply {
            arguments = bundleOf(ARGUMENT_REVIEW_INFO to info)
        }
    }

}
