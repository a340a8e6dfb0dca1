package ru.syredex.android.main

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.AddStsView
import unnamed.Analytics
import unnamed.ApiHolder
import unnamed.AppConfigRepository
import unnamed.AppUtils
import unnamed.CacheStore
import unnamed.CachingLoader
import unnamed.ConfigRepository
import unnamed.DatabaseDaoFactory
import unnamed.EventLogger
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.FineSyncModel
import unnamed.PresenterDelegate
import unnamed.ResourceFormatter
import unnamed.Result2
import unnamed.Analytics as Router
import unnamed.SettingsStorage
import unnamed.TaxStatusRepository
import unnamed.WidgetSyncModel

class MainFragmentPresenter(
    private val delegate: PresenterDelegate,
    private val app: App,
    private val configRepository: ConfigRepository,
    private val localNotificationManager: NotificationModel,
    private val pushNotifier: PushNotifier,
    private val analyticsManager: Analytics,
    private val eventTracker: EventTracker,
    private val featureToggles: FeatureToggles,
    private val fineSyncModel: FineSyncModel,
    private val taxStatusRepository: TaxStatusRepository,
    private val router: Router,
    private val cacheStore: CacheStore,
    private val widgetSyncModel: WidgetSyncModel,
    databaseDaoFactory: DatabaseDaoFactory,
    resourceFormatter: ResourceFormatter,
    private val apiHolder: ApiHolder,
    private val cachingLoader: CachingLoader,
    private val eventLogger: EventLogger,
    settingsStorage: SettingsStorage,
    private val appConfigRepository: AppConfigRepository,
) : BaseCoroutinePresenter<AddStsView>(delegate) {
    /**
     * Must be assigned before the first view attaches, because restoreArguments and the initial
     * openTab both read it.
     */
    lateinit var arguments: Bundle

    private var tabs: List<TabItem> = emptyList()
    private var currentTabTag: String = ""

    override fun onFirstViewAttach() {
        presenterScope.launch {
            prepareTabs()
            restoreArguments()

            // A null isFirstLaunch counts as false, so no tab is opened here.
            if (isFirstLaunch == true) {
                // Index 0 is always the feed tab, which prepareTabs inserts first. Passing false
                // means this automatic open is not tracked as a user tab event.
                openTab(false, tabs[0].tag, arguments, false)
            }

            // Each subscription gets its own coroutine, so one that keeps suspending does not hold
            // back the others.
            presenterScope.launch {
                subscribeFines(this@MainFragmentPresenter)
            }

            presenterScope.launch {
                subscribeTaxes(this@MainFragmentPresenter)
            }

            presenterScope.launch {
                subscribeMainShortcuts(this@MainFragmentPresenter)
            }

            presenterScope.launch {
                subscribeTabs(this@MainFragmentPresenter)
            }

            // This runs inline and suspends, so the insurance badge coroutine below starts only
            // after the stories request returns.
            loadStories()

            presenterScope.launch {
                insuranceBadge(this@MainFragmentPresenter)
            }
        }
    }

    private suspend fun prepareTabs() {
        // The list is built only once, so later calls keep the existing tabs and the current tag.
        if (tabs.isEmpty()) {
            val newTabs = mutableListOf(
                TabItem("tag_fines", R.string.main_tab_fines, R.drawable.ic_drawer_fines),
                TabItem("tag_taxes", R.string.main_tab_taxes, R.drawable.ic_drawer_taxes),
                TabItem("tag_insurance", R.string.main_tab_insurance, R.drawable.ic_drawer_insurance),
            )

            val config = appConfigRepository.load()

            // A null features block counts as disabled, which gives the finance tab.
            if (config.features?.isDocumentsTabEnabled == true) {
                newTabs.add(TabItem("tag_profile_docs", R.string.main_tab_documents, R.drawable.ic_drawer_profile))
            } else {
                newTabs.add(TabItem("tag_finance", R.string.main_tab_finance, R.drawable.ic_drawer_finance))
            }

            // The final order has five tabs: feed, fines, taxes, insurance, and then documents or
            // finance.
            newTabs.add(0, TabItem("tag_feed", R.string.main_tab_feed, R.drawable.ic_drawer_feed))

            tabs = newTabs
            currentTabTag = tabs[0].tag
        }
    }

    private fun restoreArguments() {
        AppUtils.handleNotificationIntent(arguments, localNotificationManager, pushNotifier, null)
        AppUtils.applySourceFromBundle(arguments, analyticsManager)
    }

    suspend fun loadStories() {
        val fullscreenStoriesEnabled = withContext(configRepository.dispatchers.default) { configRepository.checkConfigEnabled() }
        if (!fullscreenStoriesEnabled) {
            return
        }

        when (val result = apiHolder.api.getFullscreenStories("main")) {
            is Result2.Success -> {
                // An empty story list shows nothing.
                if (result.value.fullscreenStories.isNotEmpty()) {
                    presenterScope.launch { viewState.showStories(result.value) }
                }
            }

            // A failed stories request is ignored
            is Result2.Failure -> Unit
        }
    }

    private fun indexOfTag(tag: String, list: List<TabItem>): Int {
        for ((index, tabItem) in list.withIndex()) {
            if (tabItem.tag == tag) {
                return index
            }
        }

        // Returns -1 when no tab has this tag.
        return -1
    }

    fun openTab(openingByUser: Boolean, tag: String, arguments: Bundle, restoreState: Boolean) {
        presenterScope.launch {
            if (openingByUser) {
                analyticsManager.trackMainTabEvent(tag)
            }

            // An unknown tag gives -1, which is clamped to position 0.
            viewState.loadLaunchTabs(tag, arguments, indexOfTag(tag, tabs).coerceAtLeast(0), restoreState, tabs)

            currentTabTag = tag
        }
    }

    fun setTabBadge(count: Int, tag: String) {
        val index = indexOfTag(tag, tabs)
        // Only positive counts produce text, for example 3 gives "3" while 0 or a negative count
        // gives "" and clears the badge.
        val text = count.takeIf { it > 0 }?.toString()

        viewState.addMessage(index, text ?: "")
    }

    fun clearTabBadge(tag: String) {
        val index = indexOfTag(tag, tabs)
        // Unknown tags are ignored.
        if (index > -1) {
            viewState.setSelectedPosition(index)
        }
    }

    class TabItem(val tag: String, @StringRes val titleId: Int, @DrawableRes val iconId: Int)
}
