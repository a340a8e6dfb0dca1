/*
 * Collects payment types in a job saved in promoBannerFlow, cancelling any earlier one. Each
 * emission shows content directly when taxUnited is set and nothing is owed, otherwise starts
 * mockPaymentUseCase separately.
 */
package unnamed

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.taxes.details.TaxDetailsPresenter

private fun TaxDetailsPresenter.subscribeToPaymentTypes(taxInfo: TaxLoader.TaxInfo) {
    presenterScope.launch {
        promoBannerFlow?.cancel()

        promoBannerFlow = launch {
            paymentTypesModel.paymentTypes.collect { paymentTypes ->
                when {
                    taxInfo.taxUnited != null && amountToPay(taxInfo) == 0L -> viewState.showContent()
                    else -> {
                        val amountToPay = amountToPay(taxInfo)
                        presenterScope.launch { mockPaymentUseCase(taxInfo, amountToPay, paymentTypes) }
                    }
                }
            }
        }
    }
}
