/*
 * Drives the screen shown before a payment succeeds, extending the shared payment presenter and
 * also acting as a promo presenter for banners. When the view first attaches, it lets the parent
 * run its setup, picks a title from the payment type in paymentState, then asks
 * promoBannersProducer to load banners. The producer is lateinit, so it must be assigned before
 * that attach. Banner ids come from bannerIds, and each id passed to contains is shown on the view
 * straight away.
 */
package ru.syredex.android.payment.presuccess

import android.content.res.Resources
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment.PaymentPresenter
import unnamed.AppConfigRepository
import unnamed.AppDependencies
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.HistoryStore
import unnamed.Analytics
import unnamed.PaymentItem
import unnamed.PaymentPreSuccessView
import unnamed.PaymentType
import unnamed.Preferences as PreferencesStore
import unnamed.PromoPresenter
import unnamed.ResultSuspender
import unnamed.TitleItem
import unnamed.WidgetSyncModel

class PaymentPreSuccessPresenter(
    appDependencies: AppDependencies,
    dispatchers: DispatcherProvider,
    resultSuspender: ResultSuspender,
    widgetSync: WidgetSyncModel,
    history: HistoryStore,
    appConfig: AppConfigRepository,
    prefs: PreferencesStore,
    routerBuilder: Analytics.RouterBuilder,
    val resources: Resources,
    val trackerWrapper: EventTracker,
    navigator: Analytics
) : PaymentPresenter<PaymentPreSuccessView>(dispatchers, prefs, resources, appDependencies, resultSuspender,
        trackerWrapper, widgetSync, navigator, history, appConfig), PromoPresenter {

    /**
     * A fixed list holding one banner id, returned by getIds; setIds leaves it unchanged.
     */
    val bannerIds = listOf(10502)

    /**
     * Must be set before onFirstViewAttach runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promoBannersProducer: PromoDataPresenter

    override fun getTotalCount(): Int = 2131952234

    override fun getPayerName(): String = resources.getString(2131953157)

    /**
     * withHeader is ignored: the list always holds exactly one TitleItem built from a string
     * resource.
     */
    override fun createItems(withHeader: Boolean): List<Any?> {
        val items = mutableListOf<Any?>()
        items.add(TitleItem(resources.getString(2131953143)))
        return items
    }

    override fun onItemsSelected(items: List<PaymentItem>) {
        val paymentData = paymentState.paymentData
        val payerName = paymentState.payerName
        // summarize comes from the parent presenter; its total is reported together with the
        // payment data and payer name from paymentState.
        val total = summarize(items)
        trackerWrapper.trackPaymentEvent(2131952234, paymentData, payerName, total)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The when is used as a value and has no else branch, so adding a PaymentType value stops
        // this compiling until a title is chosen for it.
        val title = when (paymentState.paymentData.type) {
            PaymentType.FINE -> 2131953155
            PaymentType.TAX -> 2131953159
            PaymentType.ROAD -> 2131953156
        }
        viewState.setTitle(title)
        // Banners start loading only after the parent's first-attach work and the title are done.
        promoBannersProducer.loadBanners()
    }

    override fun getIds(): List<Int> = bannerIds

    override fun setIds(list: ArrayList<Any?>) {
        // Not used on this screen
    }

    /**
     * Every id given is shown on the view and reported as present by returning true.
     */
    override fun contains(id: String): Boolean {
        viewState.showBanner(id)
        return true
    }

    /**
     * Link, deeplink and screen requests all return false, so none is handled here.
     */
    override fun openLink(url: String): Boolean = false

    override fun openDeeplink(url: String): Boolean = false

    override fun openScreen(url: String): Boolean = false

}
