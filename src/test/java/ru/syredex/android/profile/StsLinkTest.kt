package ru.syredex.android.profile

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.profile.transport.sts.StsFragment

/** The STS link (profile/edit/sts) opens the STS screen, which loads and shows the user's STS and saves its changes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StsLinkTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    @Test
    fun stsLinkShowsTheSts() {
        val main = AppRun.startMain()
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77&stsNumber=7700123456")
        ProfileRun.syncProfile()
        val stsId = AppRun.backend.table("sts").single()["id"]
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/edit/sts?sts_id=$stsId"))).setup()
        assertTrue("the link showed no STS", AppRun.waitUntil {
            ProfileRun.fragments(main).filterIsInstance<StsFragment>().any { f -> f.view?.let { "77 00 123456" in AppRun.texts(it) } == true }
        })

        // a VIN typed and saved: the backend keeps it, the screen says so and closes
        val screen = ProfileRun.fragments(main).filterIsInstance<StsFragment>().first { it.view != null }
        // each field says what it asks for; a short VIN is refused: its field turns red under its word
        with(screen.binding) {
            val fields = listOf(stsNumberLayout, dateLayout, carModelLayout, powerLayout, vinLayout, chassisNumberLayout, surnameLayout, nameLayout, firstnameLayout, addressLayout)
            assertTrue("a field has no word", fields.all { !it.hint.isNullOrBlank() })
            vinLayout.editText!!.setText("XTA210")
            submitButton.performClick()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertTrue("the refused VIN is not marked under its word", vinLayout.error != null && vinLayout.hint == main.getString(R.string.field_vin) && AppRun.seen(vinLayout, "sts-vin-refused"))
        }
        screen.binding.vinLayout.editText!!.setText("XTA21099012345678")
        screen.binding.submitButton.performClick()
        assertTrue("the VIN was not saved", AppRun.waitUntil { AppRun.backend.table("sts").single()["vin"] == "XTA21099012345678" })
        assertTrue("the screen did not say it saved", AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "СТС сохранён" })
        assertTrue("the screen stayed", AppRun.waitUntil { ProfileRun.fragments(main).none { it is StsFragment && it.isResumed } })
    }

    /** The STS the registry holds for a car's plate: its screen shows the registry's date as dd.MM.yyyy and saves it, a number's Cyrillic letters kept. */
    @Test
    fun registryStsShowsItsDateAndKeepsItsLetters() {
        val main = AppRun.startMain()
        ProfileRun.backend("POST", "car/by/grz", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77")
        ProfileRun.syncProfile()
        val stsId = AppRun.backend.table("sts").single()["id"]
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/edit/sts?sts_id=$stsId"))).setup()
        var screen: StsFragment? = null
        assertTrue("the link showed no STS date", AppRun.waitUntil {
            screen = ProfileRun.fragments(main).filterIsInstance<StsFragment>().firstOrNull { it.view != null && it.binding.dateLayout.editText!!.text.toString() == "14.05.2019" }
            screen != null
        })
        // Robolectric's window is not in touch mode: focus went to the form's last control and scrolled it; a touch screen opens it at its top
        screen!!.requireView().findViewById<android.widget.ScrollView>(R.id.scrollView).scrollTo(0, 0)
        assertTrue("the date is hidden", AppRun.seen(screen!!.binding.dateLayout, "sts-registry-date"))

        // a number with Cyrillic letters typed and saved, the date as shown
        screen!!.binding.stsNumberLayout.editText!!.setText("16ТУ853197")
        screen!!.binding.submitButton.performClick()
        assertTrue("the STS was not saved", AppRun.waitUntil { AppRun.backend.table("sts").single()["stsNumber"] == "16ТУ853197" })
        assertEquals("14.05.2019", AppRun.backend.table("sts").single()["issueDate"])
    }
}
