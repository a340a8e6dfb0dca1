/*
 * Runs a first start through the splash against a backend replacement whose seed each test edits,
 * then checks which activities the app starts. Each test builds its own BackendServer with
 * RegistrationRun.backendWith, calls pointAt before any activity is built so the test settings
 * name that server, and stops it in a finally block. Started activities are taken off the queue
 * with RegistrationRun.next and built by hand with Robolectric.
 */
package ru.syredex.android.registration

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.ui.activity.TrustedWebViewActivity
import ru.syredex.android.common.ui.widget.DlEditText
import ru.syredex.android.main.MainActivity
import ru.syredex.android.offer.afterreg.AfterRegistrationOfferDialog
import ru.syredex.android.registration.RegistrationRun.click
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.RegistrationRun.view
import ru.syredex.android.registration.inner.AddDlFragment
import ru.syredex.android.registration.welcome.WelcomeActivity
import ru.syredex.android.splash.SplashActivity

/** Around the registration: the welcome pages of a first start before it, the after-registration offer after it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelcomeTest {

    /**
     * With the welcome on (feature 305) a first start shows its pages, which lead to the registration; with an
     * after-registration offer, the registration ends on the offer, whose answer goes to the backend before the fines open.
     */
    @Test
    fun welcomeThenRegistrationThenOffer() {
        // backendWith fails at once with "no … in the seed" if this exact text, trailing comma
        // included, is absent. The replacement opens an "offers" object and closes it with "}," so
        // the seed's JSON stays well formed.
        val backend = RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]," to "\"features\": [1, 2, 3, 305], \"offers\": {\"timeToShow\": 0, \"offers\": " +
            "[{\"id\": 1, \"data\": {\"image\": \"\", \"title\": \"Receipts by email\", \"message\": \"Where to send them\", \"inputHint\": \"Email\", \"buttonText\": \"Send\"}}]},")
        // The backend runs on a port of its own, so finally stops it even when an assertion fails.
        try {
            // pointAt resets the app's statics and writes the test settings, so it has to come
            // before the splash is built.
            RegistrationRun.pointAt(backend)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val welcomeIntent = RegistrationRun.next()
            assertEquals(WelcomeActivity::class.java.name, welcomeIntent?.component?.className)
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, welcomeIntent).setup().get()
            val title = welcome.findViewById<TextView>(R.id.tvTitle)!!
            // The first page's title is kept so that a move to the next page shows as a change of
            // text.
            val first = title.text.toString()
            val next = welcome.findViewById<TextView>(R.id.tvButtonTitle)!!
            assertTrue("the welcome's buttons are hidden", next.text.isNotBlank() && AppRun.seen(welcome.findViewById(R.id.btnNext)!!, "welcome")
                && AppRun.seen(next, "welcome") && AppRun.seen(welcome.findViewById(R.id.tvSkip)!!, "welcome"))
            welcome.findViewById<android.view.View>(R.id.btnNext)!!.performClick()
            // waitUntil keeps polling until the title differs from the first page's.
            assertTrue(AppRun.waitUntil { title.text.toString() != first } && AppRun.seen(welcome.findViewById(R.id.pagerIndicator)!!, "welcome-next"))
            // Skip is pressed from the second page, not the last, and the next started activity
            // must still be the registration.
            welcome.findViewById<android.view.View>(R.id.tvSkip)!!.performClick()

            val registrationIntent = RegistrationRun.next()
            assertEquals(RegistrationActivity::class.java.name, registrationIntent?.component?.className)
            val registration = Robolectric.buildActivity(RegistrationActivity::class.java, registrationIntent).setup().get()
            // Item 1 is the licence tab, as in DlRegistrationTest.
            registration.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
            val dl = registration.screen<AddDlFragment>()
            // The ten characters are set directly rather than typed on the screen's keyboard.
            dl.view<DlEditText>(R.id.etDl).setText("7712345678")
            dl.click(R.id.btnAccept)

            val offer = registration.screen<AfterRegistrationOfferDialog>()
            assertEquals("Receipts by email", offer.view<TextView>(R.id.tvTitle).text.toString())
            // The answer typed here must reach the offerData table paired with the title from the
            // seed edit.
            offer.view<TextInputLayout>(R.id.tilInput).editText!!.setText("driver@mail.example")
            offer.click(R.id.btnAccept)
            assertTrue(AppRun.waitUntil { backend.table("offerData").any { it["data"] == "driver@mail.example" && it["title"] == "Receipts by email" } })
            // The main screen only starts once the offer has been answered.
            assertEquals(MainActivity::class.java.name, RegistrationRun.next()?.component?.className)
        } finally {
            backend.stop()
        }
    }

    /** With a first-screen page in the app config, a first start opens that page (over the main screen) in place of the registration. */
    @Test
    fun firstScreenPageBeforeRegistration() {
        val page = "https://service.example/app/webview/first"
        // The edit puts a features object first inside the "app." config, and its trailing ", "
        // keeps the existing entries after it.
        val backend = RegistrationRun.backendWith("\"featureConfig\": {\"app.\": {" to "\"featureConfig\": {\"app.\": {\"features\": {\"first_screen_url\": \"$page\"}, ")
        try {
            RegistrationRun.pointAt(backend)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // next leaves its result null if nothing starts, and listOfNotNull drops such a null.
            // The single calls below then fail unless exactly these two activities started, in
            // either order.
            val started = listOfNotNull(RegistrationRun.next(), RegistrationRun.next())
            val web = started.single { it.component?.className == TrustedWebViewActivity::class.java.name }
            assertEquals(page, web.getStringExtra("extra_url"))
            // The web page opens over the main screen, so the other started activity has to be
            // MainActivity.
            assertEquals(MainActivity::class.java.name, started.single { it !== web }.component?.className)
        } finally {
            backend.stop()
        }
    }

    /** With a full screen promo after the splash (feature 10002), a first start opens the registration beneath it, not the main screen. */
    @Test
    fun startPromoOverRegistration() {
        // Three edits, and each must match the seed. Feature 10002's data names
        // salePlacementGroupId 9, which is the key of the added placement with displayType
        // fullscreen.
        val backend = RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to "\"features\": [1, 2, 3, 165, 10002]",
            "\"featureData\": {" to "\"featureData\": {\"10002\": {\"url\": \"\", \"salePlacementGroupId\": 9}, ",
            "\"salePlacements\": {" to "\"salePlacements\": {\"9\": {\"url\": \"https://service.example/promo\", \"displayType\": \"fullscreen\"}, ")
        try {
            RegistrationRun.pointAt(backend)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val started = listOfNotNull(RegistrationRun.next(), RegistrationRun.next()).map { it.component?.className }
            // The started list is the failure message, so a failure shows which activities opened.
            assertTrue(started.toString(), RegistrationActivity::class.java.name in started && MainActivity::class.java.name !in started)
        } finally {
            // The backend is stopped here too, whether or not the assertion held.
            backend.stop()
        }
    }
}
