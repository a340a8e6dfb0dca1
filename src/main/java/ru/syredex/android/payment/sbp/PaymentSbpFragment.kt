/*
 * Runs the SBP payment screen as the passive view of a Moxy presenter, which receives this
 * fragment's arguments when it is created. The presenter then calls back into the view. It shows
 * or hides a loading dialog and shows an error dialog whose closing is reported back to it. It can
 * publish a cancel result or go back. Otherwise it moves on to the pre-success, error or success
 * screen. Each navigation passes the payment data forward, and the success and pre-success screens
 * are also tagged with PaymentType.SBP.
 */
package ru.syredex.android.payment.sbp

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import unnamed.BaseLayoutFragment

import ru.syredex.android.loading.LoadingDialog

import moxy.ktx.moxyPresenter

import payment.PaymentSbpView

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentType
import ru.syredex.android.payment.error.PaymentErrorFragment
import ru.syredex.android.payment.presuccess.PaymentPreSuccessFragment
import ru.syredex.android.payment.success.PaymentSuccessFragment
import ru.syredex.android.uin.entity.UinInfoNumberData

import unnamed.AppUtils

class PaymentSbpFragment : BaseLayoutFragment(R.layout.fragment_payment_sbp), PaymentSbpView {

    companion object {
        /**
         * Packs the screen's inputs under fixed keys; the presenter reads them through
         * setArguments. The number data, payment id and transaction id may be null and are stored
         * as null entries.
         */
        fun createArgs(
            paymentData: PaymentData,
            numberData: UinInfoNumberData?,
            paymentId: Int?,
            transactionId: String?
        ): Bundle =
            bundleOf(
                "extra_payment_data" to paymentData,
                "extra_payment_number_info" to numberData,
                "extra_payment_id" to paymentId,
                "extra_payment_transaction_id" to transactionId
            )
    }

    /**
     * Moxy builds the presenter once and keeps it across configuration changes. So the arguments
     * are handed over only at that first creation, using whatever `arguments` holds then.
     */
    private val presenter by moxyPresenter {
        App.AppComponent.get().getPaymentSbpPresenter().apply {
            setArguments(arguments)
        }
    }

    private fun navigateTo(destinationId: Int, args: Bundle) {
        findNavController().navigate(destinationId, args)
    }

    /**
     * Tapping OK and dismissing the dialog both lead to the same presenter callback, so the
     * presenter handles either way of closing the dialog alike.
     */
    private fun onErrorOkClicked(di: DialogInterface, i: Int) {
        presenter.onErrorDialogClosed()
    }

    private fun onErrorDismissed(di: DialogInterface) {
        presenter.onErrorDialogClosed()
    }

    /**
     * Leaves the decision to the presenter and always returns false whatever the presenter does.
     */
    override fun handleBackPressed(): Boolean {
        presenter.onBackClicked()
        return false
    }

    override fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.prepay_title)
        // Clears the toolbar's navigation icon, so the toolbar shows no up button.
        toolbar.setNavigationIcon(null)
    }

    override fun showError(payload: Bundle) {
        // The message shown is taken from the payload through AppUtils.getErrorMessage.
        val message = AppUtils.getErrorMessage(payload, requireContext())
        e6.b_2(requireContext())
            .H(R.string.app_error)
            .A(message)
            .F(R.string.app_ok) { di, i -> onErrorOkClicked(di, i) }
            .D { di -> onErrorDismissed(di) }
            .w(false)
            .a()
            .show()
    }

    override fun cancelPayment(paymentId: Int) {
        val bundle = bundleOf("payment_id" to paymentId)

        // Delivers the id under the "cancel_payment" request key to whichever listener is
        // registered for that key.
        setFragmentResult("cancel_payment", bundle)
    }

    override fun goBack() {
        requireActivity().onBackPressed()
    }

    override fun showLoading() {
        LoadingDialog.show(
            childFragmentManager,
            getString(R.string.prepay_sbp_loading_title),
            getString(R.string.prepay_sbp_loading_text)
        )
    }

    override fun hideLoading() {
        LoadingDialog.hide(childFragmentManager)
    }

    override fun showPreSuccess(
        paymentData: PaymentData,
        transactionId: String,
        numberData: UinInfoNumberData?
    ) {
        // The transaction id here is non-null, unlike the nullable one accepted by createArgs.
        navigateTo(R.id.action_paymentSbpFragment_to_paymentPreSuccessFragment, PaymentPreSuccessFragment.createArgs(paymentData, transactionId, numberData, PaymentType.SBP))
    }

    override fun showPaymentError(
        paymentData: PaymentData,
        errorCode: String?,
        errorTitle: String?,
        errorText: String?,
        numberData: UinInfoNumberData?
    ) {
        // The error code, title and text are all optional and are forwarded unchanged to the error
        // screen.
        navigateTo(R.id.action_paymentSbpFragment_to_paymentErrorFragment, PaymentErrorFragment.createArgs(paymentData, errorCode, errorTitle, errorText, numberData))
    }

    override fun showPaymentSuccess(
        paymentData: PaymentData,
        transactionId: String,
        numberData: UinInfoNumberData?
    ) {
        navigateTo(
            R.id.action_paymentSbpFragment_to_paymentSuccessFragment,
            PaymentSuccessFragment.createArgs(paymentData, transactionId, numberData, PaymentType.SBP)
        )
    }
}
