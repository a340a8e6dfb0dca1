package ru.syredex.android.profile.top

import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.support.SupportPresenter
import unnamed.AppConfigRepository
import unnamed.AppRateSubscription2
import unnamed.Analytics
import unnamed.AttachViewCoroutine
import unnamed.DatabaseSource
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.LazyFactory2
import unnamed.NotificationHelper
import unnamed.NotificationSettingsVisibilityCoroutine
import unnamed.PreferenceStore2
import unnamed.Preferences as PreferencesStore
import unnamed.ProfileMenuItemsLoader
import unnamed.ProfileMenuView
import unnamed.ProfileTransportCollectorJob
import unnamed.PromoDataInitializer
import unnamed.PromoItem
import unnamed.SupportDataInitializer
import moxy.presenterScope

class ProfileMenuPresenter(
    dispatcherProvider: DispatcherProvider,
    val app: App,
    val toaster: EventTracker,
    val menuRepository: PreferenceStore2,
    val bannerRepository: FeatureToggles,
    val subscriptionRepository: NotificationHelper,
    val badgeRepository: DatabaseSource,
    val settings: PreferencesStore,
    val tracker: AppConfigRepository,
    val navigator: Analytics,
) : BaseCoroutineWithRxPresenter<ProfileMenuView>(dispatcherProvider),
    DeviceTagStore {

    /**
     * Returned as is by getIds; setIds looks up only the first of these.
     */
    val promoIds = listOf(10122, 10504)

    val promoData = LazyFactory2.synchronizedLazy(PromoDataInitializer(this))

    val supportData = LazyFactory2.synchronizedLazy(SupportDataInitializer(this))

    /**
     * Read in onFirstViewAttach; leaving it unassigned makes that call throw
     * UninitializedPropertyAccessException.
     */
    lateinit var promoBannersProducer: PromoDataPresenter
    lateinit var supportPresenter: SupportPresenter

    /**
     * Runs on every attach, not just the first, so AttachViewCoroutine is relaunched each time the
     * view comes back.
     */
    override fun attachView(view: ProfileMenuView) {
        super.attachView(view)
        presenterScope.launch(block = AttachViewCoroutine(this, null))
    }

    override fun onFirstViewAttach() {
        presenterScope.launch(block = ProfileMenuItemsLoader(this, null))
        // The copyright year is never shown earlier than 2026
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // A clock reading 2025 still formats 2026, while 2027 passes through unchanged.
        viewState.setCopyrightText(app.getString(R.string.copyright_template, if (year < 2026) 2026 else year))
        presenterScope.launch(block = NotificationSettingsVisibilityCoroutine(this, null))
        presenterScope.launch(block = AppRateSubscription2(this, null))
        EventTracker.trackEventById(toaster, R.string.id_profile_open)
        presenterScope.launch(block = ProfileTransportCollectorJob(this, null))
        promoBannersProducer.loadBanners()
    }

    /**
     * Only the first entry with id 10122 matters; with none, including an empty list, the view is
     * left untouched.
     */
    override fun setIds(ids: ArrayList<PromoItem>) {
        val promoButton = ids.find { t -> t.id == 10122 }

        if (promoButton != null) {
            viewState.showPromoItems(promoButton.items)
        }
    }

    override fun getIds(): List<Int> = promoIds

    /**
     * This and the next three lookups answer false for every id.
     */
    override fun contains(id: String): Boolean = false

    override fun remove(id: String): Boolean = false

    override fun isEnabled(id: String): Boolean = false

    override fun isRegistered(id: String): Boolean = false
}
