package ru.syredex.android.feed

import unnamed.Analytics
import unnamed.BadgeService
import unnamed.PromoBannerInteractor
import unnamed.ContentRepository

class FeedPromoContext(
    val promoInteractor: PromoBannerInteractor,
    val screenSource: ContentRepository,
    val analytics: Analytics,
    val router: BadgeService
) {

    /**
     * name may be null. Such promos are left out of shown-banner tracking.
     */
    data class PromoData(
        val viewObjects: List<Any>,
        val featureId: Int,
        val name: String?,
        val dialog: ContentRepository.PromoContent.Dialog2?,
        val fullScreen: ContentRepository.PromoContent.FullScreen?
    )

}
