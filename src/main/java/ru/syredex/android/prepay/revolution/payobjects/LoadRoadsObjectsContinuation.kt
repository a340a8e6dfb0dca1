/*
 * Loads road items for the ids already stored in the presenter and writes them into the
 * presenter's shared fields, clearing the payment-methods store. It then rebuilds the adapter list
 * from the new item state and updates the summary and select-button visibility from the same data.
 */
package ru.syredex.android.prepay.revolution.payobjects

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter

class LoadRoadsObjectsContinuation(
    private val presenter: PayObjectsPresenter,
    private val payMethodsArgs: PayMethodsPresenter.Result2
) {

  suspend fun run() {
    // idsResult is lateinit: reading it before assignment throws
    val ids = presenter.idsResult.inputList

    val items = presenter.roadsMapper.loadRoads(
        ids = ids,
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
