/*
 * Shows a tax's amount and type in a dialog fragment and asks the user to confirm marking it paid.
 * The Moxy presenter pushes tax info, loading, errors and success in through MoveToPaidTaxView,
 * and the confirm button calls back into it. The binding is built by hand in inflateBinding and
 * cast back to MoveToPaidTaxBottomSheetBinding in each handler, so every handler needs the view to
 * exist. On success the sheet closes and hands an empty fragment result to its caller.
 */
package ru.syredex.android.taxes.details.movetopaid

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Error
import unnamed.MoveToPaidTaxBottomSheetBinding
import unnamed.MoveToPaidTaxView
import unnamed.ViewBindingDialogFragment
import unnamed.deliverFragmentResult
import unnamed.formatRubles

class MoveToPaidTaxBottomSheet : ViewBindingDialogFragment<MoveToPaidTaxBottomSheetBinding>(), MoveToPaidTaxView {
    /**
     * Moxy runs this lambda only when it needs a new presenter; the arguments are set here because
     * onFirstViewAttach reads them and they are lateinit.
     */
    private val presenter: MoveToPaidTaxPresenter by moxyPresenter {
        App.appComponent.moveToPaidTaxPresenter().apply {
            arguments = requireArguments()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MoveToPaidTaxBottomSheetBinding {
        val view = inflater.inflate(2131558554, container, false)
        // Each lookup records its id first, so a missing view is reported by name.
        var id = 2131361990
        run {
            // Lookups run in order and the first null jumps out of run to the throw below, so the
            // binding is only built when all six views exist.
            val confirmButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? ?: return@run
            id = 2131362421
            val closeImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362820
            val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: return@run
            id = 2131363116
            val amountText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363157
            val typeText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363359
            val titleText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            return MoveToPaidTaxBottomSheetBinding(
                view as ConstraintLayout,
                confirmButton,
                closeImage,
                progressBar,
                amountText,
                typeText,
                titleText
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews() {
        (binding as MoveToPaidTaxBottomSheetBinding).run {
            closeImage.setOnClickListener { dismiss() }
            // Confirm only forwards to the presenter; loading and the outcome then come back
            // through the view callbacks.
            confirmButton.setOnClickListener { presenter.onMoveToPaidClick() }
        }
    }

    override fun onMoveToPaidSucceeded() {
        // The result bundle is empty, so a listener learns only that the move succeeded.
        dismiss()
        deliverFragmentResult(Bundle.EMPTY)
    }

    override fun showTaxInfo(
        title: String?,
        type: String,
        confirm: String?,
        amount: Long
    ) {
        (binding as MoveToPaidTaxBottomSheetBinding)
            .run {
                titleText.text = title
                // requireContext throws when detached, so this must run while the fragment is
                // attached.
                amountText.text = formatRubles(amount, requireContext())
                typeText.text = type
                confirmButton.text = confirm
            }
    }

    /**
     * Only shows the bar; showError hides it again, and on success the sheet is dismissed instead.
     */
    override fun showLoading() {
        (binding as MoveToPaidTaxBottomSheetBinding).progressBar.visibility = View.VISIBLE
    }

    override fun showError(error: Error) {
        (binding as MoveToPaidTaxBottomSheetBinding).progressBar.visibility = View.GONE

        // A detached fragment has no context, so the error is dropped after the bar is hidden.
        val context = context ?: return
        val code = error.errorCode
        val message = error.errorMessage
        // Code 0 with text shows the server message as is; code 1 shows the no-internet string,
        // e.g. Error(1, null) from the presenter for a non-API exception; any other case shows the
        // message or an empty string.
        if (code == 0 && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            return
        }

        with(context.resources) {
            Toast.makeText(context, when (code) {
                1 -> getString(R.string.error_no_internet)
                else -> message.orEmpty()
            }, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog is created.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_AppCompat_Light_Dialog
        )
    }

    companion object
}
