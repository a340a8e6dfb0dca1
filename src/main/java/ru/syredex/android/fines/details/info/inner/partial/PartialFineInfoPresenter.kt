/*
 * Presenter for a fine's partial info screen. On first view attach it shows the fine from its
 * InfoArgs and starts PartialFineInfoPayLoader, which is given this presenter, in presenterScope.
 * showPaymentDialog then opens payment for that single fine with the chosen method. The args are
 * kept in an ArgsHolder2 and exposed through the ArgsHolder args property.
 */
package ru.syredex.android.fines.details.info.inner.partial

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.fines.details.info.InfoArgs
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DebtArgs
import unnamed.DispatcherProvider
import unnamed.PartialFineInfoPayLoader
import unnamed.PaymentMethod2
import unnamed.PaymentType
import unnamed.PaymentView3
import unnamed.ResourceFormatter
import unnamed.getPaymentMethodResId

class PartialFineInfoPresenter(
    val router: Analytics,
    val resources: ResourceFormatter,
    val paymentTypesModel: PaymentTypesModel,
    val payMethodsUseCase: GetPaymentInfoWithSbpBanksUseCase,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<PaymentView3>(dispatcherProvider), ArgsHolder<InfoArgs> {

    val stateHolder = ArgsHolder2<InfoArgs>()
    /**
     * Computed on first read and then cached, so args must be set before anything reads fine; a
     * null from that first read stays null.
     */
    val fine by lazy { stateHolder.args?.fine }

    override fun onFirstViewAttach() {
        // Without a fine, nothing is shown and no loading starts.
        val fine = fine ?: return
        viewState.showFine(fine)
        val paymentTypesCoroutine = PartialFineInfoPayLoader(this)
        // Launching in Moxy's presenterScope ties the load to the presenter's lifetime.
        presenterScope.launch { paymentTypesCoroutine.run() }
    }

    override var args: InfoArgs
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    fun showPaymentDialog(type: PaymentMethod2) {
        // Does nothing when fine is null. Otherwise the DebtArgs carry only this fine's id.
        // clickEvent comes from a fixed string resource and openFrom from the resource id that
        // type maps to.
        fine?.run {
            router.paymentRouter().openPayment(
                debt = DebtArgs(
                    debtType = PaymentType.FINE,
                    fineIds = listOf(id),
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    clickEvent = resources.getString(R.string.osago_map_payment_sum),
                    openFrom = resources.getString(type.getPaymentMethodResId()),
                    paymentType = type
                ),
                needFinishRootScope = true
            )
        }
    }
}
