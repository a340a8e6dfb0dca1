/*
 * Adds prepend's divider-and-created-items list to the presenter's selected items, fills success
 * items, then shows those selected items.
 */
package unnamed

import ru.syredex.android.payment.PaymentPresenter

suspend fun showDataContinuation(presenter: PaymentPresenter<SheetView>, paymentItems: List<FineList>) {
    val payItems = presenter.selectedItems
    payItems.addAll(prepend(LineDividerVo(2131166567, 2), presenter.createItems(presenter.loadAutoPayFlag())))

    PaymentPresenter.fillSuccessItems(presenter, paymentItems)
    presenter.viewState.showItems(payItems)
}
