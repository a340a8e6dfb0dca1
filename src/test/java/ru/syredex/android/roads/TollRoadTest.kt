package ru.syredex.android.roads

import android.view.View
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.main.MainActivity
import unnamed.DebtArgs
import unnamed.PaymentType
import unnamed.TollRoadDetailsFragment
import android.content.Intent
import android.net.Uri
import org.robolectric.Robolectric
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.roads.list.TollRoadListFragment
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import ru.syredex.android.payment.PaymentRun
import unnamed.PaymentV2SuccessFragment
import unnamed.PaymentV2WebFragment

/** The toll roads screen by its link, a road's details from it, and its payment handed to prepay. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TollRoadTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private fun call(method: String, path: String, body: String? = null): String {
        val c = java.net.URL(AppRun.backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("userId", kotlinx.coroutines.runBlocking { App.appComponent.userControllerProvider.get().getUser() }.id.toString())
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, c.responseCode)
        return c.inputStream.bufferedReader().readText()
    }

    private fun MainActivity.shown(match: (androidx.fragment.app.Fragment) -> Boolean) =
        supportFragmentManager.fragments.lastOrNull(match)

    /**
     * The toll roads screen by its app link; then the seed's Lada (STS 7701123456) is added to the profile and, as
     * after an STS is added in the app (RoadTransportUseCase), the documents and the toll roads are synced again.
     */
    private fun openList(main: MainActivity): RecyclerView {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/tollroadlist"))).setup()
        var list: RecyclerView? = null
        assertTrue("no toll roads screen", AppRun.waitUntil {
            list = (main.shown { it is TollRoadListFragment && it.view != null } as TollRoadListFragment?)?.requireView()?.findViewById(R.id.rvRoads)
            list != null
        })
        call("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77&stsNumber=7701123456")
        AppRun.offMain { App.appComponent.profileRepositoryProvider.get().syncProfile() }
        val sync = App.appComponent.roadSyncModelProvider.get()
        val before = sync.job
        sync.refresh(true)
        // the whole load ends before the main thread turns again (as when it is busy): the list still shows its road
        repeat(400) { if (sync.job.let { it === before || it?.isCompleted != true }) Thread.sleep(50) }
        assertTrue("no road in the list: " + AppRun.texts(list!!), AppRun.waitUntil { AppRun.texts(list!!).any { it.contains("без транспондера") } })
        return list!!
    }

    @Test
    fun roadListShowsTheCarsRoadsAndTheirSum() {
        val main = AppRun.startMain()
        val list = openList(main)
        // the seed's road of the car's plate, found by the backend, with its amount; the pay panel sums the unpaid ones
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).any { it.startsWith("380") })
        val panel = list.rootView.findViewById<View>(R.id.vPayButtons)!!
        assertTrue(AppRun.texts(panel).toString(), AppRun.texts(panel).any { it.startsWith("380") } && panel.visibility == View.VISIBLE)
        // the user sees the list's rows and the pay panel under them
        assertTrue("the list is hidden", AppRun.seen(list.getChildAt(0), "toll-road-list") && AppRun.seen(panel, "toll-road-list"))
    }

    /** A pull on the list ends and shows the roads as the backend has them now: the road closed there leaves nothing to pay. */
    @Test
    fun pullShowsTheRoadsAsTheyAreNow() {
        val main = AppRun.startMain()
        val list = openList(main)
        val refresh = list.rootView.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srlRoads)!!
        val panel = list.rootView.findViewById<View>(R.id.vPayButtons)!!
        assertTrue("the first load did not end", AppRun.waitUntil { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        assertTrue(AppRun.texts(panel).toString(), panel.visibility == View.VISIBLE)
        call("POST", "toll-road/" + AppRun.backend.table("roads").last()["id"] + "/close")
        refresh.autoRefresh()
        assertTrue("the pull did not end", AppRun.waitUntil { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None && panel.visibility != View.VISIBLE })
        assertTrue("the list is hidden", AppRun.seen(list.getChildAt(0), "toll-road-list-pulled"))
    }

    /** A load that fails shows the error block and its retry over the list's rows, on a background of its own. */
    @Test
    fun failedLoadShowsTheErrorBlockOverTheList() {
        val main = AppRun.startMain()
        val list = openList(main)
        val error = list.rootView.findViewById<View>(R.id.errorLayout)!!
        AppRun.backend.stop()
        App.appComponent.roadSyncModelProvider.get().refresh(true)
        assertTrue("no error block", AppRun.waitUntil { error.visibility == View.VISIBLE })
        // its title and retry button, over the rows on an opaque background
        val texts = error.allViews.filterIsInstance<TextView>().toList()
        assertTrue("the error block is hidden or see-through", texts.size == 2 && texts.all { it.text.isNotBlank() && AppRun.seen(it, "toll-road-list-error") }
            && error.background?.opacity == android.graphics.PixelFormat.OPAQUE)
    }

    /** The details screen's rows, opened from the list's road, once they show what matches (texts, a pay button shown). */
    private fun openDetails(main: MainActivity, list: RecyclerView, shown: (List<String>, Boolean) -> Boolean): List<String> {
        (0 until list.childCount).map(list::getChildAt).single { AppRun.texts(it).any { t -> t.contains("без транспондера") } }.performClick()
        var rows: RecyclerView? = null
        assertTrue("no details screen", AppRun.waitUntil { (main.shown { it is TollRoadDetailsFragment && it.view != null } as TollRoadDetailsFragment?)?.also { rows = it.requireView().findViewById(0x7f0a0448) } != null })
        // all the rows, laid out on a tall screen so that the pay button at the end is bound too
        fun laidOut() = rows!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(rootView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, rootView.width, 20000)
        }
        fun pay() = laidOut().let { r -> (0 until r.childCount).any { r.getChildAt(it) is android.widget.Button } }
        assertTrue(AppRun.texts(laidOut()).toString(), AppRun.waitUntil { shown(AppRun.texts(laidOut()), pay()) })
        return AppRun.texts(laidOut())
    }

    /** A road's details opened again show the road as the backend has it now (closed meanwhile: no pay button), not as first loaded. */
    @Test
    fun roadDetailsOpenedAgainShowTheRoadAsItIsNow() {
        val main = AppRun.startMain()
        val list = openList(main)
        val before = openDetails(main, list) { texts, pay -> pay && texts.any { it.startsWith("380") } }
        // the toolbar's back arrow (the rows laid out again at the window's size) goes back to the list
        val details = (main.shown { it is TollRoadDetailsFragment && it.view != null } as TollRoadDetailsFragment).binding.apply { recyclerView.requestLayout() }
        val back = details.toolbar.allViews.single { it is android.widget.ImageButton }
        assertTrue("the back arrow is hidden", AppRun.seen(back, "toll-road-details-back"))
        back.performClick()
        call("POST", "toll-road/" + AppRun.backend.table("roads").last()["id"] + "/close")
        var again: RecyclerView? = null
        assertTrue(AppRun.waitUntil { (main.shown { it is TollRoadListFragment && it.view != null } as TollRoadListFragment?)?.also { again = it.requireView().findViewById(R.id.rvRoads) } != null })
        openDetails(main, again!!) { texts, pay -> !pay && texts != before && texts.any { it.startsWith("380") } }
    }

    /**
     * An unpaid passage's details by the app's link: its title, its rows as the backend gives the road, no refresh and
     * support block (that is for a payment under way), and the pay button that hands the road to prepay; once paid there,
     * the list's row says it is paid.
     */
    @Test
    fun roadDetailsShowTheDebtAndPayItInPrepay() {
        val main = AppRun.startMain()
        openList(main)
        val id = (AppRun.backend.table("roads").last()["id"] as Number).toLong()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/tollroadlist/tollroad?toll_road_id=$id"))).setup()
        var details: TollRoadDetailsFragment? = null
        assertTrue("no details screen", AppRun.waitUntil { (main.shown { it is TollRoadDetailsFragment && it.view != null } as TollRoadDetailsFragment?)?.also { details = it } != null })
        val rows = details!!.requireView().findViewById<RecyclerView>(0x7f0a0448)!!
        // the amount to pay, the road's ordinance number, as the backend gives the road
        assertTrue(AppRun.texts(rows).toString(), AppRun.waitUntil { AppRun.texts(rows).any { it.startsWith("380") } && AppRun.texts(rows).contains("00000000000123456789") })
        // the title names the road's ordinance; the user sees it whole over the rows, beside the back arrow
        val toolbar = details!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(0x7f0a0085)!!
        val title = toolbar.allViews.filterIsInstance<TextView>().single()
        assertTrue(title.text.toString(), title.text == "№ 00000000000123456789" && title.alpha == 1f && AppRun.seen(title, "toll-road-details") && title.layout.getEllipsisCount(0) == 0)
        // no refresh and support block under the rows
        assertTrue("the refresh and support block shows", listOf(0x7f0a0536, 0x7f0a065b).none { details!!.requireView().findViewById<View>(it).isShown })
        // at the end of the list, the pay button hands the road to prepay
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        var pay: View? = null
        assertTrue(AppRun.waitUntil { (0 until rows.childCount).map(rows::getChildAt).firstOrNull { it is android.widget.Button }?.also { pay = it } != null })
        assertTrue("the pay button is hidden", AppRun.seen(pay!!, "toll-road-details-pay"))
        pay!!.performClick()
        var prepay: androidx.fragment.app.Fragment? = null
        assertTrue(AppRun.waitUntil { main.shown { it.javaClass.simpleName == "PrepayFragment2" }?.also { prepay = it } != null })
        val debt = BundleCompat.getParcelable(prepay!!.requireArguments(), "args_key", DebtArgs::class.java)!!
        assertEquals(PaymentType.ROAD, debt.debtType)
        assertEquals(listOf(id), debt.roadIds)

        // the prepay screen (drawn by Flutter, outside the app) pays it by card; the success screen's button goes back
        PaymentRun.asUser("POST", "v1/payment/info", "{\"ids\":[$id]}")
        val method = "{\"paymentMethod\":\"CARD\",\"isDefault\":true,\"iconUrl\":\"\",\"title\":\"Карта\",\"isAvailable\":true,\"eventClick\":\"pay_card\"}"
        App.appComponent.flutterServiceProvider.get().sessionStore.launch {
            App.appComponent.deepLinkHandlerProvider.get().sendRequest("exampleapp://action/open/screen/payment_direct?amount=380&payment_method=" + Uri.encode(method), null)
        }
        var web: PaymentV2WebFragment? = null
        assertTrue("no payment page", AppRun.waitUntil { (main.shown { it is PaymentV2WebFragment && it.view?.findViewById<android.webkit.WebView>(R.id.webView)?.let { w -> shadowOf(w).lastLoadedUrl } != null } as PaymentV2WebFragment?)?.also { web = it } != null })
        PaymentRun.asUser("GET", "payment/gate/${AppRun.backend.table("payments").last()["id"]}?card=4111111111111111")
        val webView = web!!.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done")
        var success: View? = null
        assertTrue("no success screen", AppRun.waitUntil { main.shown { it is PaymentV2SuccessFragment && it.view != null }?.requireView()?.findViewById<View>(R.id.paymentV2SuccessButton)?.also { success = it } != null })
        success!!.performClick()
        // the toll roads screen by its link again: the paid road's row says it is paid, and the pay panel has nothing to pay
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/tollroadlist"))).setup()
        var row: View? = null
        assertTrue("no paid row", AppRun.waitUntil { (main.shown { it is TollRoadListFragment && it.view != null } as TollRoadListFragment?)?.requireView()?.findViewById<RecyclerView>(R.id.rvRoads)
            ?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { AppRun.texts(it).any { t -> t.startsWith("Оплачено") } } }?.also { row = it } != null })
        assertTrue("the paid row is hidden", AppRun.seen(row!!, "toll-road-list-paid") && !row!!.rootView.findViewById<View>(R.id.vPayButtons).isShown)
    }
}
