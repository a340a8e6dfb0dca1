package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import coil.load
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter

/**
 * The SBP payment screen (payment_v2): the bank whose app pays, the amount, and the wait for the bank's app to pay;
 * its presenter (built by [PaymentV2SbpPresenterFactory] from the "args_key" args) starts the payment.
 */
class PaymentV2SbpFragment : BaseFragment(R.layout.fragment_payment_v2_sbp), PaymentV2SbpView {

    internal val presenter by moxyPresenter { PaymentV2SbpPresenterFactory(this).invoke() as PaymentV2SbpPresenter }

    private lateinit var bankIcon: ImageView
    private lateinit var bankName: TextView
    private lateinit var amount: TextView
    private lateinit var progress: ProgressBar
    private lateinit var checkStatus: TextView
    private lateinit var selectBank: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancel sheet's yes leaves the payment; no goes on waiting for it.
        childFragmentManager.setFragmentResultListener("dialog_cancel_payment", this) { _, result ->
            if (result.getBoolean("result_cancel_payment")) {
                presenter.navigator.exit()
            } else {
                presenter.handleResponse(presenter.response, presenter.loading)
            }
        }
        // The bank sheet answers the presenter's registered listener.
        AppUtils.registerResultListener(this, presenter, childFragmentManager)
    }

    override fun setupViews(view: View) {
        bankIcon = view.findViewById(R.id.paymentV2SbpBankIcon)
        bankName = view.findViewById(R.id.paymentV2SbpBankName)
        amount = view.findViewById(R.id.paymentV2SbpAmount)
        progress = view.findViewById(R.id.paymentV2SbpProgress)
        checkStatus = view.findViewById(R.id.paymentV2SbpCheckStatus)
        selectBank = view.findViewById(R.id.paymentV2SbpSelectBank)
        view.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.payment_v2_title)
    }

    /** Back asks in the cancel sheet whether the payment is left. */
    override fun isWelcomeScreen(): Boolean {
        presenter.viewState.openCancelPaymentDialog()
        return true
    }

    override fun showBankNameAndIcon(bankName: String, bankIcon: String) {
        this.bankName.text = bankName
        if (bankIcon.isNotEmpty()) this.bankIcon.load(bankIcon)
    }

    override fun showPaymentProgress(isProgress: Boolean) {
        progress.isVisible = isProgress
    }

    override fun showPaymentError(bundle: Bundle) = showError(bundle)

    override fun showCheckStatusError(bundle: Bundle) = showError(bundle)

    /** The message under "message"; OK leaves the screen. */
    private fun showError(bundle: Bundle) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.payment_v2_dialog_title)
            .setMessage(bundle.getString("message"))
            .setPositiveButton(R.string.ok_0) { dialog, _ -> dialog.dismiss(); presenter.navigator.exit() }
            .setCancelable(false)
            .show()
    }

    override fun openCancelPaymentDialog() {
        PaymentCancelDialog().show(childFragmentManager, null)
    }

    /** The bank button opens the bank sheet, whose choice comes back to the presenter's listener. */
    override fun setListeners() {
        selectBank.setOnClickListener {
            val data = SbpPaymentData(ProtocolVersion.V2, null, presenter.args.paymentData, null)
            presenter.viewState.openBankChooser(SbpPaymentArgs(data), presenter.items.first() as String)
        }
    }

    override fun openBankChooser(sbpPaymentArgs: SbpPaymentArgs, bankName: String) {
        val dialog = SelectSbpBankDialog.newInstance(sbpPaymentArgs)
        AppUtils.setRequestKey(dialog, bankName)
        dialog.show(childFragmentManager, null)
    }

    /** Kept in the fragment's arguments, with the screen's state (dropped with clearPaymentId). */
    override fun saveValuesInBundle(response: PaymentV2Response, clearPaymentId: Boolean) {
        arguments?.run { if (clearPaymentId) remove("args_key_sbp_response") else putParcelable("args_key_sbp_response", response) }
    }

    override fun showCheckStatusProgress(isProgress: Boolean) {
        checkStatus.isVisible = isProgress
    }

    override fun setSelectBankVisibility(isVisible: Boolean) {
        selectBank.isVisible = isVisible
    }

    override fun setAmount(amount: String) {
        this.amount.text = amount
    }
}
