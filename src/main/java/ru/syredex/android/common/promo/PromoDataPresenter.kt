/*
 * Loads promo content for every id held by promoDataReceiver and acts on the results. loadBanners
 * starts one async lookup per id in presenterScope. Each enabled id's result goes into one of
 * three lists: banners, dialog URLs or full-screen URLs. Banner items are marked shown and their
 * events tracked. Once every lookup ends, the banners are written back to promoDataReceiver and
 * only the first dialog URL and first full-screen URL are opened through router.
 * handleWidgetAction sends a grid widget's URL from a Bundle to openUrl or openDeepLink.
 * promoDataReceiver must be assigned before either method runs.
 */
package ru.syredex.android.common.promo

import android.os.Bundle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import moxy.MvpView
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.PromoInteractor
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.BannerBlockVo
import unnamed.BannerItemVO
import unnamed.ContentRepository
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.GridWidgetItem
import unnamed.HasEvent
import unnamed.PromoItem
import unnamed.Result
import unnamed.ValueSupplier2

class PromoDataPresenter(
    dispatcherProvider: DispatcherProvider,
    private val featureChecker: FeatureToggles,
    private val bannerRepository: ContentRepository,
    private val analyticsSender: PromoInteractor,
    private val router: Analytics.RouterTransaction,
    private val imageCache: EventTracker,
    private val errorHandler: ErrorReporter
) : BaseCoroutinePresenter<MvpView>(dispatcherProvider) {

    /**
     * Set from outside before loadBanners or handleWidgetAction; reading it earlier throws
     * UninitializedPropertyAccessException, as for any unset lateinit property.
     */
    lateinit var promoDataReceiver: DeviceTagStore

    fun loadBanners() {
        // With no ids there is nothing to look up, so no coroutine is launched and the receiver
        // keeps its state.
        if (promoDataReceiver.ids.isEmpty()) {
            AppUtils.numberFormat
            return
        }

        // Accumulators filled by the lookups as each one completes and read only after awaitAll
        // below.
        val bannersContent = mutableListOf<PromoItem>()
        val dialogsContent = mutableListOf<String>()
        val fullScreenContent = mutableListOf<String>()

        presenterScope.launch {
            // One async child per id, so the lookups for all ids run within presenterScope and are
            // cancelled with it.
            val lookupJobs = promoDataReceiver.ids.map { id ->
                async {
                    // A disabled id adds nothing to any list; the block just returns Unit.
                    if (!featureChecker.isEnabled(id)) return@async

                    val result = bannerRepository.loadResult(id)
                    when (result) {
                        is Result.Failure -> {
                            // A failed load is reported and skipped; the other ids' lookups are
                            // unaffected.
                            errorHandler.reportError(result.error, true)
                        }
                        is Result.Success -> {
                            when (val bannerWrapper = result.value.promoType) {
                                is ContentRepository.PromoContent.Banner -> {
                                    // Only widgets that are ValueSupplier2 instances count; each
                                    // is asked once for its block, which may be null.
                                    val blocks =
                                        bannerWrapper.widgets.filterIsInstance<ValueSupplier2<BannerBlockVo?>>()
                                            .map { it.supply() }

                                    blocks.forEach {

                                        when (it) {
                                            null -> {
                                            }
                                            is BannerBlockVo -> it.items.forEach { item ->
                                                when (item) {
                                                    is BannerItemVO -> {
                                                        // BannerItemVO is matched before HasEvent, so it
                                                        // alone gets isShown set; a null event means nothing
                                                        // is tracked for the item.
                                                        item.isShown = true

                                                        val event = item.event
                                                        if (event != null) {
                                                            imageCache.trackEventByName(event)
                                                        }
                                                    }
                                                    is HasEvent -> {
                                                        val event = item.event
                                                        if (event != null) {
                                                            imageCache.trackEventByName(event)
                                                        }
                                                    }
                                                }

                                            }
                                            else -> {
                                            }

                                        }

                                    }

                                    // Null blocks are dropped from the list handed to PromoItem.
                                    val banner = PromoItem(blocks.filterNotNull(), id)
                                    bannersContent.add(banner)

                                    // A missing name and an empty name are treated alike: no
                                    // loaded-screen event is sent.
                                    val promoRegisterName = bannerWrapper.name ?: ""
                                    if (promoRegisterName.isNotEmpty()) {
                                        val names = listOf(promoRegisterName)
                                        // Runs in GlobalScope on the interactor's background
                                        // dispatcher, so the send is not tied to presenterScope
                                        // and the lookup does not wait for it.
                                        GlobalScope.launch(analyticsSender.dispatchers.background()) {
                                            analyticsSender.sendLoadedScreenEvent(names)
                                        }
                                    }
                                }
                                is ContentRepository.PromoContent.Dialog2 -> {
                                    val dialog = bannerWrapper.url
                                    dialogsContent.add(dialog)
                                }
                                is ContentRepository.PromoContent.FullScreen -> {
                                    fullScreenContent.add(bannerWrapper.url)
                                }
                                ContentRepository.PromoContent.None -> {

                                }
                            }
                        }
                    }
                }
            }

            // Waits for every lookup; if one throws, awaitAll throws and the receiver below is not
            // updated.
            lookupJobs.awaitAll()

            // The receiver gets a fresh ArrayList copy rather than the local accumulator.
            promoDataReceiver.setIds(ArrayList(bannersContent))

            val firstDialogUrl = dialogsContent.firstOrNull()
            // The dialog opens only if the receiver does not already contain its URL.
            if (firstDialogUrl != null && !promoDataReceiver.contains(firstDialogUrl)) {
                router.openWebViewModal(firstDialogUrl)
            }

            val firstFeatureUrl = fullScreenContent.firstOrNull()
            // The full-screen URL opens only if the receiver's isEnabled check returns false for
            // it.
            if (firstFeatureUrl != null && !promoDataReceiver.isEnabled(firstFeatureUrl)) {
                router.openUrl(firstFeatureUrl)
            }

            // Only the first URL of each kind was acted on above. For example, two dialog ids give
            // one opened modal and one error report.
            if (fullScreenContent.size > 1 || dialogsContent.size > 1) {
                errorHandler.reportError(
                    java.lang.IllegalStateException("Not correct configuration for features: ${promoDataReceiver.ids}"),
                    true
                )
            }
        }
    }

    /**
     * Ignores any widget that is not a GridWidgetItem and any blank widget_action value; a missing
     * key yields the empty default.
     */
    fun handleWidgetAction(bundle: Bundle, widget: Any) {
        if (widget !is GridWidgetItem) {
            return
        }

        val url = bundle.getString("widget_action", "")
        if (url.isBlank()) {
            return
        }

        AppUtils.numberFormat

        // A URL starting with http opens unless the receiver reports it registered; anything else
        // is a deep link, opened only when remove returns false.
        if (url.startsWith("http")) {
            if (!promoDataReceiver.isRegistered(url)) {
                router.openUrl(url)
            }
        } else {
            val removed = promoDataReceiver.remove(url)
            if (!removed) {
                router.openDeepLink(url)
            }
        }
    }
}
