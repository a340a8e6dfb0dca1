/*
 * Drives a screen that lists the kinds of tax document to add and routes the user to the matching
 * add screen. On first attach, one coroutine handles any notification bundle, applies the intent
 * source, loads the screen config and publishes it on configFlow. The same coroutine then shows
 * the back arrow and the config's widgets, and may open a screen chosen by addType. Clicks arrive
 * through onKeyClicked. setMvpArgs must run before the first attach, and config should be loaded
 * before args is first read, because args is built only once from both.
 */
package ru.syredex.android.taxes.add.v1

import android.os.Parcelable
import ru.syredex.android.R

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.presenterScope

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract.AddTaxDocsScreenConfig

import unnamed.AddTaxDocsArgs
import unnamed.AddTaxDocsV1View
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.DispatcherProvider
import unnamed.DocumentType
import unnamed.EventTracker
import unnamed.GrowthBookScreenConfigExtractor as ScreenConfigLoader
import unnamed.IntTransform
import unnamed.MarketArgs
import unnamed.PaymentFileArgs
import unnamed.IScreenDependencies
import unnamed.ReviewAvailabilityChecker
import unnamed.ScreenId
import unnamed.InfoButtonClickCoroutine
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle

class AddTaxDocsV1Presenter(
    dispatcherProvider: DispatcherProvider,
    screenDependencies: IScreenDependencies,
    private val intTransform: IntTransform,
    private val router: Analytics,
    private val reviewChecker: ReviewAvailabilityChecker,
    val analytics: EventTracker,
    private val notificationModel: NotificationModel?,
    private val pushNotifier: PushNotifier,
    secondaryAnalytics: Analytics2,
) : BaseCoroutinePresenter<AddTaxDocsV1View>(dispatcherProvider) {

    companion object {
        /**
         * These are the keys that onKeyClicked routes itself; a null key never matches.
         */
        val allowedKeys: Lazy<List<String>> = lazy { listOf("inn", "snils", "passport", "uin", "skipButton") }

        private suspend fun loadDocsList(
            presenter: AddTaxDocsV1Presenter,
            config: AddTaxDocsScreenConfig?,
        ): List<Any?> {
            // A null config and a config with null widgets both give an empty list.
            return config?.let { sourceData ->
                val mapped = ArrayList<Any?>()
                // The config's widgets are collected on uiContext; they are copied into a read-only
                // list once that returns.
                withContext(presenter.uiContext) { mapped.addAll(sourceData.widgets.orEmpty()) }
                mapped.toList()
            } ?: emptyList()
        }

    }

    /** The screen's own args; set through setMvpArgs before the first view attach. */
    private lateinit var screenArgs: AddTaxDocsArgs

    var config: AddTaxDocsScreenConfig? = null

    private val screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS

    /**
     * With replay 1, a late collector receives the last config, including null when nothing was
     * loaded.
     */
    val configFlow = MutableSharedFlow<AddTaxDocsScreenConfig?>(
        replay = 1,
        extraBufferCapacity = 4,
    )

    private val configLoader: Lazy<ScreenConfigLoader<AddTaxDocsScreenConfig>> = lazy {
        ScreenConfigLoader(
            screenId,
            screenDependencies.dispatchers,
            screenDependencies.database.getTaxesUnitedDao(),
            screenDependencies.moshi,
            AddTaxDocsScreenConfig::class.java,
            screenDependencies.errorReporter,
            null
        )
    }

    // The add screens opened from here get the screen's extras and the config's analytics and licence.
    private val taxDocsParams: Lazy<Any?> = lazy {
        // Built on the first read of args and then kept. If that read comes before config is set,
        // the analytics params stay empty and the licence stays null for the presenter's lifetime.
        MarketArgs(
            screenArgs.additionalData,
            config?.analyticsParams.orEmpty(),
            MarketArgs.SourceType.TAX_DOCS,
            config?.addSingleDocLicense
        )
    }

    /**
     * The cast holds because taxDocsParams only ever yields a MarketArgs.
     */
    val args: MarketArgs get() = taxDocsParams.value as MarketArgs

    fun onKeyClicked(key: String?) {
        // Known keys navigate, any other non-null key goes to InfoButtonClickCoroutine, and a null
        // key does nothing.
        if (key in allowedKeys.value) {
            when (key) {
                "inn" -> router.navigator().openInn(args)
                "snils" -> router.navigator().openSnils(args)
                "passport" -> router.navigator().openPassport(args)
                "uin" -> openUinScreen()
                "skipButton" -> presenterScope.launch {
                    // Skip tracks the click, then asks for a review, then moves to the next
                    // screen, in that order within one coroutine.
                    analytics.trackTaxesEvent(R.string.analytics_taxes_add_taxdocs_v1_click_next)
                    reviewChecker.requestReview()
                    router.showNextScreen()
                }
            }
        } else if (key != null) {
            presenterScope.launch { InfoButtonClickCoroutine(this@AddTaxDocsV1Presenter, key).invoke() }
        }
    }

    fun openUinScreen() {
        // Copies the four fields of args into a PaymentFileArgs for the UIN screen.
        router.navigator().openUin(
            PaymentFileArgs(
                additionalData = args.additionalData,
                extraAnalyticsParams = args.extraAnalyticsParams,
                sourceFrom = args.sourceFrom,
                licenseInfo = args.licenseInfo,
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            val argsRef = screenArgs

            notificationModel?.let { handleNotificationBundle(argsRef, it, pushNotifier) }

            applySourceFromIntent(argsRef, analytics)
            // config is assigned before it is emitted, so collectors and the later steps all see
            // the same value.
            config = configLoader.value.getScreenConfig()
            configFlow.emit(config)

            viewState.showBackArrow(screenArgs.isShowBackArrow)
            val view = viewState
            // The widgets are shown only after the config has been loaded and published.
            val params = loadDocsList(this@AddTaxDocsV1Presenter, config = config)
            view.showItems(params)

            if (pendingFlag == true) {
                // A null addType opens nothing; otherwise the chosen screen opens after the list
                // is shown.
                argsRef.addType?.let { type ->
                    when (type) {
                        DocumentType.UIN -> openUinScreen()
                        DocumentType.INN -> router.navigator().openInn(args)
                        DocumentType.SNILS -> router.navigator().openSnils(args)
                        DocumentType.PASSPORT -> router.navigator().openPassport(args)
                    }
                }
            }
        }
    }

    fun setMvpArgs(parcelable: Parcelable) {
        // Any other Parcelable type throws a ClassCastException here.
        screenArgs = parcelable as AddTaxDocsArgs
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setMvpArgs.
     */
    fun getMvpArgs(): Parcelable = screenArgs
}
