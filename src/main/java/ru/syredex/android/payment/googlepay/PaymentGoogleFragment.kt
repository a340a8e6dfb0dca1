/*
 * Shows the Google Pay payment step as a Moxy view. The presenter is built with the fragment's
 * arguments, runs the payment and polls its status, then calls back here to show or hide a loading
 * dialog, open an error dialog, or swap in a success or error screen. Each result screen replaces
 * the content of the activity's flContainer. The error dialog leads back through the presenter to
 * closeScreen.
 */
package ru.syredex.android.payment.googlepay

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.payment.error.PaymentErrorFragment
import ru.syredex.android.payment.error.PaymentErrorFragmentNew
import ru.syredex.android.payment.success.PaymentSuccessFragment
import ru.syredex.android.payment.success.PaymentSuccessFragmentNew
import unnamed.getErrorMessage

class PaymentGoogleFragment : BaseFragment(R.layout.fragment_payment_google_pay), PaymentGoogleView {

    companion object {
        /**
         * PaymentData and the optional number info go into the argument bundle under the
         * presenter's keys, and readArguments reads them back when the presenter is built; number
         * may be null.
         */
        fun newInstance(data: PaymentData, number: PaymentNumberInfo?): PaymentGoogleFragment {
            val fragment = PaymentGoogleFragment()
            fragment.arguments = bundleOf(PaymentGooglePresenter.EXTRA_PAYMENT_DATA to data,
                PaymentGooglePresenter.EXTRA_PAYMENT_NUMBER_INFO to number)
            return fragment
        }
    }

    /**
     * Moxy creates the presenter once and keeps it across view recreation, so readArguments runs
     * only at creation, before onFirstViewAttach starts the payment.
     */
    private val presenter by moxyPresenter {
        App.appComponent().paymentGooglePresenter().apply {
            readArguments(arguments)
        }
    }

    /**
     * Uses the activity's fragment manager rather than childFragmentManager, so the new screen
     * goes into the activity's flContainer instead of nesting inside this fragment; commit is
     * asynchronous.
     */
    private fun replaceFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.prepay_title)
            navigationIcon = null
        }
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(childFragmentManager)
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    /**
     * Every back press asks the presenter to re-send a status check for the current payment, then
     * returns false.
     */
    override fun shouldConsumeBack(): Boolean {
        presenter.retryCheck()
        return false
    }

    override fun showError(payload: Bundle) {
        // Without an attached context, no dialog is shown. Outside taps can't close the dialog,
        // and both listeners given to the builder call presenter.closeScreen.
        val context = context ?: return
        val message = payload.getErrorMessage(context)
        MaterialAlertDialogBuilder(context)
            .H(R.string.app_error)
            .A(message)
            .F(R.string.app_ok) { _, _ -> presenter.closeScreen() }
            .D { presenter.closeScreen() }
            .w(false)
            .a()
            .apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    override fun showSuccess(data: PaymentData, transactionId: String, number: PaymentNumberInfo?, preSuccess: Boolean) {
        replaceFragment(PaymentSuccessFragment.newInstance(data, transactionId, number, preSuccess, PaymentMethod.GOOGLEPAY))
    }

    override fun showPaymentError(data: PaymentData, transactionId: String?, number: PaymentNumberInfo?) {
        replaceFragment(PaymentErrorFragment.newInstance(data, transactionId, number))
    }

    override fun showPaymentErrorNew(data: PaymentData, transactionId: String?, number: PaymentNumberInfo?) {
        replaceFragment(PaymentErrorFragmentNew.newInstance(data, transactionId, number))
    }

    override fun showSuccessNew(data: PaymentData, transactionId: String, number: PaymentNumberInfo?, preSuccess: Boolean) {
        replaceFragment(PaymentSuccessFragmentNew.newInstance(data, transactionId, number, preSuccess, PaymentMethod.GOOGLEPAY))
    }

    override fun closeScreen() {
        // Does nothing once the fragment is detached from its activity.
        activity?.onBackPressed()
    }
}
