/*
 * Shows a payment failure screen driven by a Moxy presenter: newInstance stores the payment data,
 * transaction id and number info in arguments, and the presenter built from the app component
 * receives that same bundle. User actions (toolbar back, system back, try again, report) go to the
 * presenter. The presenter then calls back through the view methods to open the main screen,
 * restart web payment in place, start pay-by-order, show the transaction id or show a support
 * dialog.
 */
package ru.syredex.android.payment.error

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.main.MainActivity
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.find.PayByOrderFindActivity
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.web.PaymentWebFragment
import ru.syredex.android.support.SupportDialogFragment

class PaymentErrorFragment : BaseFragment(R.layout.fragment_payment_error), PaymentErrorView {
    companion object Factory {
        fun newInstance(paymentData: PaymentData, transactionId: String?, numberInfo: PaymentNumberInfo?): PaymentErrorFragment {
            return PaymentErrorFragment().apply {
                arguments = bundleOf(
                    "extra_payment_data" to paymentData,
                    "extra_payment_transaction_id" to transactionId,
                    "extra_payment_number_info" to numberInfo
                )
            }
        }
    }

    /**
     * Assigned in onInitView; calling showTransactionId before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvTransactionId: TextView

    private val presenter: PaymentErrorPresenter<PaymentErrorView> by moxyPresenter {
        App.appComponent.getPaymentErrorPresenter().apply {
            // Without arguments the presenter gets an empty bundle instead of null.
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    override fun openMainScreen(debtType: DebtType) {
        // TAX selects the taxes tab; every other debt type falls back to the fines tab.
        val tab = if (debtType == DebtType.TAX) {
            "tag_taxes"
        } else {
            "tag_fines"
        }
        // Skipped when the fragment is no longer attached and has no context.
        context?.let { context ->
            startActivity(MainActivity.createIntent(context, tab))
        }
    }

    override fun openPaymentWeb(paymentData: PaymentData, numberInfo: PaymentNumberInfo?) {
        // Replaces this fragment within the parent's flContainer, the container PaymentActivity
        // fills, so the retry stays in the same activity.
        parentFragmentManager.beginTransaction()
            .replace(R.id.flContainer, PaymentWebFragment.newInstance(paymentData, numberInfo))
            .commit()
    }

    override fun openPayByOrder(numberInfo: PaymentNumberInfo, debtType: DebtType) {
        activity?.let { activity ->
            startActivity(PayByOrderFindActivity.createIntent(activity, numberInfo, debtType))
        }
    }

    override fun showTransactionId(transactionId: String) {
        tvTransactionId.text = getString(R.string.payment_error_transaction_id, transactionId)
        tvTransactionId.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        SupportDialogFragment.newInstance(message).show(childFragmentManager, "SendEmailDialogFragment")
    }

    /**
     * Always reports back as handled; what back actually does is left entirely to the presenter.
     */
    override fun shouldConsumeBack(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationOnClickListener { activity?.onBackPressed() }
            setTitle(R.string.payment_error_title)
        }

        findViewById<TextView>(R.id.try_again_btn)
            .setOnClickListener { presenter.onTryAgainClick() }
        findViewById<TextView>(R.id.report_btn)
            .setOnClickListener { presenter.onReportClick() }

        tvTransactionId = findViewById(R.id.tvTransactionId)
    }
}
