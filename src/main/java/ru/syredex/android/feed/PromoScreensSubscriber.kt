/*
 * Watches the presenter's promoDataFlow and, for each published list, opens the first promo that
 * has a dialog or a full screen. PromoScreenFlow sends each list through PromoScreenFilter, which
 * drops the other promos. PromoScreenEmitter then shows the first entry left. subscribe returns
 * only when the source flow completes.
 */
package ru.syredex.android.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromoScreensSubscriber(
    private val presenter: FeedPresenter
) {

    suspend fun subscribe() {
        PromoScreenFlow(presenter.promoDataFlow)
            .collect(PromoScreenEmitter(presenter))
    }

    private class PromoScreenFlow(
        private val flow: Flow<List<FeedPromoContext.PromoData>>
    ) : Flow<List<FeedPromoContext.PromoData>> {

        override suspend fun collect(collector: FlowCollector<List<FeedPromoContext.PromoData>>) {
            flow.collect(PromoScreenFilter(collector))
        }

        // Passes on only promos that open a dialog or a full screen
        private class PromoScreenFilter(
            private val collector: FlowCollector<List<FeedPromoContext.PromoData>>
        ) : FlowCollector<List<FeedPromoContext.PromoData>> {

            override suspend fun emit(value: List<FeedPromoContext.PromoData>) {
                collector.emit(value.filter { it.dialog != null || it.fullScreen != null })
            }

        }
    }

    private class PromoScreenEmitter(private val presenter: FeedPresenter) : FlowCollector<List<FeedPromoContext.PromoData>> {

        override suspend fun emit(value: List<FeedPromoContext.PromoData>) {
            // An empty filtered list shows nothing. For example, this happens when no promo has a
            // dialog or a full screen.
            val promoData = value.firstOrNull() ?: return
            // This destructuring is positional: the fourth component is dialog and the fifth is
            // fullScreen, following PromoData's parameter order.
            val (_, _, _, dialog, fullScreen) = promoData
            // When a promo carries both, the full screen is shown instead of the dialog.
            if (fullScreen != null) {
                presenter.viewState.showPromoFullScreen(fullScreen.url)
            } else if (dialog != null) {
                presenter.viewState.showPromoDialog(dialog.url)
            }
        }
    }

}
