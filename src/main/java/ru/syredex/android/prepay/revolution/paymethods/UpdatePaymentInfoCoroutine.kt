/*
 * Reloads payment options for the given ids and services. It clears any previous error, shows
 * progress and queries the use case with the saved arguments and the cached SBP banks. On success
 * it publishes the banks, options, methods and total amount, then launches the fallback selection,
 * method filling and finish steps as separate coroutines. On failure it shows an error dialog,
 * disables both buttons and emits the error to resetFlow. isLoaded gates the loading-view calls
 * and is cleared after a successful response, so later successful reloads skip them.
 */
package ru.syredex.android.prepay.revolution.paymethods

import kotlinx.coroutines.launch
import ru.syredex.android.payment.usecase.ServiceInfo
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase
import unnamed.ApiResult
import unnamed.formatMoney
import unnamed.scopeOf

suspend fun PayMethodsPresenter.updatePaymentInfo(ids: List<Long>, services: List<ServiceInfo>) {
    // Null clears any error left in resetFlow by an earlier failed call.
    resetFlow.emit(null)
    progressFlow.emit(true)
    if (isLoaded) viewState.hideLoading()
    val paymentParams = savedState.args
    val params = GetPaymentInfoUseCase.Params(
        paymentType = paymentParams.paymentType,
        ids = ids,
        services = services,
        partialAmount = paymentParams.partialAmount,
        sbpBanks = spbBanks,
        customerRegistrationPlaceInfo = listOf(),
    )
    val result = paymentMethodsUseCase.getData(params)
    // Progress is turned off before branching, so it ends on both success and failure.
    progressFlow.emit(false)
    when (result) {
        is ApiResult.Success -> {
            // Cached so the next call passes these banks back in its params.
            spbBanks = result.value.sbpBanks
            bankListFlow.emit(result.value.sbpBanks)
            optionsFlow.emit(PayMethodsPresenter.PaymentOptionsState(
                isLoaded = isLoaded,
                descriptionIds = ids,
                descriptionServices = services,
                paymentInfo = result.value.infoResponse,
            ))
            val paymentInfo = result.value.infoResponse
            val paymentMethods = paymentInfo.paymentMethods
            // The launched coroutines run independently of this function, so their completion
            // order relative to the later emits is not fixed; each gets the local list rather than
            // reading the field.
            scopeOf(this).launch {
                selectFallbackMethod(
                    paymentMethods = paymentMethods,
                    presenter = this@updatePaymentInfo,
                    hasServices = services.isNotEmpty(),
                )
            }
            this.paymentMethods = paymentMethods
            scopeOf(this).launch {
                fillPaymentMethods(this@updatePaymentInfo, paymentMethods)
            }
            with(paymentInfo.totalInfo) {
                viewState.showMessage(formatMoney(totalAmount, paymentUseCase, true), false)
                if (isLoaded) viewState.setLoading(false)
                selectedBanksFlow.emit(Pair(isSaveCardEnabled, paymentInfo.totalInfo))
            }
            // Reset only on success, so after a failure the next call still runs the loading-view
            // calls.
            isLoaded = false
            scopeOf(this).launch {
                finishUpdate(this@updatePaymentInfo)
            }
        }
        is ApiResult.Failure -> {
            dialogRouter.showError(result.error, true)
            viewState.setButtonsEnabled(false, false)
            // The error is emitted after the dialog and button changes, replacing the null sent at
            // the start.
            resetFlow.emit(result.error)
        }
    }
}
