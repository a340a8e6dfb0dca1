/*
 * Holds four collaborators supplied at construction and nests PromoData, the record for one loaded
 * promo.
 */
package ru.syredex.android.feed

import unnamed.ContentRepository
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker

class FeedPromoContext(
    val promoInteractor: DispatcherProvider,
    val screenSource: ContentRepository,
    val analytics: EventTracker,
    val router: ErrorReporter
) {

    /**
     * Describes one feature's promo. The name, dialog and fullScreen fields may each be null, and
     * later code skips promos whose name is null.
     */
    data class PromoData(
        val viewObjects: List<Any>,
        val featureId: Int,
        val name: String?,
        val dialog: ContentRepository.PromoContent.Dialog2?,
        val fullScreen: ContentRepository.PromoContent.FullScreen?
    )

}
