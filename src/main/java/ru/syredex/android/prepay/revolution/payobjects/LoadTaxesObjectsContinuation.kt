/*
 * Builds tax items from the ids stored in the presenter and the taxId in its arguments. It copies
 * the result into the presenter's shared fields, clearing the payment-methods store, and then
 * refreshes the adapter list, summary and select-button visibility in that order.
 */
package ru.syredex.android.prepay.revolution.payobjects

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter

class LoadTaxesObjectsContinuation(
    private val presenter: PayObjectsPresenter,
    private val payMethodsArgs: PayMethodsPresenter.Result2
) {

  suspend fun run() {
    // idsResult is lateinit: reading it before assignment throws
    val ids = presenter.idsResult.inputList

    val items = presenter.paymentInfoProvider.buildItems(
        ids = ids,
        taxId = presenter.args().taxId,
        paymentInfo = payMethodsArgs.paymentInfo
    )

    presenter.items = items.items
    presenter.paymentMethodsStore = null
    presenter.amountSummary = items.header
    presenter.itemState = items.listType

    presenter.createListForAdapter(presenter.itemState)

    presenter.emitSummary(payMethodsArgs.paymentInfo, presenter.items)
    presenter.viewState.setSelectButtonVisible(items.isShowSelectButton)
  }
}
