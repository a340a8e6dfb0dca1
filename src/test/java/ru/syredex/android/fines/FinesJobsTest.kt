package ru.syredex.android.fines

import android.content.Intent
import android.net.Uri
import androidx.core.view.allViews
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.profile.ProfileRun
import ru.syredex.android.deeplink.DeepLinkActivity

/** The fines jobs, each from the app's start through its screens against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FinesJobsTest {
    private val ui = FinesUi()

    @Before
    fun start() = ui.pointAtBackend()

    @After
    fun stop() = ui.backend.stop()

    /**
     * The fines tab lists the car's fines (the fresh one at its half-price discount), a pull re-syncs and brings
     * a licence added meanwhile as its own tab beside "All", and each tab lists only its document's fines.
     */
    @Test
    fun finesListRefreshFilterPager() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val rows = ui.rowTexts(ui.finesList(main))
        assertTrue(rows.toString(), rows.any { it.contains("Превышение скорости") && it.contains("250 ₽") })
        assertTrue(rows.toString(), rows.any { it.contains("Нарушение правил остановки") && it.contains("1 500 ₽") })

        ui.addLicence()
        ui.await<ru.syredex.android.fines.list.FinesListFragment>(main).binding.swipeRefresh.autoRefresh()
        val tabs = ui.await<unnamed.FinesPagerFragment>(main) { it.requireView().findViewById<TabLayout>(ru.syredex.android.R.id.tabs)!!.tabCount == 3 }
            .requireView().findViewById<TabLayout>(ru.syredex.android.R.id.tabs)!!
        assertEquals(3, tabs.tabCount)

        fun byTab() = ui.fragments(main).filterIsInstance<ru.syredex.android.fines.list.FinesListFragment>()
            .associate { it.presenter.getArgs().tabItem.type to ui.rowTexts(it.binding.recyclerView).joinToString(" / ") }
        assertTrue(byTab().toString(), ui.waitUntil { byTab().values.any { it.contains("Не пристёгнут ремень") && !it.contains("Превышение скорости") } })
    }

    /**
     * The licence's enforcement order, counted in the pay bar with its fine, is listed beside the fine (2 000 ₽ of 2 500 ₽);
     * the bar's buttons say they pay, each with its method, and the SBP one opens the payment by SBP.
     */
    @Test
    fun enforcementOrderIsListed() {
        val main = ui.startMain { ui.addLicence() }
        ui.openFinesTab(main)
        val list = ui.finesList(main)
        assertTrue(ui.rowTexts(list).toString(), ui.waitUntil { ui.rowTexts(list).any { it.contains("принудительное взыскание") && it.contains("2 000 ₽") } })
        assertTrue(ui.waitUntil { AppRun.texts(list.rootView).any { ui.plain(it).startsWith("2 500 ₽") } })
        val bar = ui.fragments(main).filterIsInstance<ru.syredex.android.fines.list.FinesListFragment>().single { it.view != null && it.binding.recyclerView == list }.binding.payButtons
        val buttons = ProfileRun.views(bar).filterIsInstance<ru.syredex.android.common.ui.widget.RoundedButton>()
        fun words(v: android.view.View) = ProfileRun.views(v).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }
        assertEquals(listOf(listOf("ОПЛАТИТЬ", "Карта"), listOf("ОПЛАТИТЬ", "СБП")), buttons.map(::words))
        assertTrue("the pay bar is hidden", AppRun.seen(bar, "fines-pay-bar"))
        buttons[1].performClick()
        val prepay = ui.await<androidx.fragment.app.Fragment>(main) { it.javaClass.simpleName == "PrepayFragment2" }
        assertEquals(unnamed.PaymentMethod2.SBP, androidx.core.os.BundleCompat.getParcelable(prepay.requireArguments(), "args_key", unnamed.DebtArgs::class.java)!!.paymentType)
    }

    /** A tap on the enforcement order's row opens the order's details: its proceedings number and its UIN. */
    @Test
    fun enforcementOrderRowOpensItsDetails() {
        val main = ui.startMain { ui.addLicence() }
        ui.openFinesTab(main)
        val list = ui.finesList(main)
        assertTrue(ui.rowTexts(list).toString(), ui.waitUntil { ui.rowTexts(list).any { it.contains("принудительное взыскание") } })
        ui.tapRow(list, "принудительное взыскание")
        val details = ui.recycler(ui.await<unnamed.FineDetailsFragment>(main) { f -> (f.view?.let(ui::recycler)?.adapter?.itemCount ?: 0) > 5 }.requireView())!!
        assertTrue(ui.rowTexts(details).toString(), ui.waitUntil { ui.rowTexts(details).any { it.contains("123456/24/77001-ИП") } })
        assertTrue(ui.rowTexts(details).toString(), ui.rowTexts(details).any { it.contains("32277012400000123456") })
        assertTrue("the order's details are hidden", AppRun.seen(details.getChildAt(0), "order-details"))
    }

    /** The fines tab of a user with no documents offers to add one; its button opens the adding sheet. */
    @Test
    fun emptyFinesTabOffersToAddADocument() {
        val main = ui.startMain()
        ui.openFinesTab(main)
        val pager = ui.await<unnamed.FinesPagerFragment>(main) { it.view != null && it.binding.header.isShown }
        val add = pager.binding.included.addButton
        assertTrue("the add button is hidden", add.text.isNotBlank() && AppRun.seen(add, "fines-empty"))
        add.performClick()
        val sheet = ui.await<ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog>(main).requireView()
        // each row shows its word and icon, the close its icon
        val dl = sheet.findViewById<android.view.View>(ru.syredex.android.R.id.llDl)
        assertTrue("the sheet's rows are hidden", ui.waitUntil { AppRun.seen(dl, "add-sheet") } && AppRun.texts(dl) == listOf("Водительское удостоверение")
            && AppRun.seen(sheet.findViewById(ru.syredex.android.R.id.llSnils), "add-sheet") && AppRun.seen(sheet.findViewById(ru.syredex.android.R.id.ivClose), "add-sheet"))
    }

    /** A fine's details: its number, amounts and place from the backend; the map opens at its coordinates, and Back shows the details' pay buttons again. */
    @Test
    fun fineDetailsInfoAndMap() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val details = ui.openFine(main, "Превышение скорости")
        // the user sees the details' rows and the pay button under them
        val pay = details.rootView.findViewById<android.view.View>(ru.syredex.android.R.id.progressPayButton)!!
        assertTrue("the details are hidden", ui.waitUntil { AppRun.seen(pay, "fine-details") } && AppRun.seen(details.getChildAt(0), "fine-details"))
        assertTrue("the support icon is hidden", AppRun.seen(details.rootView.findViewById(ru.syredex.android.R.id.btnSupport)!!, "fine-details"))
        val rows = ui.rowTexts(details)
        assertTrue(rows.toString(), rows.any { it.contains("18810177240000123451") })
        assertTrue(rows.toString(), rows.any { it.contains("Москва, Ленинградский пр-т, д. 37") })
        assertTrue(rows.toString(), rows.any { it.contains("250 ₽") && it.contains("500 ₽") })
        // a row a tap reaches shows something: the gaps between the rows take no taps
        assertTrue(ui.rows(details).filter { it.hasOnClickListeners() }.all { it is android.view.ViewGroup || (it as? android.widget.TextView)?.text?.isNotBlank() == true })

        // the fine's photos are in (the last change of the details before the user goes on)
        assertTrue(ui.waitUntil { ui.rows(details).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().any { ui.rows(it).count { v -> v is android.widget.ImageView } >= 2 } })
        ui.tapRow(details, "55.7902")
        val map = ui.await<unnamed.MapFragment>(main)
        var camera: com.google.android.gms.maps.model.CameraPosition? = null
        ui.waitUntil {
            val field = unnamed.MapFragment::class.java.getDeclaredField("map").apply { isAccessible = true }
            camera = (field.get(map) as com.google.android.gms.maps.GoogleMap?)?.cameraPosition
            camera != null
        }
        assertEquals(55.7902, camera!!.target.latitude, 1e-6)
        assertEquals(37.5402, camera!!.target.longitude, 1e-6)
        // Back from the map: the details show their pay buttons again
        main.onBackPressedDispatcher.onBackPressed()
        val back = ui.await<unnamed.FineDetailsFragment>(main) { it.isResumed && it.view != null }.requireView()
        assertTrue("the details lost their pay buttons", ui.waitUntil { AppRun.seen(back.findViewById(ru.syredex.android.R.id.progressPayButton)!!, "fine-details-back") })
    }

    /** With unpaid fines the fines tab shows their count, and still does after Back from a screen opened over the tabs (help). */
    @Test
    fun finesBadgeStaysAfterBack() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        // the bar's second cell (fines) holds its title and its badge
        fun badge() = (main.supportFragmentManager.fragments.filterIsInstance<ru.syredex.android.main.MainFragment>().singleOrNull { it.view != null }
            ?.binding?.bottomNavigation?.getChildAt(1) as? android.view.ViewGroup)?.getChildAt(1) as? android.widget.TextView
        fun shown(name: String) = badge()?.let { it.text.toString() == "2" && AppRun.seen(it, name) } == true
        assertTrue("no fines badge", ui.waitUntil { shown("fines-badge") })
        // each Back builds the tabs' view again from the view state: the badge stays every time
        repeat(2) { round ->
            Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/help"))).setup()
            ui.await<unnamed.HelpFragment>(main)
            main.onBackPressedDispatcher.onBackPressed()
            assertTrue("the fines badge is gone after Back $round", ui.waitUntil { ui.fragments(main).none { it is unnamed.HelpFragment } && shown("fines-badge-back") })
        }
    }

    /** Once the fines tab's sync has found the car's unpaid fines, the feed's fines row shows them, with no pull on the feed. */
    @Test
    fun feedFinesRowShowsTheFoundFines() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        ui.finesList(main)
        main.supportFragmentManager.fragments.filterIsInstance<ru.syredex.android.main.MainFragment>().single().binding.bottomNavigation.setCurrentItem(0, true)
        val rv = ui.await<ru.syredex.android.feed.FeedFragment>(main) { it.isVisible }.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ru.syredex.android.R.id.rvWidgets)!!
        // the info block's fines item: its title over its count and sum
        fun row() = ui.rows(rv).flatMap(ProfileRun::views).firstOrNull { it is android.view.ViewGroup && ui.texts(it) == listOf("Штрафы", "К оплате: 2 · 1 750 ₽") }
        assertTrue(ui.rowTexts(rv).toString(), ui.waitUntil { row() != null })
        assertTrue("the fines row is hidden", AppRun.seen(row()!!, "feed-fines-found"))
    }

    /**
     * A fine within its discount: its details' header shows the full amount and the discount as served ("50%"), its pay
     * buttons show their words (not a pending payment) and open its payment.
     */
    @Test
    fun discountedFineIsPaidFromItsDetails() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val details = ui.openFine(main, "Превышение скорости")
        val discount = ui.rows(details).firstNotNullOf { row -> (row as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<android.widget.TextView>().firstOrNull { ui.plain(it.text) == "500 ₽ 50%" } } }
        assertTrue("the discount is hidden", AppRun.seen(discount, "fine-discount"))
        val buttons = ui.await<unnamed.FineDetailsFragment>(main).requireView()
            .findViewById<ru.syredex.android.common.ui.widget.ProgressPayButton>(ru.syredex.android.R.id.progressPayButton)!!.payButtonsView
        fun titles() = ProfileRun.views(buttons).filter { it.id == ru.syredex.android.R.id.tvTitle && it.isShown }.map { (it as android.widget.TextView).text.toString() }
        assertTrue("the pay buttons show no word: ${titles()}", ui.waitUntil { titles().isNotEmpty() && titles().all { it.isNotBlank() } })
        // the pay title says how many days the discount has left
        assertTrue(AppRun.texts(buttons).toString(), AppRun.texts(buttons).any { Regex("Успейте оплатить за \\d+").containsMatchIn(it) })
        val card = ProfileRun.views(buttons).first { it is ru.syredex.android.common.ui.widget.RoundedButton }
        assertTrue("the pay button is hidden", AppRun.seen(card, "fine-discount-pay"))
        card.performClick()
        val prepay = ui.await<androidx.fragment.app.Fragment>(main) { it.javaClass.simpleName == "PrepayFragment2" }
        val debt = androidx.core.os.BundleCompat.getParcelable(prepay.requireArguments(), "args_key", unnamed.DebtArgs::class.java)!!
        assertEquals(listOf(ui.fine("18810177240000123451")["id"].toString().toLong()), debt.fineIds)
    }

    /** Move to paid: the backend closes the fine as paid elsewhere, and the details screen closes. */
    @Test
    fun moveFineToPaid() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val details = ui.openFine(main, "Нарушение правил остановки")
        ui.tapRow(details, main.getString(ru.syredex.android.R.string.dialog_move_to_paid_title))
        val move = ui.await<unnamed.MoveToPaidFragment>(main)
        val button = move.requireView().findViewById<android.widget.TextView>(2131362014)!!
        assertTrue("the button has no word", button.text.isNotBlank() && AppRun.seen(button, "move-to-paid"))
        button.performClick()
        ui.waitUntil { ui.fragments(main).none { it is unnamed.FineDetailsFragment || it is unnamed.MoveToPaidFragment } }
        val fine = ui.fine("18810177240000123462")
        assertEquals("closed", fine["fineStatus"])
        assertEquals(true, fine["paidAnotherWhere"])
        assertTrue(ui.fragments(main).none { it is unnamed.FineDetailsFragment || it is unnamed.MoveToPaidFragment })
    }

    /** A fine paid by card: once the success screen's button goes back to the tabs, the list no longer shows it. */
    @Test
    fun cardPaidFineLeavesTheList() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val list = ui.finesList(main)
        assertTrue(ui.rowTexts(list).toString(), ui.waitUntil { ui.rowTexts(list).any { it.contains("Превышение скорости") } })
        // the prepay screen (drawn by Flutter, outside the app) asks for the fine's payment info, then opens the card payment
        val fine = ui.fine("18810177240000123451")
        (java.net.URL(ui.backend.baseUrl() + "v1/payment/info").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"ids\":[${fine["id"]}]}".toByteArray()) }
            inputStream.close()
        }
        val method = "{\"paymentMethod\":\"CARD\",\"isDefault\":true,\"iconUrl\":\"\",\"title\":\"Карта\",\"isAvailable\":true,\"eventClick\":\"pay_card\"}"
        val bridge = ru.syredex.android.common.app.App.appComponent.deepLinkHandlerProvider.get()
        kotlinx.coroutines.runBlocking { bridge.sendRequest("exampleapp://action/open/screen/payment_direct?amount=${fine["amountToPay"]}&payment_method=" + Uri.encode(method), null) }
        val web = ui.await<unnamed.PaymentV2WebFragment>(main) { f -> f.view?.let { ui.webView(it) }?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } != null }
        ui.get("payment/gate/${ui.backend.table("payments").last()["id"]}?card=4111111111111111")
        val webView = ui.webView(web.requireView())!!
        org.robolectric.Shadows.shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done")
        ui.await<unnamed.PaymentV2SuccessFragment>(main).requireView().findViewById<android.view.View>(ru.syredex.android.R.id.paymentV2SuccessButton)!!.performClick()
        val after = ui.finesList(main)
        assertTrue(ui.rowTexts(after).toString(), ui.waitUntil { ui.rowTexts(after).none { it.contains("Превышение скорости") } &&
            AppRun.texts(after.rootView).any { ui.plain(it).startsWith("1 500 ₽") } })
        assertTrue("the list is hidden", AppRun.seen(after, "fine-paid-list"))
    }

    /** After a pull the tab's pay panel stays while the fines are unpaid; its card button pays the listed fines, which leave the list. */
    @Test
    fun payPanelPaysTheListedFinesAfterAPull() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val list = ui.finesList(main)
        val tab = ui.fragments(main).filterIsInstance<ru.syredex.android.fines.list.FinesListFragment>().first { it.view != null && it.binding.recyclerView === list }
        tab.binding.swipeRefresh.autoRefresh()
        assertTrue("the pull did not end", ui.waitUntil { tab.binding.swipeRefresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        // the panel is set up again for the done sync (a second's work on the main looper)
        val settled = System.currentTimeMillis() + 2_000
        AppRun.waitUntil { System.currentTimeMillis() > settled }
        val card = tab.binding.payButtons.allViews.first { it is ru.syredex.android.common.ui.widget.RoundedButton }
        assertTrue("the pay panel is hidden after the pull", AppRun.seen(card, "fines-pay-panel"))
        card.performClick()
        val prepay = ui.await<androidx.fragment.app.Fragment>(main) { it.javaClass.simpleName == "PrepayFragment2" }
        val debt = androidx.core.os.BundleCompat.getParcelable(prepay.requireArguments(), "args_key", unnamed.DebtArgs::class.java)!!
        val listed = listOf("18810177240000123451", "18810177240000123462").map { ui.fine(it)["id"].toString().toLong() }
        assertEquals(listed.toSet(), debt.getIdsByType().toSet())
        // the prepay screen (drawn by Flutter, outside the app) asks for the payment info of its debts, then opens the card payment
        (java.net.URL(ui.backend.baseUrl() + "v1/payment/info").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("{\"ids\":${debt.getIdsByType()}}".toByteArray()) }
            inputStream.close()
        }
        val amount = debt.getIdsByType().sumOf { id -> (ui.backend.table("fines").single { it["id"].toString() == id.toString() }["amountToPay"] as Number).toLong() }
        val method = "{\"paymentMethod\":\"CARD\",\"isDefault\":true,\"iconUrl\":\"\",\"title\":\"Карта\",\"isAvailable\":true,\"eventClick\":\"pay_card\"}"
        val bridge = ru.syredex.android.common.app.App.appComponent.deepLinkHandlerProvider.get()
        kotlinx.coroutines.runBlocking { bridge.sendRequest("exampleapp://action/open/screen/payment_direct?amount=$amount&payment_method=" + Uri.encode(method), null) }
        val web = ui.await<unnamed.PaymentV2WebFragment>(main) { f -> f.view?.let { ui.webView(it) }?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl } != null }
        ui.get("payment/gate/${ui.backend.table("payments").last()["id"]}?card=4111111111111111")
        val webView = ui.webView(web.requireView())!!
        org.robolectric.Shadows.shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "app://payment/done")
        ui.await<unnamed.PaymentV2SuccessFragment>(main).requireView().findViewById<android.view.View>(ru.syredex.android.R.id.paymentV2SuccessButton)!!.performClick()
        assertTrue(ui.waitUntil { listed.all { id -> ui.backend.table("fines").single { it["id"].toString() == id.toString() }["fineStatus"] == "paid" } })
        val after = ui.fragments(main).filterIsInstance<ru.syredex.android.fines.list.FinesListFragment>().first { it.view != null }.binding.recyclerView
        assertTrue(ui.rowTexts(after).toString(), ui.waitUntil { ui.rowTexts(after).none { it.contains("Превышение скорости") || it.contains("Нарушение правил остановки") } })
        assertTrue("the list is hidden", AppRun.seen(after, "fines-panel-paid-list"))
    }

    /** Troubles: the details' status row opens the info screen on what the fine's state means (not paid yet). */
    @Test
    fun fineStatusInfo() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val details = ui.openFine(main, "Нарушение правил остановки")
        ui.tapStatus(details, "Нарушение правил остановки")
        val info = ui.await<unnamed.InfoScreen>(main) { it.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(unnamed.FineNotPaidInfoFragment::class.java, info.childFragmentManager.fragments.single().javaClass)
        assertEquals(main.getString(ru.syredex.android.R.string.count_fines_not_paid),
            info.requireView().findViewById<androidx.appcompat.widget.Toolbar>(ru.syredex.android.R.id.app_toolbar)!!.title)
    }

    /** The receipt of a paid fine: paid in full, its details offer the payment's receipt, which opens in the receipt screen. */
    @Test
    fun receiptOfPaidFine() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        ui.finesList(main)
        val id = ui.fine("18810177240000123462")["id"].toString()
        ui.post("v1/payment/card", "ids[]" to id, "type" to "fine")
        val paymentId = ui.backend.table("payments").single()["id"].toString()
        ui.get("payment/gate/$paymentId?card=4111111111111111")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/finelist/fine?fine_id=$id"))).setup()
        val details = ui.recycler(ui.await<unnamed.FineDetailsFragment>(main) { f -> f.view?.let { v -> ui.recycler(v)?.let { ui.rowTexts(it).any { t -> t.contains("payment/receipt") } } } == true }.requireView())!!
        ui.tapRow(details, "payment/receipt")
        val receipt = ui.started(main, ru.syredex.android.receipt.ReceiptActivity::class.java)
        val screen = Robolectric.buildActivity(ru.syredex.android.receipt.ReceiptActivity::class.java, receipt).setup().get()
        ui.waitUntil { org.robolectric.Shadows.shadowOf(ui.webView(screen.window.decorView)!!).lastLoadedUrl != null }
        val web = org.robolectric.Shadows.shadowOf(ui.webView(screen.window.decorView)!!)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("payment/receipt?paymentId=$paymentId"))
        // Robolectric lays out no WebView's height: the page's frame is checked
        assertTrue("the receipt's page is hidden", AppRun.seen(ui.webView(screen.window.decorView)!!.parent as android.view.View, "receipt"))
    }

    /** Photos: the fine's camera photos load from the photo service into the details, and a tap opens them in the pager. */
    @Test
    fun finePhotosOpenInPager() {
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val details = ui.openFine(main, "Превышение скорости")
        var strip: androidx.recyclerview.widget.RecyclerView? = null
        ui.waitUntil {
            strip = ui.rows(details).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
                .firstOrNull { (it.adapter?.itemCount ?: 0) >= 2 && ui.rows(it).count { v -> v is android.widget.ImageView } >= 2 }
            strip != null
        }
        ui.rows(strip!!).filterIsInstance<android.widget.ImageView>()[1].performClick()
        val pager = ui.await<ru.syredex.android.common.ui.photo.PhotoPagerFragment>(main)
        val args = androidx.core.os.BundleCompat.getParcelable(pager.requireArguments(), "args_key", ru.syredex.android.common.ui.photo.PhotoPagerArgs::class.java)!!
        assertEquals(listOf("https://s3.static.example/photos/18810177240000123451-1.jpg", "https://s3.static.example/photos/18810177240000123451-2.jpg"),
            args.photos.map { (it as unnamed.ReceiptLink.Available).url })
        assertEquals(1, args.position)
        assertTrue("the share button is hidden", ui.waitUntil { pager.view != null } && AppRun.seen(pager.requireView().findViewById(ru.syredex.android.R.id.button)!!, "photo-pager"))
    }

    /** Partial payment info: a fine paid in part (500 ₽ of 1 500 ₽): its status opens its payment page with what is paid, payable and the total (in the layout's total view). */
    @Test
    fun partialPaymentInfo() {
        val main = ui.startMain {
            ui.addCar()
            ui.get("fine/uinInfo?uin=18810177240000123462")
            ui.post("v1/payment/card", "ids[]" to ui.fine("18810177240000123462")["id"].toString(), "type" to "fine", "isPartialPayment" to "true", "totalAmount" to "500")
            ui.get("payment/gate/${ui.backend.table("payments").last()["id"]}?card=4111111111111111")
        }
        ui.openFinesTab(main)
        val details = ui.openFine(main, "Нарушение правил остановки")
        ui.tapStatus(details, "Нарушение правил остановки")
        val page = ui.await<unnamed.FinePartialInfoFragment>(main) { f -> f.view != null && f.binding.tvTotal.text.isNotEmpty() }
        assertEquals("500 ₽", ui.plain(page.binding.tvSavings.text))
        assertEquals("1 000 ₽", ui.plain(page.binding.tvPayable.text))
        assertEquals("1 500 ₽", ui.plain(page.requireView().findViewById<android.widget.TextView>(ru.syredex.android.R.id.tv_total)!!.text))
        assertTrue("the amounts are hidden", AppRun.seen(page.binding.tvTotal, "partial-payment"))
    }

    /** Partial payment info: when its payment methods fail to load, the button's retry loads them again and shows the pay buttons. */
    @Test
    fun partialPaymentRetryLoadsThePayButtons() {
        val main = ui.startMain {
            ui.addCar()
            ui.get("fine/uinInfo?uin=18810177240000123462")
            ui.post("v1/payment/card", "ids[]" to ui.fine("18810177240000123462")["id"].toString(), "type" to "fine", "isPartialPayment" to "true", "totalAmount" to "500")
            ui.get("payment/gate/${ui.backend.table("payments").last()["id"]}?card=4111111111111111")
        }
        ui.openFinesTab(main)
        val details = ui.openFine(main, "Нарушение правил остановки")
        // Answers the app cannot read: the payment methods' load fails
        ui.backend.setEnvelope(false)
        ui.tapStatus(details, "Нарушение правил остановки")
        val page = ui.await<unnamed.FinePartialInfoFragment>(main) { f -> f.view != null && f.binding.payButton.type == ru.syredex.android.common.ui.widget.ProgressPayButton.State.ERROR }
        ui.backend.setEnvelope(true)
        page.binding.payButton.findViewById<android.view.View>(ru.syredex.android.R.id.iv_retry)!!.performClick()
        assertTrue("the retry did not load the pay buttons", ui.waitUntil { page.binding.payButton.type == ru.syredex.android.common.ui.widget.ProgressPayButton.State.SUCCESS })
    }

    /** The fines link that asks for notifications shows their sheet; with notifications on, its button closes it. */
    @Test
    fun notificationsSheetClosesWhenNotificationsAreOn() {
        val main = ui.startMain()
        ru.syredex.android.common.app.App.appComponent.flutterServiceProvider.get().sessionStore.launch {
            ru.syredex.android.common.app.App.appComponent.deepLinkHandlerProvider.get().sendRequest("syredex://action/open/screen/fine_list?is_open_notification=true", null)
        }
        val sheet = ui.await<unnamed.NotificationPermissionFragment>(main).requireView()
        sheet.findViewById<android.view.View>(0x7f0a00e5)!!.performClick()
        assertTrue("the sheet's button did nothing", ui.waitUntil { ui.fragments(main).none { it is unnamed.NotificationPermissionFragment } })
    }
}
