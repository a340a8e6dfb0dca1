/*
 * Bottom-sheet dialog with agree and disagree buttons whose clicks go to a Moxy presenter. The
 * presenter then calls sendResult and exit. The dialog opens fully expanded and ignores taps
 * outside it, but the back button can still cancel it. The Boolean answer reaches the parent
 * fragment manager as a fragment result under the key dialog_cancel_payment.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.payment.cancel.PaymentCancelPresenter

class PaymentCancelDialog : BottomSheetDialogFragment2<PaymentCancelBinding>(), PaymentCancelView {

    /**
     * The presenter is given an event tracker taken from the app-wide component.
     */
    private val presenter by moxyPresenter { PaymentCancelPresenter(App.appComponent.eventTrackerProvider.get()) }

    /**
     * Inflates the layout and checks that four required children exist. Only the two buttons are
     * kept in the binding, and any missing view throws a NullPointerException naming its resource.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PaymentCancelBinding {
        val view = inflater.inflate(2131558458, parent, false)
        val disagreeButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362016)
            ?: throw missingView(view, 2131362016)
        val agreeButton = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362047)
            ?: throw missingView(view, 2131362047)
        ViewBindings.findChildViewById<ImageView>(view, 2131362460) ?: throw missingView(view, 2131362460)
        ViewBindings.findChildViewById<TextView>(view, 2131363335) ?: throw missingView(view, 2131363335)
        return PaymentCancelBinding(view as ConstraintLayout, disagreeButton, agreeButton)
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun setListeners() {
        binding.agreeButton.setOnClickListener { presenter.onAgreeClicked() }
        binding.disagreeButton.setOnClickListener { presenter.onDisagreeClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, 2132017468)
    }

    override fun onCreateDialog(savedInstances: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstances)
        // Expanding on show opens the sheet at full height instead of its peek height. The as?
        // cast skips this for a dialog that is not a BottomSheetDialog.
        dialog.setOnShowListener {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)

        return dialog
    }

    /**
     * The parent must listen for the dialog_cancel_payment key; isConfirmed is passed unchanged
     * under result_cancel_payment.
     */
    override fun sendResult(isConfirmed: Boolean) {
        val resultBundle = bundleOf("result_cancel_payment" to isConfirmed)
        parentFragmentManager.setFragmentResult("dialog_cancel_payment", resultBundle)
    }

    /**
     * Closing is kept apart from sendResult, so the dialog can be closed without sending a result.
     */
    override fun exit() {
        dismiss()
    }
}
