package ru.syredex.android.taxes

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import androidx.core.view.allViews
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.fines.FinesUi
import ru.syredex.android.main.MainActivity
import unnamed.ItemBinderAdapter
import unnamed.PagerFragment
import unnamed.TaxVO
import unnamed.TaxesListFragment
import unnamed.TaxFeedbackFragment
import unnamed.TaxesUnitedBottomPartVO
import unnamed.TaxesUnitedMiddlePartVO
import com.scwang.smart.refresh.layout.constant.RefreshState
import ru.syredex.android.profile.top.bottomadding.ProfileBottomAddingDialog

/** The taxes tab: an INN's page lists the INN's taxes from the backend; a pull syncs and shows what changed there. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TaxesListTest {
    private val ui = FinesUi()

    @Before
    fun start() = ui.pointAtBackend()

    @After
    fun stop() = ui.backend.stop()

    private fun rows(main: MainActivity): List<Any> = ui.fragments(main).filterIsInstance<TaxesListFragment>()
        .mapNotNull { it.view?.let { _ -> (it.binding.recyclerView.adapter as ItemBinderAdapter).currentList } }.flatten()

    private fun shownTaxes(main: MainActivity): Map<Long, TaxVO> = rows(main).filterIsInstance<TaxVO>().associateBy { it.id }

    /** A registered user on the taxes tab, once a pull there lists the taxes of an INN added at the backend only (as on another device). */
    private fun taxesTab(): MainActivity {
        val main = ui.startMain()
        main.supportFragmentManager.fragments.filterIsInstance<ru.syredex.android.main.MainFragment>().single()
            .binding.bottomNavigation.setCurrentItem(2, true)
        val refresh = ui.await<PagerFragment>(main).binding.refreshLayout
        // a pull on the tab with no document ends too (with the tab's first sync)
        ui.waitUntil { refresh.state == RefreshState.None }
        refresh.autoRefresh()
        assertTrue("the pull never ended", ui.waitUntil { refresh.state == RefreshState.None })
        ui.post("profile/document/0/inn", "inn" to "500100732259")
        // the INN is in no page yet: the pull syncs the profile's documents with the taxes, and ends with them listed
        // (a pull while a sync still runs is dropped, TaxSyncModel.refreshCache: pulled again as a user would)
        assertTrue("the INN's taxes are not listed", (1..3).any {
            refresh.autoRefresh()
            assertTrue("the pull never ended", ui.waitUntil { refresh.state == RefreshState.None })
            AppRun.waitUntil { shownTaxes(main).isNotEmpty() }
        })
        val list = ui.fragments(main).filterIsInstance<TaxesListFragment>().first { it.view != null }
        assertTrue("the taxes are hidden", AppRun.seen(list.binding.recyclerView, "taxes-pulled"))
        return main
    }

    @Test
    fun innTaxesListedAndRefreshed() {
        val main = taxesTab()
        // the united tax account stands for the first tax (transport, 45.90); the other (property, 12.34) is listed on its own
        val seed = ui.backend.table("taxes").filter { (it["document"] as Map<*, *>)["number"] == "500100732259" }
            .associate { (it["amount"] as Number).toLong() to (it["id"] as Number).toLong() }
        assertTrue(shownTaxes(main).keys.toString(), AppRun.waitUntil { shownTaxes(main).keys == setOf(seed.getValue(1234)) })
        assertEquals(Tax.Status.NOT_PAID, shownTaxes(main).values.single().status)
        assertEquals(seed.getValue(4590), rows(main).filterIsInstance<TaxesUnitedBottomPartVO>().single().singleTaskId)
        // amounts are kopecks: the account block shows its own tax, the pay button both taxes once; the spinner ends
        assertEquals("-45,90 ₽", ui.plain(rows(main).filterIsInstance<TaxesUnitedMiddlePartVO>().single().text1))
        val list = ui.fragments(main).filterIsInstance<TaxesListFragment>().first { it.view != null }
        assertTrue(ui.texts(list.requireView()).toString(), ui.waitUntil { ui.texts(list.requireView()).any { it.contains("58,24 ₽") } })
        assertTrue("the pay button is hidden", AppRun.seen(list.binding.payButtons.allViews.first { it is RoundedButton }, "taxes-list"))
        val refresh = ui.await<PagerFragment>(main).binding.refreshLayout
        assertTrue("the refresh did not end", ui.waitUntil { refresh.state == RefreshState.None })

        // the property tax is paid elsewhere; a pull on the tab syncs it and the page shows it paid
        ui.post("tax/forcePaid", "taxId" to seed.getValue(1234).toString())
        // (a pull while a sync still runs is dropped, TaxSyncModel.refreshCache: pulled again as a user would)
        val pager = ui.await<PagerFragment>(main)
        assertTrue("the refresh did not show the paid tax", (1..3).any {
            pager.refreshCurrentTab()
            AppRun.waitUntil { shownTaxes(main)[seed.getValue(1234)]?.status == Tax.Status.PAID }
        })
    }

    /** A passport added after the INN: the INN's page moves to its own tab beside the others, and a pull there ends and shows what changed. */
    @Test
    fun documentTabRefreshedAfterASecondDocument() {
        val main = taxesTab()
        ui.post("profile/document/0/passport", "surname" to "Иванов", "name" to "Иван", "patronymic" to "Иванович", "birthday" to "01.02.1980", "number" to "4510123456")
        AppRun.offMain { ru.syredex.android.common.app.App.appComponent.profileRepositoryProvider.get().syncProfile() }
        val pager = ui.await<PagerFragment>(main)
        assertTrue("no tabs for two documents", ui.waitUntil { pager.binding.tabLayout.tabCount == 3 })
        pager.binding.tabLayout.getTabAt(1)!!.select()
        val refresh = pager.binding.refreshLayout
        assertTrue("the refresh did not end", ui.waitUntil { refresh.state == RefreshState.None })
        val id = ui.backend.table("taxes").single { (it["amount"] as Number).toLong() == 1234L }["id"].toString()
        ui.post("tax/forcePaid", "taxId" to id)
        // the user pulls on the INN's tab (again while a sync still runs, as a user would): each pull ends, the tax shows paid
        fun innPage() = ui.fragments(main).filterIsInstance<TaxesListFragment>()
            .firstOrNull { it.view != null && (it.requireArguments().get("argument_document") as unnamed.PersonalDocument).number == "500100732259" }
        fun paid() = innPage()?.let { (it.binding.recyclerView.adapter as ItemBinderAdapter).currentList }.orEmpty()
            .filterIsInstance<TaxVO>().any { it.id.toString() == id && it.status == Tax.Status.PAID }
        assertTrue("the pull did not end with the paid tax", (1..3).any {
            refresh.autoRefresh()
            assertTrue("the pull never ended", ui.waitUntil { refresh.state == RefreshState.None })
            AppRun.waitUntil { paid() }
        })
        assertTrue("the INN's page is hidden", AppRun.seen(innPage()!!.binding.recyclerView, "taxes-inn-tab"))
    }

    /** Two documents: an all-documents tab comes first; the add icon opens the adding sheet. */
    @Test
    fun twoDocumentsTabsAndAddSheet() {
        val main = ui.startMain {
            ui.post("profile/document/0/inn", "inn" to "500100732259")
            ui.post("profile/document/0/inn", "inn" to "7707083893")
        }
        main.supportFragmentManager.fragments.filterIsInstance<ru.syredex.android.main.MainFragment>().single()
            .binding.bottomNavigation.setCurrentItem(2, true)
        val pager = ui.await<PagerFragment>(main)
        assertTrue("no tabs for two documents", ui.waitUntil { pager.binding.tabLayout.tabCount == 3 })
        // every tab has its icon (the all-documents tab's was 0, which no resource has)
        assertTrue((0 until 3).all { pager.binding.tabLayout.getTabAt(it)!!.icon != null })
        // the toolbar's add text shows its word beside the icon
        assertTrue("the add text is hidden", pager.binding.toolbarAction.text.isNotBlank() && AppRun.seen(pager.binding.toolbarAction, "taxes-toolbar"))
        pager.binding.toolbarIcon.performClick()
        ui.await<ProfileBottomAddingDialog>(main)
    }

    /** The feedback form as the list shows it: the backend's form; the text typed is sent and the form marked sent. */
    @Test
    fun taxFeedbackSent() {
        val main = taxesTab()
        ui.fragments(main).filterIsInstance<TaxesListFragment>().first { it.view != null }.presenter.viewState.showFeedbackForm()
        val form = ui.await<TaxFeedbackFragment>(main) { f -> f.view?.let { ui.texts(it).contains("Расскажите, что не так") } == true }.requireView()
        form.findViewById<android.widget.EditText>(2131362222)!!.setText("Налог на имущество уже оплачен")
        form.findViewById<android.view.View>(2131361990)!!.performClick()
        assertTrue("the feedback was not sent", ui.waitUntil {
            ui.backend.table("events").any { it["path"] == "tax/feedback" && it["params"].toString().contains("Налог на имущество уже оплачен") }
        })
        assertTrue(ui.waitUntil { kotlinx.coroutines.runBlocking { unnamed.TaxFeedbackManager(
            ru.syredex.android.common.app.App.appComponent.dispatchersProvider.get(), ru.syredex.android.common.app.App.appComponent.preferencesProvider.get()).isFeedbackRegistered() } })
        // the form closes and the sent dialog shows (its showing is done before the test ends)
        assertTrue("no sent dialog", ui.waitUntil { ui.fragments(main).any { it is unnamed.ProgressDismissDialog && it.view != null } })
    }

    /** A pay button inflated from a layout with a subtitle and an amount shows both (it starts active). */
    @Test
    fun payButtonFromLayoutShowsSubtitleAndAmount() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.subtitle, "Карта").addAttribute(R.attr.amount, "58,24 ₽").build()
        val button = RoundedButton(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(listOf(true, true), listOf(R.id.tvSubtitle, R.id.tvAmount).map { button.findViewById<View>(it)?.visibility == View.VISIBLE })
    }
}
