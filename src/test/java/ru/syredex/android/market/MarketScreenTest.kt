package ru.syredex.android.market

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import unnamed.IconTwoTextsItem
import unnamed.ItemButtonWithIconVO
import unnamed.MarketListAdapter
import unnamed.MarketOptionInfoFragment
import unnamed.MarketScreenBinding
import unnamed.MarketScreenFragment
import unnamed.PaymentV2WebFragment

/** The service link (a feed service item's) as a registered user follows it: the service's screen, its options, its button. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketScreenTest {
    @Before
    fun setUp() = AppRun.pointAtBackend()

    /** The link handed to the app's link screen over the running app; the service's screen once it shows the service. */
    private fun openService(main: MainActivity, link: String, shown: (MarketScreenBinding) -> View): MarketScreenFragment {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .also { shadowOf(it.get()).setIsTaskRoot(false) }.setup()
        var screen: MarketScreenFragment? = null
        assertTrue("$link opened no service screen", AppRun.waitUntil {
            screen = main.supportFragmentManager.fragments.filterIsInstance<MarketScreenFragment>().firstOrNull { it.view != null }
            screen?.binding?.let(shown)?.isShown == true
        })
        return screen!!
    }

    @Test
    fun theServiceLinkShowsTheServiceAndItsButtonPaysTheChosenOption() {
        val main = AppRun.startMain()
        val binding = openService(main, "syredex://app/service?id=fines_notify") { it.itemFirst.root }.binding
        assertEquals("Уведомления о штрафах", binding.messageText.text.toString())
        assertTrue(AppRun.texts(binding.recyclerView).containsAll(listOf("Уведомления о штрафах", "СМС о каждом новом штрафе")))
        // the options, the first chosen
        assertEquals(listOf("Месяц", "Год"), listOf(binding.itemFirst, binding.itemSecond).map { it.titleText.text.toString() })
        assertTrue(binding.itemFirst.root.isSelected)
        assertFalse(binding.itemThird.root.isShown)
        assertTrue(AppRun.seen(binding.button, "service_screen"))
        // the price message reads on the panel's white
        assertTrue(AppRun.waitUntil { binding.titleText.text.contains("99") })
        assertTrue("the price message does not read", androidx.core.graphics.ColorUtils.calculateContrast(binding.titleText.currentTextColor, android.graphics.Color.WHITE) >= 4.5)
        // the button's word reads on its tint, once it can be pressed (it is pale while the screen loads)
        assertTrue(AppRun.waitUntil { binding.button.isEnabled })
        val tint = binding.button.backgroundTintList!!.defaultColor
        assertTrue("the button's word does not read", androidx.core.graphics.ColorUtils.calculateContrast(binding.button.currentTextColor, tint) >= 4.5)

        binding.itemSecond.root.performClick()
        assertTrue("the year was not chosen", AppRun.waitUntil { binding.itemSecond.root.isSelected && !binding.itemFirst.root.isSelected })
        binding.button.performClick()
        // a link's service is paid at once: the payment page of the year's price, with the default method (a card)
        assertTrue("no payment page", AppRun.waitUntil {
            main.supportFragmentManager.fragments.any { it is PaymentV2WebFragment && it.view != null } &&
                AppRun.backend.table("payments").isNotEmpty()
        })
        val payment = AppRun.backend.table("payments").last()
        assertEquals(990L, (payment["amount"] as Number).toLong())
        assertEquals("CARD", payment["method"])
    }

    /** A row with a tooltip opens the tooltip's info; the collapsable block's button shows all its items. */
    @Test
    fun theListsRowsOpenTheirTooltipAndExpand() {
        val main = AppRun.startMain()
        val list = openService(main, "syredex://app/service?id=fines_notify") { it.itemFirst.root }.binding.recyclerView
        val items = { (list.adapter as MarketListAdapter).currentList }
        fun tap(pick: (Any) -> Boolean) {
            // the row once the list holds it and shows it
            var position = -1
            assertTrue(AppRun.waitUntil {
                position = items().indexOfFirst(pick)
                if (position >= 0) list.scrollToPosition(position)
                position >= 0 && list.findViewHolderForAdapterPosition(position) != null
            })
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        tap { it is IconTwoTextsItem && it.title == "СМС о новом штрафе" }
        var info: MarketOptionInfoFragment? = null
        assertTrue("no tooltip", AppRun.waitUntil {
            info = main.supportFragmentManager.fragments.filterIsInstance<MarketOptionInfoFragment>().firstOrNull()
            info?.view?.let(AppRun::texts)?.contains("Включено") == true
        })
        assertTrue(AppRun.texts(info!!.requireView()).containsAll(listOf("СМС о новом штрафе", "СМС")))
        info!!.dismiss()

        assertFalse(items().any { it is IconTwoTextsItem && it.title == "Сколько стоит?" })
        tap { it is ItemButtonWithIconVO }
        assertTrue("the block did not expand", AppRun.waitUntil { items().any { it is IconTwoTextsItem && it.title == "Сколько стоит?" } })
    }

    /** A tooltip whose tag names no background colour opens all the same. */
    @Test
    fun aTooltipWhoseTagHasNoBackgroundColourOpens() {
        val seed = Class.forName("ru.syredex.backend.Seed").getDeclaredField("TEXT").apply { isAccessible = true }.get(null) as String
        val file = java.io.File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // the tooltip tag's background colour left out
        file.writeText(seed.replace("\"backgroundColor\": \"#E3F2FD\"", "\"backgroundColor\": null"))
        System.setProperty("backend.seed", file.path)
        try { AppRun.pointAtBackend() } finally { System.clearProperty("backend.seed") }
        val main = AppRun.startMain()
        val list = openService(main, "syredex://app/service?id=fines_notify") { it.itemFirst.root }.binding.recyclerView
        var position = -1
        assertTrue(AppRun.waitUntil {
            position = (list.adapter as MarketListAdapter).currentList.indexOfFirst { it is IconTwoTextsItem && it.title == "СМС о новом штрафе" }
            if (position >= 0) list.scrollToPosition(position)
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue("no tooltip", AppRun.waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<MarketOptionInfoFragment>().firstOrNull()?.view?.let(AppRun::texts)?.contains("СМС") == true
        })
    }

    /** The link's other form (under services) opens the same screen; a service the backend does not know shows its error and the refresh. */
    @Test
    fun theServicesFormOfTheLinkAndAnUnknownService() {
        val main = AppRun.startMain()
        val binding = openService(main, "syredex://app/services/service?id=no_such_service") { it.content.root }.binding
        assertEquals(listOf("Что-то пошло не так", "Услуга не найдена: no_such_service"),
            listOf(binding.content.titleText, binding.content.detailsText).map { it.text.toString() })
        assertTrue(binding.refreshButton.isShown && !binding.loadingContainer.isShown && !binding.itemFirst.root.isShown)
        assertTrue(AppRun.seen(binding.content.root, "service_screen_error"))
    }
}
