package ru.syredex.android.taxes.details.partialtaxpayinfo

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.PartialTaxPayInfoView

/**
 * Adds nothing to BaseCoroutinePresenter beyond binding it to PartialTaxPayInfoView.
 */
class PartialTaxPayInfoPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<PartialTaxPayInfoView>(dispatcherProvider) {

}
