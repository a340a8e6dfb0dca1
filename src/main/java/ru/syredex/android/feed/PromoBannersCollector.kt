/*
 * Collects the enabled promo feature ids, loads their promo data in a child coroutine scope,
 * tracks the names of the shown banners and publishes the list to promoDataFlow.
 */
package ru.syredex.android.feed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import moxy.presenterScope

class PromoBannersCollector(
    private val presenter: FeedPresenter
) {

    suspend fun collect() {
        // Feature ids whose promo banners are enabled
        val features = arrayListOf<Int>()
        if (presenter.featureManager.isFeatureEnabled(10100)) {
            features.add(10100)
        }
        if (presenter.featureManager.isFeatureEnabled(10101)) {
            features.add(10101)
        }
        if (presenter.featureManager.isFeatureEnabled(10102)) {
            features.add(10102)
        }
        if (presenter.featureManager.isFeatureEnabled(10500)) {
            features.add(10500)
        }
        // If no feature is enabled, nothing is loaded and promoDataFlow keeps its previous value.
        if (features.isEmpty()) return
        val promoContext = presenter.promoContext
        // coroutineScope waits for load and for any coroutines it starts in this scope, so the
        // list is complete here.
        val promoDataList = coroutineScope {
            FeedPromoBannersLoader(features, promoContext).load(this)
        }
        val names = promoDataList.mapNotNull { it.name }
        // Tracking is launched in presenterScope, so it does not delay publishing. If every promo
        // is unnamed, nothing is tracked.
        if (names.isNotEmpty()) presenter.presenterScope.launch { presenter.trackPromoBannersShown(names) }
        presenter.promoDataFlow.value = promoDataList
    }

}
