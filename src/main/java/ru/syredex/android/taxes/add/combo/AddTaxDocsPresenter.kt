/*
 * Drives the add-tax-documents screen. On first view attach it fills four document-type pages,
 * shows or hides the back arrow and picks a starting tab. It then processes notification and
 * source data from the arguments, and starts screen tracking, tab animation and banner loading.
 * Navigation arguments live in a private ArgsHolder2 and are read through args, so they must be
 * set before the view attaches. As a banner consumer it requests one promo id, and its tag-store
 * methods answer false for every tag.
 */
package ru.syredex.android.taxes.add.combo

import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.promo.PromoDataPresenter
import unnamed.AddTaxDocsArgs
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.DocumentType
import unnamed.EventTracker
import unnamed.AddTaxDocsView
import unnamed.PageItem
import unnamed.Preferences
import unnamed.PromoItem
import unnamed.TabsAnimationJob
import unnamed.trackScreenJob
import unnamed.ReviewAvailabilityChecker
import unnamed.applySourceFromBundle
import unnamed.handleNotificationIntent
import moxy.presenterScope

class AddTaxDocsPresenter(
    private val app: App,
    val eventTracker: EventTracker,
    private val reviewAvailabilityChecker: ReviewAvailabilityChecker,
    private val deviceTagStore: NotificationModel,
    private val pushNotifier: PushNotifier,
    val preferencesStore: Preferences,
    merger: Analytics2,
    private val router: Analytics,
    val dispatchers: DispatcherProvider,
) : BaseCoroutinePresenter<AddTaxDocsView>(dispatchers), ArgsHolder<AddTaxDocsArgs>, DeviceTagStore {
    // region deps

    lateinit var promoBannersProducer: PromoDataPresenter

    // endregion

    private val stateHolder = ArgsHolder2<AddTaxDocsArgs>()

    override var args: AddTaxDocsArgs
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    private val documentTypes = mutableListOf<PageItem>()

    /**
     * The checks run in order, so isRegistration wins: with both flags true the router opens
     * registration, and with neither set the view handles back on the main fragment.
     */
    fun proceed() = when {
        args.isRegistration -> router.openRegistration()
        args.isShowBackArrow -> router.goBack()
        else -> viewState.backPressureOnMainFragment()
    }

    override fun getIds(): List<Int> = listOf(10116)

    /**
     * Keeps only PromoItem entries and takes the first whose id equals the 10116 requested in
     * getIds. If none matches, the view is left untouched.
     */
    override fun setIds(ids: ArrayList<*>) {
        ids.filterIsInstance<PromoItem>().firstOrNull { it.id == 10116 }?.let { viewState.setBanners(it.items) }
    }

    override fun isRegistered(tag: String): Boolean = false

    override fun remove(tag: String): Boolean = false

    override fun contains(tag: String): Boolean = false

    override fun isEnabled(tag: String): Boolean = false

    override fun onFirstViewAttach() {
        // region setup pages
        documentTypes += arrayListOf(
            PageItem(DocumentType.INN),
            PageItem(DocumentType.PASSPORT),
            PageItem(DocumentType.SNILS),
            PageItem(DocumentType.UIN),
        )
        viewState.setPages(documentTypes)
        viewState.showBackArrow(args.isShowBackArrow)
        // endregion setup pages

        if (pendingFlag == true) {
            // On the first attach the list begins with INN, so a null addType selects the INN tab.
            viewState.selectTab(args.addType ?: documentTypes[0].type)
        }

        // region common setup

        val additionalData = args.additionalData
        handleNotificationIntent(additionalData, deviceTagStore, pushNotifier, dateConverter = null)
        applySourceFromBundle(additionalData, eventTracker)

        presenterScope.launch { trackScreenJob() }
        viewState.scrollToTop()
        presenterScope.launch { TabsAnimationJob() }
        // promoBannersProducer is lateinit, so it must be assigned before this runs or Kotlin
        // throws UninitializedPropertyAccessException.
        promoBannersProducer.loadBanners()

        // endregion common setup
    }

    suspend fun buildPromoCheckResult(): Map<String, Boolean> {
        // The value is inverted: when reviews are allowed, the map holds false under the
        // resource-string key.
        val isReviewHidden = !reviewAvailabilityChecker.isReviewAllowed()
        return mapOf(app.getString(2131952401) to isReviewHidden)
    }
}
