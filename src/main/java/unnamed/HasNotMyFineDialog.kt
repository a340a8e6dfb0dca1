/*
 * Shows a full-height bottom sheet for the "has not my fine" flow and acts as the presenter's
 * StatusView. The presenter calls back into it to swap the content group and the progress bar, set
 * texts, style the button and fill a list. That list shows nothing until hideKeyboard has built
 * the adapter. Cancelling is tracked through the presenter's messenger. navigateBack sends an
 * empty fragment result to the parent before dismissing.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter

/**
 * Drives the view through StatusView, while the presenter supplies the messenger for event
 * tracking.
 */
class HasNotMyFineDialog : ViewBindingDialogFragment<HasNotMyFineBinding>(), StatusView {

    /**
     * Built on first use by the moxy delegate from the application component.
     */
    private val presenter: HasNotMyFinePresenter by moxyPresenter { App.appComponent.hasNotMyFinePresenter() }

    /**
     * Stays null until hideKeyboard builds it, so items submitted before then are dropped by the
     * safe call.
     */
    private var adapter: ItemBinderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because the dialog is only created later, in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast expects the base dialog to be a BottomSheetDialog. Sizing waits for the
            // show event because setupFullHeight looks up the sheet view inside the dialog.
            setOnShowListener { (it as BottomSheetDialog).setupFullHeight() }

            // Outside touches are ignored, so cancelling relies on back press while isCancelable
            // is true.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The event is tracked before the base class handles the cancel.
        presenter.messenger.trackEventById(R.string.finesDialogCancel)

        super.onCancel(dialog)
    }

    // Binds the dialog layout, failing on the first required view that is missing
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): HasNotMyFineBinding {
        val view = inflater.inflate(R.layout.dialog_has_not_my_fine, group, false)
        // missingId moves ahead of each lookup, so the error names the first absent view. For
        // example, with no image view it reports R.id.image.
        var missingId = R.id.button
        val button = ViewBindings.findChildViewById<View>(view, R.id.button) as AppCompatButton?
        if (button != null) {
            missingId = R.id.group
            val contentGroup = ViewBindings.findChildViewById<View>(view, R.id.group) as Group?
            if (contentGroup != null) {
                missingId = R.id.image
                val image = ViewBindings.findChildViewById<View>(view, R.id.image) as ImageView?
                if (image != null) {
                    missingId = R.id.progress
                    val progress = ViewBindings.findChildViewById<View>(view, R.id.progress) as ProgressBar?
                    if (progress != null) {
                        missingId = R.id.recycler
                        val recycler = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
                        if (recycler != null) {
                            missingId = R.id.message
                            val message = ViewBindings.findChildViewById<View>(view, R.id.message) as TextView?
                            if (message != null) {
                                missingId = R.id.title
                                // The title has to exist, but it is not stored in the binding.
                                if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                                    return HasNotMyFineBinding(
                                            view as ConstraintLayout,
                                            button,
                                            contentGroup,
                                            image,
                                            progress,
                                            recycler,
                                            message
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Nothing follows this call and the function must return a binding, so fail has to be
        // typed Nothing.
        Logger3.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun navigateBack() {
        // A listener on the parent fragment manager for this key gets an empty bundle. The
        // state-loss dismiss then closes the dialog even after state has been saved.
        parentFragmentManager.setFragmentResult(
                "incorrect_data_request_key",
                Bundle.EMPTY
        )
        dismissAllowingStateLoss()
    }

    override fun showProgress() {
        binding.apply {
            // The image dismisses the dialog, and the dismissal still works after the state has
            // been saved; the button goes on to the next question.
            image.setOnClickListener { dismissAllowingStateLoss() }
            button.setOnClickListener { presenter.onNextClick() }
        }
    }

    override fun hideContent() {
        binding.apply {
            group.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }

        // While progress shows, back press cannot cancel the dialog. showRetry brings back the
        // content and cancelling.
        isCancelable = false
    }

    override fun showRetry() {
        binding.apply {
            group.visibility = View.VISIBLE
            progress.visibility = View.GONE
        }
        isCancelable = true
    }

    override fun showMessage(message: String) {
        binding.message.text = message
    }

    override fun showEmpty() {
        // Only the button label changes here; the list and the message stay as they are.
        binding.button.setText(R.string.fines_has_not_my_fine_button)
    }

    override fun showItems(items: List<Any>) {
        adapter?.submitList(items)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.button.apply {
            // The flag also sets the colors. True enables the button with multipleFullBG tint and
            // multipleSelected text. False disables it with multipleUnselected tint and
            // multipleDisabledText text.
            isEnabled = isLoading
            setBackgroundTintRes(if (isLoading) R.color.multipleFullBG else R.color.multipleUnselected)
            setTextColor(
                requireContext().getColor(if (isLoading) R.color.multipleSelected else R.color.multipleDisabledText)
            )
        }
    }

    override fun hideKeyboard() {
        // Each call builds a new adapter that draws CheckBoxVO and RadioButtonVO items and sends
        // clicks to presenter.onClickItem. It then replaces the recycler's adapter.
        adapter = ItemBinderAdapter { item, _ -> presenter.onClickItem(item) }.apply {
            delegates.add(
                CheckBoxVO::class to CheckBoxVoViewHolder
            )
            delegates.add(
                RadioButtonVO::class to RadioButtonVoViewHolder
            )
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    /** The sheet takes the whole height and opens expanded. */
    private fun BottomSheetDialog.setupFullHeight() {
        // Nothing is resized if the sheet view is missing.
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // The changed params are assigned back so that the view takes the new height.
        sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

    }

}
