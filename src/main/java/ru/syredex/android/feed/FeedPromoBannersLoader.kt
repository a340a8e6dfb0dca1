/*
 * Loads one promo per id in parallel and turns the successful results into a list of PromoData
 * sorted by featureId. Each id is fetched in its own coroutine in the caller's scope. A failed
 * load goes to the router as an error with a retry button and adds nothing to the result. Once all
 * loads finish, the promos are mapped on the promo interactor's dispatcher, where banner widgets
 * become view objects. The first dialog promo and the first full-screen promo found are attached
 * to every entry.
 */
package ru.syredex.android.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import ru.syredex.android.feed.FeedPromoContext.PromoData
import unnamed.BannerBlockVo
import unnamed.BannerEventItem
import unnamed.BannerItemVO
import unnamed.EventTracker
import unnamed.ContentRepository.PromoContent
import unnamed.ContentRepository.PromoTypeWrapper
import unnamed.Result2
import unnamed.ValueSupplier2

class FeedPromoBannersLoader(
    private val ids: List<Int>,
    private val useCase: FeedPromoContext
) {

    suspend fun load(scope: CoroutineScope): List<PromoData> {
        val promos = mutableListOf<PromoTypeWrapper>()
        // Promos are appended in completion order rather than id order. The stable sort by
        // featureId at the end fixes the order, and entries with equal featureId keep their
        // completion order.
        val deferred = ids.map { id ->
            scope.async {
                when (val result = useCase.screenSource.loadResult(id)) {
                    is Result2.Success -> promos.add(result.value)
                    is Result2.Failure -> useCase.router.showError(result.value, showRetryButton = true)
                }
            }
        }
        // Mapping must wait for every load. If any load throws, awaitAll rethrows and nothing is
        // returned.
        deferred.awaitAll()

        return withContext(useCase.promoInteractor.dispatcher()) {
            val analytics = useCase.analytics

            // find yields null when no promo of that kind loaded, so both of these values may be
            // null in every entry.
            val dialogPromo = promos.map { it.promoType }.find { it is PromoContent.Dialog2 } as PromoContent.Dialog2?
            val fullScreenPromoType = promos.map { it.promoType }.find { it is PromoContent.FullScreen } as PromoContent.FullScreen?

            promos.map { promo ->
                val promoType = promo.promoType
                val featureId = promo.featureId

                val promoBanner = promoType as? PromoContent.Banner
                val widgets = promoBanner?.widgets
                // A promo that is not a banner, or a banner with no widgets, gets an empty list
                // and a null name. Widgets that are not ValueSupplier2 are dropped.
                val viewObjects: List<Any> = if (promoBanner != null && widgets != null) {
                    widgets.filterIsInstance<ValueSupplier2<*>>().map { supplier ->
                        val viewObject = supplier.supply()
                        // Banner items are marked as shown and their events are reported
                        if (viewObject is BannerBlockVo) {
                            for (item in viewObject.items) {
                                when (item) {
                                    is BannerItemVO -> {
                                        item.isShown = true
                                        // Tracking runs on each call of load, so loading again
                                        // reports these events again.
                                        item.event?.let { EventTracker.trackEventByName(analytics, it) }
                                    }
                                    is BannerEventItem -> {
                                        item.isShown = true
                                        item.event?.let { EventTracker.trackEventByName(analytics, it) }
                                    }
                                    else -> Unit
                                }
                            }
                        }
                        viewObject
                    }
                } else {
                    listOf()
                }
                PromoData(
                    viewObjects,
                    featureId,
                    promoBanner?.name,
                    dialogPromo,
                    fullScreenPromoType
                )
            }.sortedWith { p1, p2 -> p1.featureId.compareTo(p2.featureId) }
        }
    }
}
