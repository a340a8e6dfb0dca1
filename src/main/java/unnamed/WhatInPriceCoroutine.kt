/*
 * Records the what-in-price click, then shows the presenter's selection loading indicator.
 */
package unnamed

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter

class WhatInPriceCoroutine(
    private val presenter: PayMethodsPresenter,
) {
    suspend operator fun invoke() {
        presenter.analytics.trackWhatInPriceClick()
        presenter.showSelectionLoading(show = true)
    }
}
