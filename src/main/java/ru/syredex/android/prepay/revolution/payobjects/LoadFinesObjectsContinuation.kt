/*
 * Builds the payable items from the presenter's arguments, its lazily loaded extra config and the
 * payment info carried in Result2. It then copies the result into the presenter's shared fields
 * and refreshes the adapter list, summary and select-button visibility from them. Only after that
 * does it start a separate coroutine on the presenter's scope to follow photos.
 */
package ru.syredex.android.prepay.revolution.payobjects

import kotlinx.coroutines.launch
import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter

class LoadFinesObjectsContinuation(
    private val presenter: PayObjectsPresenter,
    private val payMethodsArgs: PayMethodsPresenter.Result2
) {

  suspend fun run() {
    val extraConfig = presenter.lazyExtraConfig.value()

    val result = presenter.paymentItemsBuilder.buildResult(
        ids = presenter.args().ids,
        servicesIds = presenter.args().servicesIds,
        paymentInfo = payMethodsArgs.paymentInfo,
        extraConfig = extraConfig
    )

    presenter.items = result.items
    presenter.paymentMethodsStore = result.generalItem
    presenter.amountSummary = result.header
    presenter.itemState = result.listType

    presenter.createListForAdapter(presenter.itemState)

    presenter.emitSummary(
        paymentInfo = payMethodsArgs.paymentInfo,
        ordinances = presenter.items
    )
    presenter.viewState.setSelectButtonVisible(result.isShowSelectButton)

    presenter.scope.launch {
      SubscribeToPhotosJob(presenter).run()
    }
  }
}
