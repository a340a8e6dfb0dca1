package ru.syredex.android.main

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.database.Database
import unnamed.AddStsView
import unnamed.AppConfigRepository
import unnamed.BackendApi
import unnamed.DispatcherProvider as PresenterDelegate
import unnamed.EventTracker
import unnamed.FullscreenStoriesArgs
import unnamed.FeatureToggles
import unnamed.MainShortcutsSubscription
import unnamed.ShortcutCountersInteractor
import unnamed.Preferences
import unnamed.Result
import unnamed.Analytics as Router
import unnamed.applySourceFromBundle
import unnamed.handleNotificationIntent

internal class MainFragmentPresenter(
    private val delegate: PresenterDelegate,
    private val app: App,
    val preferences: Preferences,
    private val localNotificationManager: NotificationModel,
    private val pushNotifier: PushNotifier,
    val analyticsManager: EventTracker,
    val featureToggles: FeatureToggles,
    private val router: Router,
    private val database: Database,
    private val api: BackendApi,
    private val appConfigRepository: AppConfigRepository,
) : BaseCoroutinePresenter<AddStsView>(delegate) {
    /**
     * Must be assigned before the first view attaches, because restoreArguments and the initial
     * openTab both read it.
     */
    lateinit var arguments: Bundle

    val application: App get() = app
    val shortcutCounters = ShortcutCountersInteractor(database, delegate)

    var tabs: List<TabItem> = emptyList()
        private set
    var currentTabTag: String = ""

    override fun onFirstViewAttach() {
        presenterScope.launch {
            prepareTabs()
            restoreArguments()

            // A null pendingFlag (set by the fragment: true on a fresh start) counts as false, so
            // no tab is opened here.
            if (pendingFlag == true) {
                // The tab the intent names ("extra_tag", MainActivity.createIntent), else index 0,
                // the feed tab. Passing false means this automatic open is not tracked as a user tab event.
                val tag = arguments.getString("extra_tag")?.takeIf { indexOfTag(it, tabs) > -1 } ?: tabs[0].tag
                openTab(false, tag, arguments, false)
            }

            // Each subscription gets its own coroutine, so one that keeps suspending does not hold
            // back the others.
            presenterScope.launch {
                subscribeFines()
            }

            presenterScope.launch {
                subscribeTaxes()
            }

            presenterScope.launch {
                MainShortcutsSubscription(this@MainFragmentPresenter).run()
            }

            // This runs inline and suspends, so the insurance badge coroutine below starts only
            // after the stories request returns.
            loadStories()

            presenterScope.launch {
                insuranceBadge()
            }
        }
    }

    suspend fun prepareTabs() {
        // The list is built only once, so later calls keep the existing tabs and the current tag.
        if (tabs.isEmpty()) {
            val newTabs = mutableListOf(
                TabItem("tag_fines", R.string.main_tab_fines, R.drawable.ic_drawer_fines),
                TabItem("tag_taxes", R.string.main_tab_taxes, R.drawable.ic_drawer_taxes),
                TabItem("tag_insurance", R.string.main_tab_insurance, R.drawable.ic_drawer_insurance),
            )

            val config = appConfigRepository.getAppConfig()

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
        handleNotificationIntent(arguments, localNotificationManager, pushNotifier, null)
        applySourceFromBundle(arguments, analyticsManager)
    }

    suspend fun loadStories() {
        // Once per launch: the flag is reset at each app start and set when the stories are shown.
        val fullscreenStoriesEnabled = withContext(delegate.io()) { !preferences.getBoolean("pref_fullscreen_stories_shown", false) }
        if (!fullscreenStoriesEnabled) {
            return
        }

        when (val result = api.getFullscreenStories("main")) {
            is Result.Success -> {
                // An empty story list shows nothing; the stories screen opens over the main one.
                if (result.value.fullscreenStories.isNotEmpty()) {
                    presenterScope.launch { router.router().openStories(FullscreenStoriesArgs("main", result.value)) }
                }
            }

            // A failed stories request is ignored
            is Result.Failure -> Unit
        }
    }

    fun indexOfTag(tag: String, list: List<TabItem>): Int {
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
                trackTabClick(tag)
            }

            // An unknown tag gives -1, which is clamped to position 0; the bottom bar moves
            // without calling back, then the tab's screen is shown.
            viewState.setItemChecked(indexOfTag(tag, tabs).coerceAtLeast(0), false)
            viewState.showDetails(if (restoreState) Bundle() else arguments, tag)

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

    private fun trackTabClick(tag: String) {
        when (tag) {
            "tag_fines" -> R.string.event_main_tab_fines_click
            "tag_taxes" -> R.string.event_main_tab_taxes_click
            "tag_profile_docs" -> R.string.event_main_tab_profile_click
            "tag_feed" -> R.string.event_main_tab_feed_click
            else -> null
        }?.let {
            analyticsManager.trackEvent(it)
        }
    }

    /** A tap on the bottom bar: another tab opens it, the current one scrolls it to its top. */
    fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        val tag = tabs.getOrNull(position)?.tag ?: return false
        if (wasSelected) {
            viewState.showTitle(tag)
        } else {
            openTab(true, tag, Bundle(), false)
        }
        return true
    }

    /** The exit dialog's confirm: the main screen closes. */
    fun clearMessages() {
        router.exit()
    }

    /** The exit dialog was dismissed; it is a one-time command, so nothing stays to clear. */
    fun hideError() = Unit

    private suspend fun subscribeFines() {
        database.getFineDao().observeUnpaidCount()
            .flowOn(delegate.io())
            .collect { setTabBadge(it, "tag_fines") }
    }

    private suspend fun subscribeTaxes() {
        database.getRoadDao().observeCount()
            .flowOn(delegate.io())
            .collect { setTabBadge(it, "tag_taxes") }
    }

    /** The "new" badge of the insurance tab, while its toggle is on and the tab is there. */
    private fun insuranceBadge() {
        val index = indexOfTag("tag_insurance", tabs)
        if (index > -1 && featureToggles.isEnabled(INSURANCE_BADGE_TOGGLE)) {
            viewState.setSelectedPosition(index)
        }
    }

    class TabItem(val tag: String, @StringRes val titleId: Int, @DrawableRes val iconId: Int)

    private companion object {
        const val INSURANCE_BADGE_TOGGLE = 14001
    }
}
