package ru.syredex.android.config

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.fines.FinesUi
import ru.syredex.android.fines.list.FinesListFragment
import unnamed.HelpFragment

/** Screen configs: the screens of the backend's "app." feature config shape the help screen's text and the fines list's pay button. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreenConfigTest {
    private lateinit var ui: FinesUi

    /** The app pointed at a backend whose seed serves the "app." feature config with these screens. */
    private fun served(screens: String) {
        val seed = Class.forName("ru.syredex.backend.Seed").getDeclaredField("TEXT").apply { isAccessible = true }.get(null) as String
        val file = java.io.File.createTempFile("seed", ".json").apply { deleteOnExit() }
        // the test's screens in place of those the seed serves (kept under a key the app does not read)
        file.writeText(seed.replace("\"featureConfig\": {\"app.\": {\"screen\": {", "\"featureConfig\": {\"app.\": {\"screen\": {$screens}, \"seed_screen\": {"))
        System.setProperty("backend.seed", file.path)
        try { ui = FinesUi().apply { pointAtBackend() } } finally { System.clearProperty("backend.seed") }
    }

    @After
    fun stop() = ui.backend.stop()

    @Test
    fun servedTextShowsOnTheHelpScreen() {
        served("\"other_helps\": {\"texts\": [{\"id\": \"other_helps_text\", \"text\": \"Fines come in two days\"}]}")
        val main = ui.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/help"))).setup()
        var status: TextView? = null
        ui.waitUntil {
            status = ui.fragments(main).filterIsInstance<HelpFragment>().firstOrNull { it.view != null }?.requireView()?.findViewById(R.id.status_message)
            status?.text?.toString() == "Fines come in two days"
        }
        assertEquals("Fines come in two days", status?.text?.toString())
    }

    @Test
    fun servedPayButtonShowsOnTheFinesList() {
        served("\"prepay\": {\"native_variant\": \"flutter\"}, \"fine_list\": {\"pay_all_mode\": \"always\", \"simple_pay_button_config\": {\"title\": \"Pay all now\"}}")
        val main = ui.startMain { ui.addCar() }
        ui.openFinesTab(main)
        val list = ui.await<FinesListFragment>(main) { it.view != null && it.binding.simplePayButton.isShown }
        assertEquals("Pay all now", ui.texts(list.binding.simplePayButton).first())
    }
}
