/*
 * A dialog that lets the user pick dispute reasons from a checklist, optionally add a comment, and
 * submit, acting as the view that IncorrectDataPresenter drives. The presenter is built lazily
 * from the app component and reads its args from the fragment arguments, so setArgs has to run
 * before the presenter is first touched. Toggling a checkbox updates presenter.selectedReasons,
 * and typing updates presenter.comment; both then ask the presenter to refresh the submit button.
 * The progress, error and success callbacks switch whether the dialog can be cancelled, and
 * success posts an empty fragment result under REQUEST_KEY.
 */
package ru.syredex.android.common.ui.dialog.incorrect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.parcelize.Parcelize
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.Adapter
import unnamed.ContentView
import unnamed.DisputeReason
import unnamed.IncorrectDataBinding
import unnamed.IncorrectDataItem
import unnamed.IncorrectDataItemDelegate
import unnamed.ItemDiffCallback
import unnamed.ViewBindingDialogFragment
import unnamed.hideKeyboard
import unnamed.setBackgroundTintRes

class IncorrectDataDialog :
    ViewBindingDialogFragment<IncorrectDataBinding>(),
    ContentView {

    @Parcelize
    enum class ItemType : Parcelable {
        HEADER, HEADER_UNITED, PHOTOS_AND_MAP, LAW_PART, NOT_ENOUGH_DATA_ITEM, UIN
    }

    private val presenter: IncorrectDataPresenter by moxyPresenter {
        val component = App.appComponent
        IncorrectDataPresenter(
            component.dispatcherProvider(),
            component.eventTracker(),
            component.apiProvider.get(),
            component.resourceProviderProvider.get()
        ).apply {
            // Throws if no args were stored with setArgs before the presenter was created.
            args = requireNotNull(arguments?.getParcelable<IncorrectDataArgs?>(EXTRA_REQUEST_ARGS))
        }
    }

    /**
     * Null until setupAdapter runs, so setData returns without doing anything and clearing touches
     * no items before that point.
     */
    private var presenterAdapter: Adapter? = null

    /**
     * Applies a layout from XML resource file to the current fragment UI
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        IncorrectDataBinding.inflate(inflater, container, false)

    /**
     * Enabled state, background tint and text colour change together, so a disabled button also
     * looks disabled.
     */
    override fun setEnableSendButton(enabled: Boolean) {
        with(binding.submitButton) {
            isEnabled = enabled
            setBackgroundTintRes(
                if (enabled) R.color.bg_button_primary
                else R.color.bg_button_disabled
            )
            setTextColor(
                if (enabled) requireContext().getColor(R.color.cLabel)
                else requireContext().getColor(R.color.cLabelSecondary)
            )
        }
    }

    override fun setTitle(@StringRes titleRes: Int) {
        binding.titleView.setText(titleRes)
    }

    override fun hideKeyboard() {
        context?.hideKeyboard(binding.inputLayout)
    }

    override fun setMessageVisibility(visible: Boolean) {
        binding.inputLayout.isVisible = visible
    }

    override fun scrollBottom(position: Int) {
        // The scroll is posted with a fixed 300 ms delay instead of running at once.
        mainHandler.postDelayed({ binding.recyclerView.smoothScrollToPosition(position) }, 300)
    }

    override fun setListeners() {
        with(binding) {
            clearButton.setOnClickListener {
                // Clears the presenter's selection and unchecks each IncorrectDataItem in place.
                // Because the items change in place, the whole list is then redrawn with
                // notifyDataSetChanged.
                presenter.selectedReasons.clear()
                presenterAdapter?.items?.forEach { (it as? IncorrectDataItem)?.isChecked = false }
                presenterAdapter?.notifyDataSetChanged()
                presenter.viewState.setMessageVisibility(false)
                presenter.viewState.scrollBottom(0)
                setEnableSendButton(false)
            }

            binding.submitButton.setOnClickListener { presenter.processSendData() }

            // Stores the full text on every change, or an empty string for null, then lets the
            // presenter re-evaluate the button.
            inputText.doAfterTextChanged {
                presenter.comment = it?.toString().orEmpty()
                presenter.updateSubmitButton()
            }

            inputText.apply {
                // Scrolls to the last item when the field gains focus, and again on a tap while it
                // already has focus.
                setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.scrollToLastItem() }
                setOnClickListener { if (binding.inputText.hasFocus()) presenter.scrollToLastItem() }
            }
        }
    }

    override fun setupAdapter() {
        // The Bundle is ignored. Clicks on anything other than an IncorrectDataItem still refresh
        // the submit button.
        val clickListener = { data: Any, _: Bundle ->
            if (data is IncorrectDataItem) {
                val type = data.type
                val isChecked = data.isChecked

                // Uses the item's isChecked value as it stands when the listener runs to add or
                // remove its reason.
                if (isChecked) presenter.selectedReasons.add(type)
                else presenter.selectedReasons.remove(type)

                // Only OTHER controls the comment field: checking it shows the field, and
                // unchecking it hides both the field and the keyboard.
                if (type == DisputeReason.OTHER) {
                    presenter.viewState.setMessageVisibility(isChecked)
                    if (!isChecked) presenter.viewState.hideKeyboard()
                    presenter.scrollToLastItem()
                }
            }
            presenter.updateSubmitButton()
        }
        presenterAdapter = Adapter(clickListener).apply {
            delegates.add(IncorrectDataItem::class to IncorrectDataItemDelegate)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenterAdapter
        }
    }

    override fun showProgress() {
        // The dialog cannot be cancelled while a request is in progress. isInvisible keeps the
        // content's space in the layout, unlike isGone.
        isCancelable = false
        with(binding) {
            progressBar.isVisible = true
            contentGroup.isInvisible = true
        }
    }

    override fun showError(message: String) {
        // Makes the dialog cancellable again and shows the content before showing the error
        // snackbar.
        isCancelable = true
        with(binding) {
            progressBar.isGone = true
            contentGroup.isVisible = true
        }
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun setData(data: List<*>) {
        // Null entries are dropped. The diff has to be computed from the old items before setItems
        // replaces them, and only then dispatched.
        val items = data.filterNotNull()
        val adapter = presenterAdapter ?: return
        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(adapter.items, items))

        adapter.setItems(items)
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The exit event is tracked only on cancel, not when the dialog closes through
        // closeDialog.
        presenter.router.trackEventById(R.string.event_reason_change_exit)
        super.onCancel(dialog)
    }

    override fun showSuccess() {
        isCancelable = true
        // The empty bundle only tells the listener that the report succeeded. This call does not
        // dismiss the dialog.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A touch outside never cancels the dialog, but back still cancels it whenever
            // isCancelable is true.
            setCanceledOnTouchOutside(false)
        }
    }

    /** Puts the report's subject into the arguments the presenter is built from. */
    fun setArgs(args: IncorrectDataArgs) {
        // Keeps any existing arguments and adds or replaces only the args entry.
        arguments = (arguments ?: Bundle()).apply { putParcelable(EXTRA_REQUEST_ARGS, args) }
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.RfIncorrectDataDialog)
    }

    companion object {

        /**
         * Private, so callers supply args only through setArgs.
         */
        private const val EXTRA_REQUEST_ARGS = "extra_request_args"

        const val REQUEST_KEY = "incorrect_data_request_key"
    }
}
