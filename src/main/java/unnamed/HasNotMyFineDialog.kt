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
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.ktx.moxyPresenter
import ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter

/**
 * Drives the view through HasNotMyFineView, while the presenter supplies the messenger for event
 * tracking.
 */
class HasNotMyFineDialog : ViewBindingDialogFragment<HasNotMyFineBinding>(), HasNotMyFineView {

    private val presenter: HasNotMyFinePresenter by moxyPresenter { inject() }

    private var adapter: ItemsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style only applies if it is set before the dialog is created, so it belongs here
        // rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The cast throws ClassCastException unless the base dialog is a BottomSheetDialog.
            setOnShowListener { (it as BottomSheetDialog).setupFullHeight() }

            // An outside tap no longer dismisses the dialog, but back still cancels it until
            // isCancelable is cleared.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // onCancel runs only on cancel, such as back, so the event is not tracked for a plain
        // dismiss.
        EventTracker.trackEventById(presenter.messenger, R.string.finesDialogCancel)

        super.onCancel(dialog)
    }

    // Binds the dialog layout, failing on the first required view that is missing
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): HasNotMyFineBinding {
        // attachToRoot is false because the fragment attaches the root view itself.
        val view = inflater.inflate(R.layout.dialog_has_not_my_fine, group, false)
        // missingId always holds the ID being looked up, so the error names the first view that is
        // absent.
        var missingId = R.id.button
        val button = ViewLookup.find(view, R.id.button) as AppCompatButton?
        if (button != null) {
            missingId = R.id.group
            val contentGroup = ViewLookup.find(view, R.id.group) as Group?
            if (contentGroup != null) {
                missingId = R.id.image
                val image = ViewLookup.find(view, R.id.image) as ImageView?
                if (image != null) {
                    missingId = R.id.progress
                    val progress = ViewLookup.find(view, R.id.progress) as ProgressBar?
                    if (progress != null) {
                        missingId = R.id.recycler
                        val recycler = ViewLookup.find(view, R.id.recycler) as RecyclerView?
                        if (recycler != null) {
                            missingId = R.id.message
                            val message = ViewLookup.find(view, R.id.message) as TextView?
                            if (message != null) {
                                missingId = R.id.title
                                if ((ViewLookup.find(view, R.id.title) as TextView?) != null) {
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
        // fail must not return, because the function has no other exit here.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun navigateBack() {
        parentFragmentManager.d0(
                Bundle.EMPTY,
                "incorrect_data_request_key"
        )
    }

    override fun showProgress() {
        binding.apply {
            // Either view dismisses the dialog, and the dismissal still works after the state has
            // been saved.
            image.setOnClickListener { dismissAllowingStateLoss() }
            button.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun hideContent() {
        binding.apply {
            group.visibility = View.GONE
            progress.visibility = View.VISIBLE
        }

        // This blocks back and outside taps from cancelling the dialog while the progress bar
        // shows.
        isCancelable = false
    }

    override fun showMessage(message: String) {
        binding.message.text = message
    }

    override fun showEmpty() {
        binding.button.setText(R.string.fines_has_not_my_fine_button)
    }

    override fun showItems(items: List<Any>) {
        // Until hideKeyboard creates the adapter this is null, so any items submitted earlier are
        // dropped.
        adapter?.submitList(items)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.button.apply {
            // The button is enabled, with the filled colours, only when isLoading is true.
            isEnabled = isLoading
            setBackgroundTintRes(if (isLoading) R.color.multipleFullBG else R.color.multipleUnselected)
            setTextColor(
                requireContext().getColor(if (isLoading) R.color.multipleSelected else R.color.multipleDisabledText)
            )
        }
    }

    override fun hideKeyboard() {
        adapter = ItemsAdapter(
            diffCallback = ObjectDiffCallback,
            onClick = presenter::onClickItem,
            null
        ).apply {
            itemBinders.add(
                CheckBoxVO::class to CheckBoxVoViewHolder
            )
            itemBinders.add(
                RadioButtonVO::class to RadioButtonVoViewHolder
            )
        }

        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }

    companion object {

    }

}
