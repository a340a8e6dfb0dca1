package ru.syredex.android.taxes.add.v1

import android.os.Parcelable

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.presenterScope

import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract.AddTaxDocsScreenConfig

import unnamed.ArgsHolder
import unnamed.ArgsDelegate
import unnamed.AddTaxDocsArgs
import unnamed.AddTaxDocsV1View
import unnamed.AllowedKeysProvider
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.DispatcherProvider
import unnamed.DocsListCoroutine
import unnamed.DocumentType
import unnamed.EventTracker
import unnamed.IntTransform
import unnamed.MarketArgs
import unnamed.PaymentFileArgs
import unnamed.PendingActionCoroutine
import unnamed.Preferences as PreferencesStore
import unnamed.ReviewAvailabilityChecker
import unnamed.ScreenConfigLoader
import unnamed.ScreenId
import unnamed.TabConfigProvider
import unnamed.ProviderFunction
import unnamed.TaxDocsPresenterFactory
import unnamed.OnClickSkipButtonContinuation
import unnamed.InfoButtonClickCoroutine
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle

class AddTaxDocsV1Presenter(
    dispatcherProvider: DispatcherProvider,
    storefront: PreferencesStore?,
    private val tabConfigProvider: TabConfigProvider,
    private val intTransform: IntTransform,
    private val router: Analytics,
    private val reviewChecker: ReviewAvailabilityChecker,
    private val repo: EventTracker,
    private val merchantRepository: NotificationModel?,
    private val uinRepository: PushNotifier,
    secondaryAnalytics: Analytics2,
) : BaseCoroutinePresenter<AddTaxDocsV1View>(dispatcherProvider), ArgsHolder {

    companion object {
        /**
         * Computed once on first access and shared by every presenter instance.
         */
        val allowedKeys: Lazy<List<String>> = lazy(AllowedKeysProvider())

        private suspend fun loadDocsList(
            presenter: AddTaxDocsV1Presenter,
            config: AddTaxDocsScreenConfig?,
        ): List<Any?> {
            // A null config yields an empty list without switching context.
            return config?.let { sourceData ->
                val mapped = ArrayList<Any?>()
                // DocsListCoroutine fills mapped on uiContext; it is copied into a read-only list
                // once that returns.
                withContext(presenter.uiContext, DocsListCoroutine(sourceData, presenter, mapped, null))
                mapped.toList()
            } ?: emptyList()
        }

    }

    private val argsDelegate = ArgsDelegate<AddTaxDocsArgs>()

    var config: AddTaxDocsScreenConfig? = null

    private val screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS

    /**
     * replay = 1 lets late collectors get the last config; emit suspends only after the 4 extra
     * slots fill up for a slow collector.
     */
    private val configFlow = MutableSharedFlow<AddTaxDocsScreenConfig?>(
        replay = 1,
        extraBufferCapacity = 4,
    )

    private val configLoader: Lazy<ScreenConfigLoader> = lazy(TaxDocsPresenterFactory(storefront, this))

    private val taxDocsParams: Lazy<Any?> = lazy(ProviderFunction(0, this))

    /**
     * Resolved once; throws ClassCastException if the provider result is not MarketArgs.
     */
    val args: MarketArgs get() = taxDocsParams.value as MarketArgs

    fun onKeyClicked(key: String?) {
        // An allowed key with no branch below does nothing; an unknown non-null key goes to the
        // info-button coroutine; null is ignored.
        if (key in allowedKeys.value) {
            when (key) {
                "inn" -> router.navigator().openInn(args)
                "snils" -> router.navigator().openSnils(args)
                "passport" -> router.navigator().openPassport(args)
                "uin" -> openUinScreen()
                "skipButton" -> presenterScope.launch(block = OnClickSkipButtonContinuation(this, null))
            }
        } else if (key != null) {
            presenterScope.launch(block = InfoButtonClickCoroutine(this, key, null))
        }
    }

    fun openUinScreen() {
        router.navigator().openUin(
            PaymentFileArgs(
                null,
                args.additionalData,
                args.extraAnalyticsParams,
                args.sourceFrom,
                args.licenseInfo,
                1
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            val routerRef = router
            val argsRef = argsDelegate.getMvpArgs()

            handleNotificationBundle(argsRef, merchantRepository, uinRepository)

            applySourceFromIntent(argsRef, repo)
            // Config must be loaded before it is emitted and before loadDocsList reads it; null
            // gives an empty docs list.
            config = configLoader.value.load()
            configFlow.emit(config)

            viewState.setBackArrowVisible(argsDelegate.getMvpArgs().isShowBackArrow)
            val view = viewState
            val params = loadDocsList(this@AddTaxDocsV1Presenter, config = config)
            view.showDocs(params)

            // The pending action and the auto-open of addType run only when pending is true; a
            // null addType opens nothing.
            if (pending == true) {
                presenterScope.launch(block = PendingActionCoroutine(this@AddTaxDocsV1Presenter, null))

                argsDelegate.getMvpArgs().addType?.let { type ->
                    when (type) {
                        DocumentType.UIN -> openUinScreen()
                        DocumentType.INN -> routerRef.navigator().openInn(args)
                        DocumentType.SNILS -> routerRef.navigator().openSnils(args)
                        DocumentType.PASSPORT -> routerRef.navigator().openPassport(args)
                    }
                }
            }
        }
    }

    override fun setMvpArgs(parcelable: Parcelable) {
        // Any parcelable that is not AddTaxDocsArgs throws ClassCastException here.
        argsDelegate.value = parcelable as AddTaxDocsArgs
    }

    override fun getMvpArgs(): Parcelable = argsDelegate.getMvpArgs()
}
