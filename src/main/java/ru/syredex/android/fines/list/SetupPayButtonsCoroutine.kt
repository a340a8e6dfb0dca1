/*
 * Decides how the fines list shows its pay buttons when invoked. If
 * presenter.checkPayButtonVisible(isPayAllowed) is true, a non-null config selects the simple pay
 * button and a null one the regular buttons built from payButtonsItem.paymentTypes. Otherwise the
 * presenter hides the button and still receives config.
 */
package ru.syredex.android.fines.list

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig

class SetupPayButtonsCoroutine(
    private val presenter: FinesListPresenter,
    private val payButtonsItem: FinesListPresenter.SecondState,
    private val config: SimplePayButtonConfig?
) {

    suspend operator fun invoke() {
        val isPayButtonsVisible = presenter.checkPayButtonVisible(presenter.isPayAllowed)
        when {
            isPayButtonsVisible -> {
                if (config != null) {
                    presenter.viewState.initSimplePayButton(config)
                } else {
                    presenter.viewState.initPayButtons(payButtonsItem.paymentTypes)
                }
            }
            else -> {
                presenter.showPayButton(visible = false, config = config)
            }
        }
    }
}
