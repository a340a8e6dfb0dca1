package ru.syredex.android.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.profile.ProfileRun
import ru.syredex.android.R
import ru.syredex.android.main.MainActivity

/** The feed tab: the main screen opens on it, and its widgets come from the backend's widget list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedTabTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    /** The widgets as the feed's holders draw them (the list is bound holder by holder). */
    private fun shownWidgets(rv: RecyclerView): List<View> {
        val adapter = rv.adapter ?: return emptyList()
        return (0 until adapter.itemCount).flatMap { i ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            ProfileRun.views(holder.itemView)
        }
    }

    private fun feedOf(main: MainActivity): FeedFragment? =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FeedFragment>().firstOrNull()

    /**
     * The feed shows the widget list the backend computes for the user (no cars yet); after a car is
     * added a pull to refresh shows the new count, and a tap on a widget opens its link.
     */
    @Test
    fun feedShowsWidgetsRefreshesAndOpensTheirLinks() {
        val main = AppRun.startMain()
        AppRun.waitUntil { feedOf(main)?.view != null }
        val feed = feedOf(main)!!
        val rv = feed.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
        fun texts() = shownWidgets(rv).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue("the feed shows no widgets: ${texts()}", AppRun.waitUntil { texts().contains("Добавлено: 0") })
        assertTrue(texts().containsAll(listOf("Штрафы", "Налоги", "Платные дороги", "Автомобили")))
        // the user sees the widgets: the list's first row on the screen
        assertTrue("the feed's list is hidden", AppRun.seen(rv, "feed") && rv.childCount > 0 && AppRun.seen(rv.getChildAt(0), "feed"))

        // A car added meanwhile (as from another device), then the feed pulled down.
        val form = "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77"
        val post = java.net.URL(AppRun.backend.baseUrl() + "profile/0/car").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(200, post.responseCode)
        // and an INN whose two taxes that device lists (45,90 and 12,34 ₽, kept in kopecks): the taxes row sums them in roubles
        ProfileRun.backend("POST", "profile/document/0/inn", "inn=500100732259")
        ProfileRun.backend("GET", "tax/taxesList?type=all")
        feed.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.swipeRefresh)!!.autoRefresh()
        assertTrue("the refresh shows no new count: ${texts()}", AppRun.waitUntil { texts().contains("Добавлено: 1") })
        assertTrue(texts().toString(), texts().any { it.replace('\u00a0', ' ') == "К оплате: 2 · 59 ₽" })
        val taxes = ProfileRun.views(rv).filterIsInstance<TextView>().first { it.text == "Налоги" && it.isShown }.parent as View
        assertTrue("the taxes row is hidden", AppRun.seen(taxes, "feed-taxes"))

        val cars = shownWidgets(rv).filterIsInstance<TextView>().first { it.text == "Автомобили" }.parent as View
        cars.performClick()
        val opened = AppRun.nextStarted(main)
        assertEquals("syredex://app/profile", opened?.dataString)
    }

    /**
     * The OSAGO widget shows the user's car by its plate with its policy state; a tap on the plate or on its second title
     * opens the OSAGO screen (whose widget opens the add-car-or-policy sheet that the link names).
     */
    @Test
    fun osagoWidgetShowsThePlateAndOpensItsLink() {
        val main = AppRun.startMain()
        AppRun.waitUntil { feedOf(main)?.view != null }
        val feed = feedOf(main)!!
        val rv = feed.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
        fun texts() = shownWidgets(rv).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue("the feed shows no OSAGO widget: ${texts()}", AppRun.waitUntil { texts().contains("ОСАГО") })
        val post = java.net.URL(AppRun.backend.baseUrl() + "profile/0/car").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use { it.write(("vehiclePlateNumber=" + java.net.URLEncoder.encode("Е456КМ", "UTF-8") + "&vehiclePlateRegion=50").toByteArray()) }
        assertEquals(200, post.responseCode)
        feed.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.swipeRefresh)!!.autoRefresh()
        assertTrue("the OSAGO widget shows no plate: ${texts()}", AppRun.waitUntil { texts().containsAll(listOf("Е456КМ 50", "Нет действующего полиса")) })
        shownWidgets(rv).filterIsInstance<TextView>().first { it.text == "Добавить автомобиль или полис" }.performClick()
        val add = AppRun.nextStarted(main)!!.dataString
        shadowOf(main).nextStartedActivity
        (shownWidgets(rv).filterIsInstance<TextView>().first { it.text == "Е456КМ 50" }.parent as View).performClick()
        val link = AppRun.nextStarted(main)!!
        assertEquals(add, link.dataString)
        org.robolectric.Robolectric.buildActivity(ru.syredex.android.deeplink.DeepLinkActivity::class.java, link).setup()
        var osago: ru.syredex.android.osago.OsagoMainFragment? = null
        assertTrue("the link opened no OSAGO screen with the car", AppRun.waitUntil {
            osago = ru.syredex.android.profile.ProfileRun.fragments(main).filterIsInstance<ru.syredex.android.osago.OsagoMainFragment>().firstOrNull { it.view != null }
            osago?.let { AppRun.texts(it.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!).contains("Е456КМ 50") } == true
        })
        assertTrue("the OSAGO screen is hidden", AppRun.seen(osago!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!, "feed-osago"))
    }

    /**
     * On a first start the feed's hints show one at a time, each over its own row: the fines and add-INN rows of the info
     * block, the licence and OSAGO banners, the services grid; each reads with its next and close, and next leaves it for
     * the next one until none is left over the feed.
     */
    @Test
    fun firstRunHintsShowOverTheirRows() {
        val widgets = """"widgets": [
            {"type": "bannerBlock", "items": [
              {"type": "bannerItem", "title": "Добавьте права", "action": "exampleapp://app/profile/add_dl", "event": "b1"},
              {"type": "bannerItem", "title": "Оформите ОСАГО", "action": "https://osago.example", "event": "b2"}]},
            {"type": "gridBlock", "title": "Сервисы", "items": [{"type": "gridItem", "title": "Платные дороги", "image": "", "action": "syredex://app/tollroadlist", "event": "g"}]}
          ],
          "features": [1, 2, 3, 165]"""
        val backend = ru.syredex.android.registration.RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to widgets)
        try {
            ru.syredex.android.registration.RegistrationRun.pointAt(backend)
            val main = AppRun.startMain()
            val decor = main.window.decorView as ViewGroup
            fun tip() = decor.findViewById<View>(R.id.bbTip)
            fun title() = tip()?.takeIf { it.isShown }?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()
            val hints = listOf(R.string.feed_tooltip_title_fines to "Штрафы", R.string.feed_tooltip_title_add_inn to "Добавьте ИНН",
                R.string.feed_tooltip_title_add_dl to "Добавьте права", R.string.feed_tooltip_title_registration_osago to "Оформите ОСАГО",
                R.string.feed_tooltip_title_services to "Сервисы")
            for ((hint, text) in hints) {
                assertTrue("no hint ${main.getString(hint)} but ${title()}", AppRun.waitUntil { title() == main.getString(hint) })
                val rv = feedOf(main)!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
                // the hint's row: the feed's row showing the text (the whole grid for the services)
                val row = ProfileRun.views(rv).filterIsInstance<TextView>().first { it.text == text && it.isShown }.parent as View
                val tip = tip()!!
                val next = tip.findViewById<TextView>(R.id.btnNext)
                assertTrue("the hint $text or its row is hidden", AppRun.seen(row, "feed-hint-$text") && AppRun.seen(tip, "feed-hint-$text")
                    && AppRun.seen(next, "feed-hint-$text") && AppRun.seen(tip.findViewById(R.id.ivClose), "feed-hint-$text")
                    && AppRun.seen(decor.findViewById(R.id.tvCloseTooltips), "feed-hint-$text"))
                // the hint's bubble points at its row from just under it, or just over it where the screen has no room under it
                val rowAt = IntArray(2).also { row.getLocationInWindow(it) }
                val tipAt = IntArray(2).also { tip.getLocationInWindow(it) }
                val gap = main.resources.getDimensionPixelSize(R.dimen.size_s)
                assertTrue("the hint ${main.getString(hint)} is not by $text",
                    tipAt[1] == rowAt[1] + row.height + gap || tipAt[1] + tip.height == rowAt[1] - gap)
                next.performClick()
                // the next hint comes a moment later, once the feed has scrolled to its row
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            }
            assertTrue("a hint is left over the feed", AppRun.waitUntil { decor.childCount == 1 })
        } finally {
            backend.stop()
        }
    }

    /** The hints stay with the feed: a link's screen opened over it (the toll-road list) is not covered by them. */
    @Test
    fun tooltipStaysWithTheFeed() {
        val main = AppRun.startMain()
        val decor = main.window.decorView as ViewGroup
        assertTrue("no tooltip is shown", AppRun.waitUntil { decor.findViewById<View>(R.id.bbTip)?.isShown == true })
        org.robolectric.Robolectric.buildActivity(ru.syredex.android.deeplink.DeepLinkActivity::class.java,
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("syredex://app/tollroadlist"))).setup()
        var roads: View? = null
        assertTrue("the link opened no toll-road list", AppRun.waitUntil {
            ru.syredex.android.profile.ProfileRun.fragments(main).firstOrNull { it is ru.syredex.android.roads.list.TollRoadListFragment }?.view?.also { roads = it } != null
        })
        assertTrue("the hints lie over the toll-road list", AppRun.waitUntil { decor.childCount == 1 } && AppRun.seen(roads!!, "feed-tooltip-roads"))
    }

    /** The fines widget's link (exampleapp://app/finelist, the one the fines hint points at) leaves the feed for the main screen's fines tab. */
    @Test
    fun finesLinkOpensTheFinesTab() {
        val main = AppRun.startMain()
        AppRun.waitUntil { feedOf(main)?.view != null }
        val rv = feedOf(main)!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
        AppRun.waitUntil { shownWidgets(rv).any { it is TextView && it.text == "Штрафы" } }
        (shownWidgets(rv).filterIsInstance<TextView>().first { it.text == "Штрафы" }.parent as View).performClick()
        val link = AppRun.nextStarted(main)!!
        assertEquals("exampleapp://app/finelist", link.dataString)
        shadowOf(main).nextStartedActivity
        org.robolectric.Robolectric.buildActivity(ru.syredex.android.deeplink.DeepLinkActivity::class.java, link).setup()
        var next: android.content.Intent? = null
        assertTrue("the main screen was not asked for", AppRun.waitUntil {
            next = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.hasExtra("extra_tag") }
            next != null
        })
        android.app.Instrumentation().callActivityOnNewIntent(main, next)
        fun shownTab() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .singleOrNull { it.isAdded && !it.isDetached && it.view != null }?.tag
        assertTrue("the tab shown is ${shownTab()}", AppRun.waitUntil { shownTab() == "tag_fines" })
    }

    /**
     * Every kind of feed widget the backend sends is drawn with its texts: banners, cards,
     * carousels, grids, pushes and stories (after the computed info block and OSAGO widget).
     */
    @Test
    fun feedDrawsEveryWidgetKind() {
        val widgets = """"widgets": [
            {"type": "bannerBlock", "items": [{"type": "bannerItem", "title": "Баннер", "subtitle": "Скидка", "action": "app://screen/banner", "event": "b"}]},
            {"type": "cardItem", "title": "Штраф ГИБДД", "amount": "500 ₽", "action": "app://screen/fine", "event": "c"},
            {"type": "carouselBlock", "items": [{"type": "carouselItem", "title": "Карусель", "action": "app://screen/carousel", "event": "k"}]},
            {"type": "gridBlock", "title": "Сетка", "items": [{"type": "gridItem", "title": "Плитка", "image": "", "action": "app://screen/grid", "event": "g"}]},
            {"type": "pushBlock", "items": [{"type": "pushItem", "title": "Напоминание", "amount": 1500, "action": "app://screen/push", "event": "p"}]},
            {"type": "storiesBlock", "items": [{"type": "storiesItem", "id": 7, "title": {"text": "История"}, "action": "app://screen/story", "event": "s"}]}
          ],
          "features": [1, 2, 3, 165]"""
        val backend = ru.syredex.android.registration.RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to widgets)
        try {
            ru.syredex.android.registration.RegistrationRun.pointAt(backend)
            val main = AppRun.startMain()
            AppRun.waitUntil { feedOf(main)?.view != null }
            val rv = feedOf(main)!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
            fun texts() = shownWidgets(rv).filterIsInstance<TextView>().map { it.text.toString() }
            val kinds = listOf("Баннер", "Штраф ГИБДД", "Карусель", "Сетка", "Плитка", "Напоминание", "История", "ОСАГО")
            assertTrue("not every widget is drawn: ${texts()}", AppRun.waitUntil { texts().containsAll(kinds) })
            assertTrue(texts().any { it.startsWith("500 ₽") || it.endsWith("500 ₽") })
        } finally {
            backend.stop()
        }
    }

    /** A loader widget asks its URL for its widget and is replaced by it (the backend computes the cars item). */
    @Test
    fun loaderWidgetIsUpdatedFromItsUrl() {
        val widgets = """"widgets": [{"type": "infoBlock", "items": [{"type": "infoItemLoader", "url": "widget/cars", "title": "Автомобили"}]}],
          "features": [1, 2, 3, 165]"""
        val backend = ru.syredex.android.registration.RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to widgets)
        try {
            ru.syredex.android.registration.RegistrationRun.pointAt(backend)
            val main = AppRun.startMain()
            AppRun.waitUntil { feedOf(main)?.view != null }
            val rv = feedOf(main)!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
            fun texts() = shownWidgets(rv).filterIsInstance<TextView>().map { it.text.toString() }
            // the computed block's cars item, and the loader's, replaced by the same item loaded from its URL
            assertTrue("the loader was not updated: ${texts()}", AppRun.waitUntil { texts().count { it == "Добавлено: 0" } == 2 })
        } finally {
            backend.stop()
        }
    }

    /**
     * A widget list that fails the check (a banner block holding a card) is not stored: with nothing
     * stored to fall back on, the feed shows the error banner instead of widgets.
     */
    @Test
    fun invalidWidgetListShowsTheErrorBanner() {
        val widgets = """"widgets": [{"type": "bannerBlock", "items": [{"type": "cardItem", "title": "Карточка", "amount": "1 ₽", "action": "app://x"}]}],
          "features": [1, 2, 3, 165]"""
        val backend = ru.syredex.android.registration.RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to widgets)
        try {
            ru.syredex.android.registration.RegistrationRun.pointAt(backend)
            val main = AppRun.startMain()
            AppRun.waitUntil { feedOf(main)?.view != null }
            val view = feedOf(main)!!.requireView()
            val banner = view.findViewById<View>(R.id.clBannerError)!!
            assertTrue("no error banner", AppRun.waitUntil { banner.visibility == View.VISIBLE })
            assertEquals(main.getString(R.string.error_list_unknown), view.findViewById<TextView>(R.id.tvBannerErrorTitle)!!.text.toString())
            assertEquals(0, view.findViewById<RecyclerView>(R.id.rvWidgets)!!.adapter!!.itemCount)
        } finally {
            backend.stop()
        }
    }

    /**
     * A list stored before the device restarted, at the same time since boot as now, is not taken as fresh: the feed
     * opened again fetches the list, with the car added meanwhile.
     */
    @Test
    fun listStoredBeforeARestartIsFetchedAgain() {
        val first = AppRun.startMain()
        AppRun.waitUntil { feedOf(first)?.view != null }
        val firstRv = feedOf(first)!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
        assertTrue(AppRun.waitUntil { shownWidgets(firstRv).filterIsInstance<TextView>().any { it.text == "Добавлено: 0" } })
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77")
        val dao = ru.syredex.android.common.app.App.appComponent.databaseProvider.get().getDocumentSyncDao()
        AppRun.offMain { dao.fetchItem(dao.fetchByKey("widgetList")!!.copy(timestamp = android.os.SystemClock.elapsedRealtime())) }
        val main = AppRun.startMain()
        AppRun.waitUntil { feedOf(main)?.view != null }
        val rv = feedOf(main)!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
        fun texts() = shownWidgets(rv).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue("the stored list was shown again: ${texts()}", AppRun.waitUntil { texts().contains("Добавлено: 1") })
    }

    /** The removed-car sheet (opened from the OSAGO info sheet) shows the car's number in its title and keeps its message. */
    @Test
    fun removedCarSheetShowsTheNumberInItsTitle() {
        val main = AppRun.startMain()
        val sheet = unnamed.RemovedCarDialog().apply { arguments = androidx.core.os.bundleOf("carNumber" to "А123ВС77") }
        sheet.show(main.supportFragmentManager, null)
        assertTrue("the sheet is not shown", AppRun.waitUntil { sheet.isResumed })
        val view = sheet.requireView()
        assertEquals(main.getString(R.string.osago_removed_car_title, "А123ВС77"), view.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals(main.getString(R.string.osago_removed_car_message), view.findViewById<TextView>(R.id.messageText)!!.text.toString())
    }
}
