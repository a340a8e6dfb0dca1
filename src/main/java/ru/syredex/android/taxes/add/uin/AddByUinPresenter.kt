/*
 * Presenter for the pay-by-UIN screen reached from the tax documents flow. It passes every
 * dependency unchanged to PayByUinPresenter and changes only two steps: it skips the info message
 * when the source is TAX_DOCS, and it sends an analytics event once the view first attaches.
 */
package ru.syredex.android.taxes.add.uin

import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.uin.PayByUinPresenter
import ru.syredex.android.uin.UinRepository2

import unnamed.Analytics
import unnamed.PayByUinView
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.MarketArgs
import unnamed.ResourceProvider
import unnamed.ReviewAvailabilityChecker
import unnamed.DispatcherProvider
import unnamed.AppContextHolder as HistoryCleaner
import unnamed.EventKeyStore as MerchantRepository

class AddByUinPresenter(
    uinRepo: UinRepository2,
    reviewChecker: ReviewAvailabilityChecker,
    private val analytics: EventTracker,
    merchantRepo: MerchantRepository,
    featureToggles: FeatureToggles,
    router: Analytics.RouterTransaction,
    reviewRepo: Analytics,
    cleanerFactory: HistoryCleaner,
    resourceManager: ResourceProvider,
    notifierFacade: PushNotifier,
    configRepo: NotificationModel,
    dispatcherProvider: DispatcherProvider
) : PayByUinPresenter<PayByUinView>(
    uinRepo = uinRepo,
    reviewAvailabilityChecker = reviewChecker,
    analyticsTracker = analytics,
    merchantRepository = merchantRepo,
    featureToggles = featureToggles,
    router = router,
    reviewRepository = reviewRepo,
    historyCleaner = cleanerFactory,
    resourceManager = resourceManager,
    notifierFacade = notifierFacade,
    configRepository = configRepo,
    dispatcherProvider = dispatcherProvider
) {

    override fun showInfoMessage() {
        // Only a TAX_DOCS source suppresses the base message; any other source, including null,
        // still shows it.
        if (args.sourceFrom != MarketArgs.SourceType.TAX_DOCS) {
            super.showInfoMessage()
        }
    }

    override fun onFirstViewAttach() {
        // The base attach logic runs first, so the event is sent afterwards with params as they
        // stand at that moment.
        super.onFirstViewAttach()
        val params = this.params
        // String resource id
        analytics.trackEvent(params, 2131952325)
    }
}
