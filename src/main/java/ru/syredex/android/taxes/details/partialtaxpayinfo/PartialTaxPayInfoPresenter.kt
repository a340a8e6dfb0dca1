package ru.syredex.android.taxes.details.partialtaxpayinfo

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.PartialTaxPayInfoView

/**
 * Drives the partial payment explanation: paying now hands the result to the caller, later just
 * closes the sheet.
 */
class PartialTaxPayInfoPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<PartialTaxPayInfoView>(dispatcherProvider) {

    fun onPayClick() = viewState.onClose()

    fun onLaterClick() = viewState.dismissView()
}
