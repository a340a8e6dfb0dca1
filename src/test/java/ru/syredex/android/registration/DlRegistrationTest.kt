package ru.syredex.android.registration

import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.ui.widget.DlEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.main.MainActivity
import ru.syredex.android.registration.RegistrationRun.click
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.RegistrationRun.type
import ru.syredex.android.registration.RegistrationRun.view
import ru.syredex.android.registration.inner.AddDlFragment

/** Registering with a driver's licence: the licence tab of the registration. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DlRegistrationTest {

    /** An incomplete number stays on the screen; a complete one goes into the profile's document and the fines open. */
    @Test
    fun driverLicence() {
        AppRun.pointAtBackend()
        val registration = RegistrationRun.startRegistration()
        registration.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = 1
        val dl = registration.screen<AddDlFragment>()
        val before = AppRun.backend.table("driverLicense").size
        assertTrue("the licence help is hidden", AppRun.seen(dl.view<android.view.View>(R.id.ivDlHelp), "registration-dl-help"))
        // the help opens the about sheet, whose button closes it
        dl.click(R.id.ivDlHelp)
        val about = registration.screen<ru.syredex.android.profile.AboutDialog>()
        val ok = about.view<android.widget.TextView>(R.id.bottomBar)
        assertTrue("the help sheet's button is hidden", ok.text.isNotBlank() && AppRun.seen(ok, "registration-dl-about")
            && AppRun.seen(about.view<android.view.View>(R.id.tvTitle), "registration-dl-about"))
        ok.performClick()
        assertTrue("the help sheet stays", AppRun.waitUntil { about.dialog == null || about.dialog?.isShowing != true })

        // the number is typed on the screen's keyboard, over the mask's rest; delete takes back the last character
        val keyboard = dl.view<CustomKeyboardView>(R.id.keyboard)
        keyboard.type("99АВ127⌫")
        assertEquals("99АВ12", dl.view<DlEditText>(R.id.etDl).text.toString())
        assertTrue("the keyboard or the number is hidden", AppRun.seen(keyboard, "registration-dl-typed") && AppRun.seen(dl.view(R.id.etDl), "registration-dl-typed"))
        dl.click(R.id.btnAccept)
        assertEquals(before, AppRun.backend.table("driverLicense").size)

        keyboard.type("3456")
        dl.click(R.id.btnAccept)
        val main = RegistrationRun.next()
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        // The backend keeps the number in capitals, without spaces.
        assertTrue(AppRun.backend.table("driverLicense").any { it["driverLicense"] == "99АВ123456" })
    }
}
