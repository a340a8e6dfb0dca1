/*
 * Renders the newer payment failure screen through view binding, using the same arguments bundle
 * and actions as PaymentErrorFragment, plus a formatted amount pushed by PaymentErrorNewPresenter.
 * The binding lives from onCreateView to onDestroyView. Every view method reaches views through b,
 * so the presenter may call them only while the view exists. onViewCreated recolours the activity
 * window and wires the back, retry and report buttons to the presenter.
 */
package ru.syredex.android.payment.error

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import moxy.ktx.moxyPresenter
import ru.syredex.android.databinding.FragmentPaymentErrorNewBinding
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.getColorDrawable
import ru.syredex.android.main.MainActivity
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.order.find.PayByOrderFindActivity
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.web.PaymentWebFragment
import ru.syredex.android.support.SupportDialogFragment

class PaymentErrorFragmentNew : BaseFragment(), PaymentErrorNewView {
    companion object Factory {
        fun newInstance(
            paymentData: PaymentData,
            transactionId: String?,
            numberInfo: PaymentNumberInfo?
        ): PaymentErrorFragmentNew {
            return PaymentErrorFragmentNew().apply {
                arguments = bundleOf(
                    "extra_payment_data" to paymentData,
                    "extra_payment_transaction_id" to transactionId,
                    "extra_payment_number_info" to numberInfo
                )
            }
        }
    }

    private val presenter: PaymentErrorNewPresenter by moxyPresenter {
        App.appComponent.getPaymentErrorNewPresenter().apply {
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    private var binding: FragmentPaymentErrorNewBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val b get() = binding!!

    /**
     * Changes the activity's window, not this fragment's view: a transparent status bar over a red
     * background.
     */
    private fun setupWindow() {
        requireActivity().window.apply {
            statusBarColor = Color.TRANSPARENT
            setBackgroundDrawable(getColorDrawable(requireContext(), R.color.base_red))
        }
    }

    override fun openMainScreen(debtType: DebtType) {
        val tab = if (debtType == DebtType.TAX) {
            "tag_taxes"
        } else {
            "tag_fines"
        }
        // requireContext throws when the fragment is detached, whereas PaymentErrorFragment
        // silently skips the navigation.
        startActivity(MainActivity.createIntent(requireContext(), tab))
    }

    override fun openPaymentWeb(paymentData: PaymentData, numberInfo: PaymentNumberInfo?) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.flContainer, PaymentWebFragment.newInstance(paymentData, numberInfo))
            .commit()
    }

    override fun openPayByOrder(numberInfo: PaymentNumberInfo, debtType: DebtType) {
        startActivity(PayByOrderFindActivity.createIntent(requireContext(), numberInfo, debtType))
    }

    override fun showTransactionId(transactionId: String) {
        // Only sets the text; unlike PaymentErrorFragment, it does not change visibility.
        b.tvTransactionNumber.text = getString(R.string.payment_transaction_number, transactionId)
    }

    override fun showError(message: String) {
        SupportDialogFragment.newInstance(message).show(childFragmentManager, "SendEmailDialogFragment")
    }

    override fun showAmount(amount: String) {
        b.tvAmount.text = amount
    }

    override fun shouldConsumeBack(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentErrorNewBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        // Drops the binding together with the view; later calls through b fail fast.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the window colours are applied again after the view is
        // recreated.
        setupWindow()

        with(b) {
            // The back button goes through the activity's back handling rather than straight to
            // the presenter.
            btnBack.setOnClickListener { requireActivity().onBackPressed() }
            btnTryAgain.setOnClickListener { presenter.onTryAgainClick() }
            btnReport.setOnClickListener { presenter.onReportClick() }
        }
    }
}
