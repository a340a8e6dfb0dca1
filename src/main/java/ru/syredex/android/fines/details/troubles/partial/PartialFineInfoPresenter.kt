/*
 * Drives the partial fine screen. It holds the fine from the fragment's arguments, shows it on
 * first attach and loads its payment methods as a FINE debt. A successful load becomes pay buttons
 * with the fine's paymentAmount, and a failed one becomes an error. A tap on a method then either
 * opens prepay or explains why that method is unavailable. readArguments must run before the first
 * attach, or nothing is shown or loaded.
 */
package ru.syredex.android.fines.details.troubles.partial

import android.os.Bundle
import unnamed.FeatureToggles as FeatureManager
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.Fine
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.InternalServerException
import ru.syredex.android.fines.details.usecases.GetPayDataUseCase
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.R

class PartialFineInfoPresenter(
    private val getPayDataUseCase: GetPayDataUseCase,
    private val featureManager: FeatureManager
) : BasePresenter<PartialFineInfoView>() {

    private var fine: Fine? = null

    override fun onFirstViewAttach() {
        // With no fine, nothing is shown and no load starts.
        fine?.let {
            viewState.showFine(it)
            loadPayData()
        }
    }

    fun readArguments(arguments: Bundle?) {
        fine = arguments?.getParcelable("extra_fine")
    }

    fun requestSupport() {
        viewState.showSupportDialog()
    }

    fun loadPayData() {
        // Runs on first attach and on retry, and does nothing without a fine.
        val fine = fine ?: return

        interact(
            getPayDataUseCase,
            params = GetPayDataUseCase.Params(fine.id, DebtType.FINE)
        ) {
            // Every callback passes showLoader = false, and progress is shown through the view's
            // own loading state.
            onStart(showLoader = false) {
                viewState.showLoading()
            }

            onSuccess(showLoader = false) {
                viewState.showPaymentTypes(
                    it.paymentTypes,
                    it.isGooglePayReady,
                    this@PartialFineInfoPresenter.fine?.paymentAmount ?: 0L
                )
            }

            onError(showLoader = false) {
                viewState.showError(
                    message = (it as? InternalServerException)?.error?.message,
                    errorCode = (it as? InternalServerException)?.error?.code,
                    isInternalError = it is InternalServerException
                )
            }
        }
    }

    fun onPaymentTypeSelected(paymentMethod: PaymentMethod, isEnabled: Boolean) {
        // A disabled method shows a defects dialog specific to that method. Methods other than
        // card and Google Pay are ignored.
        when (paymentMethod) {
            PaymentMethod.CARD -> if (isEnabled) {
                openPrepayScreen(false)
            } else {
                viewState.showDefectsDialog(R.string.pay_defects_dialog_card_pay_desc)
            }
            PaymentMethod.GOOGLEPAY -> if (isEnabled) {
                openPrepayScreen(true)
            } else {
                viewState.showDefectsDialog(R.string.pay_defects_dialog_google_pay_desc)
            }
            else -> {}
        }
    }

    private fun openPrepayScreen(isGooglePay: Boolean) {
        viewState.openPrepay(fine?.id ?: return, isGooglePay)
    }
}
