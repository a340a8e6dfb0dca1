/*
 * Shows a bottom-sheet dialog that collects an e-mail address. It checks the address as the user
 * types and on submit, then passes it to a Moxy presenter. The presenter calls back through
 * EmailView to switch the sheet between form, loading, success and error states. newInstance packs
 * title, subtitle, icon URL and a from-stories flag into arguments, and the presenter block reads
 * back the first three. Every listener and view callback reads binding, so they depend on
 * inflateBinding having produced it. A successful save posts a fragment result to the parent
 * fragment manager.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.settings.email.collectEmailPresenter

/**
 * Диалог сбора e-mail, реализующий [EmailView]
 */
class CollectEmailFragment : ViewBindingDialogFragment<SearchBinding>(), EmailView {

    companion object Factory {

        /**
         * Stores the values under the same keys the presenter block reads. A null icon is stored
         * as null and becomes an empty string there through orEmpty.
         */
        fun newInstance(title: String, text: String, icon: String?, fromStories: Boolean): CollectEmailFragment {
            return CollectEmailFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "subtitle" to text,
                    "icon_url" to icon,
                    "from_stories" to fromStories,
                )
            }
        }
    }

    /**
     * The block runs when Moxy creates the presenter and copies the arguments into it.
     * requireArguments throws if the fragment was built without arguments, so instances are
     * expected to come from newInstance.
     */
    val presenter by moxyPresenter {
        App.appComponent.collectEmailPresenter().apply {
            title = requireArguments().getString("title").orEmpty()
            subtitle = requireArguments().getString("subtitle").orEmpty()
            iconUrl = requireArguments().getString("icon_url").orEmpty()
        }
    }

    // Привязка разметки: каждое обязательное view проверяется, при отсутствии бросается NPE с именем id
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBinding {
        // attachToRoot is false because the dialog owns the view; the root is cast to
        // ConstraintLayout when the binding is built.
        val view = inflater.inflate(2131558459, container, false)
        // id always holds the view being looked up, so when a lookup fails the exception below
        // names that view.
        var id = 2131362020
        // Any null lookup leaves the run block through return@run and falls through to the throw.
        // Only when all fourteen lookups succeed does the inner return exit inflateBinding.
        run {
            val actionButton = ViewBindings.findChildViewById<View>(view, 2131362020) as AppCompatButton? ?: return@run
            id = 2131362034
            val submitButton = ViewBindings.findChildViewById<View>(view, 2131362034) as AppCompatButton? ?: return@run
            id = 2131362209
            // This view is only checked for presence and is not passed to the binding; the same
            // holds for three lookups further down.
            ViewBindings.findChildViewById<View>(view, 2131362209) as EditText? ?: return@run
            id = 2131362326
            val formGroup = ViewBindings.findChildViewById<View>(view, 2131362326) as Group? ?: return@run
            id = 2131362341
            val successGroup = ViewBindings.findChildViewById<View>(view, 2131362341) as Group? ?: return@run
            id = 2131362421
            val closeImage = ViewBindings.findChildViewById<View>(view, 2131362421) as ImageView? ?: return@run
            id = 2131362460
            val iconImage = ViewBindings.findChildViewById<View>(view, 2131362460) as ImageView? ?: return@run
            id = 2131362547
            ViewBindings.findChildViewById<View>(view, 2131362547) as ImageView? ?: return@run
            id = 2131362820
            val progressBar = ViewBindings.findChildViewById<View>(view, 2131362820) as ProgressBar? ?: return@run
            id = 2131363045
            val emailLayout = ViewBindings.findChildViewById<View>(view, 2131363045) as TextInputLayout? ?: return@run
            id = 2131363321
            val hintText = ViewBindings.findChildViewById<View>(view, 2131363321) as TextView? ?: return@run
            id = 2131363322
            ViewBindings.findChildViewById<View>(view, 2131363322) as TextView? ?: return@run
            id = 2131363323
            ViewBindings.findChildViewById<View>(view, 2131363323) as TextView? ?: return@run
            id = 2131363335
            val descriptionText = ViewBindings.findChildViewById<View>(view, 2131363335) as TextView? ?: return@run
            // The binding receives the root plus the ten views that later code uses.
            return SearchBinding(
                view as ConstraintLayout,
                actionButton,
                submitButton,
                formGroup,
                successGroup,
                closeImage,
                iconImage,
                progressBar,
                emailLayout,
                hintText,
                descriptionText,
            )
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Inside with(binding) the receiver is the binding, so the fragment is passed explicitly as
     * this@CollectEmailFragment.
     */
    override fun setupViews(): Unit = with(binding) {
        actionButton.setOnClickListener(ClickDispatcher(this@CollectEmailFragment))
        submitButton.setOnClickListener(SubmitClickHandler(this@CollectEmailFragment, binding = this))
        closeImage.setOnClickListener(CloseClickHandler(this@CollectEmailFragment))

        // The watcher runs on every edit, so the error state follows the current text.
        AppUtils.addTextWatcher(emailLayout, ProfileInnTextWatcher(this@CollectEmailFragment))
        // TextInputLayout may have no EditText, and in that case no editor action listener is set.
        emailLayout.editText?.setOnEditorActionListener(EditorActionListener(this@CollectEmailFragment, binding = this))
    }

    /**
     * Focus is requested before showSoftInput so the keyboard attaches to this field. If the input
     * method service is unavailable, nothing happens.
     */
    private class KeyboardShowRunnable(private val view: View) : Runnable {
        override fun run() {
            val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (inputManager != null) {
                view.requestFocus()
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    private class ClickDispatcher(private val fragment: CollectEmailFragment) : View.OnClickListener {

        /**
         * Returns from onClick without posting when the layout has no EditText. Otherwise the
         * keyboard request runs on the main looper 300 ms later.
         */
        override fun onClick(v: View) {
            fragment.binding.run {
                val keyboardShowRunnable = KeyboardShowRunnable(emailLayout.editText ?: return)
                Handler(Looper.getMainLooper()).postDelayed(keyboardShowRunnable, 300)
            }
        }
    }

    private class CloseClickHandler(private val fragment: CollectEmailFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            fragment.dismiss()
        }
    }

    private class ProfileInnTextWatcher(private val fragment: CollectEmailFragment) : TextValidator(null) {

        /**
         * Only toggles whether the error area is enabled; the error text itself is set on submit
         * or by the presenter.
         */
        override fun validate(editText: TextInputEditText, text: String) {
            fragment.binding.emailLayout.isErrorEnabled = !EmailValidator.isValid(text)
        }
    }

    private class SubmitClickHandler(
        private val fragment: CollectEmailFragment,
        private val binding: SearchBinding,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The presenter is called whatever validate returned, so it always receives the raw
            // text as well as any error shown.
            binding.emailLayout.error = EmailValidator.validate(binding.emailLayout)
            fragment.presenter.onSaveClick(binding.emailLayout.editText?.text.toString())
        }
    }

    private class EditorActionListener(
        private val fragment: CollectEmailFragment,
        private val binding: SearchBinding,
    ) : TextView.OnEditorActionListener {

        /**
         * Only IME_ACTION_DONE submits, via callOnClick, which reuses SubmitClickHandler.
         * Returning true consumes every editor action, not just DONE.
         */
        override fun onEditorAction(editText: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.submitButton.callOnClick()
            }

            return true
        }
    }

    private class ShowListener(private val fragment: CollectEmailFragment) : DialogInterface.OnShowListener {

        override fun onShow(dialog: DialogInterface?) {
            // Each lookup returns quietly if it fails, leaving the sheet's default peek height.
            val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            val displayMetrics = fragment.context?.resources?.displayMetrics ?: return

            // Peek height equals the screen height, so even the collapsed sheet opens at full
            // size. For example, a 2340 px tall display gives peekHeight 2340.
            bottomSheetBehavior.peekHeight = displayMetrics.heightPixels
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, 2132017164)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // The listener is attached before the dialog is shown, so onShow fires on the first
        // display.
        setOnShowListener(ShowListener(this@CollectEmailFragment))
    }

    override fun showKeyboard() {
        val context = context ?: return
        AppUtils.hideKeyboardFor(context, binding.emailLayout)
    }

    override fun setDescription(description: String) {
        binding.descriptionText.text = description
    }

    override fun showEmailError(errorMessage: String) {
        binding.emailLayout.error = errorMessage
    }

    override fun showLoading() {
        // The sheet cannot be dismissed while a save is running. formGroup becomes INVISIBLE,
        // which keeps its space, so the layout keeps the form's height while the progress bar
        // shows.
        isCancelable = false
        binding.progressBar.isVisible = true
        binding.formGroup.isInvisible = true
        binding.successGroup.isGone = true
    }

    override fun setHint(hint: String) {
        binding.hintText.text = hint
    }

    override fun showSuccess() {
        // Dismissal is allowed again, and the form is removed from the layout entirely so only the
        // success views remain.
        isCancelable = true
        binding.progressBar.isGone = true
        binding.formGroup.isGone = true
        binding.successGroup.isVisible = true

        // The parent fragment manager delivers this result to whichever listener is registered for
        // the request key.
        parentFragmentManager.setFragmentResult(
            "update_widget_list_request_key",
            bundleOf("update_widget_list_extra_key" to true),
        )
    }

    override fun showError(message: String) {
        // Returns to the editable form with the entered text kept. The toast is shown only while
        // the fragment still has a context.
        isCancelable = true
        binding.progressBar.isGone = true
        binding.formGroup.isVisible = true
        binding.successGroup.isGone = true

        context?.let {
            AppUtils.showToastMessage(it, message)
        }
    }

    override fun close() = dismiss()

    override fun loadIcon(icon: String) {
        // A blank icon string, such as the empty string orEmpty yields for a missing argument,
        // leaves the image untouched.
        if (icon.isNotBlank()) {
            binding.iconImage.load(icon)
        }
    }
}
