/*
 * Forwards each context-offer emission to the presenter, suspending while the flow is collected.
 */
package unnamed

import ru.syredex.android.taxes.list.TaxesListPresenter

context(presenter: TaxesListPresenter)
suspend fun subscribeToContextOffer() {
    presenter.analytics.contextOfferFlow.collect { offers ->
        presenter.onContextOffersChanged(offers)
    }
}
