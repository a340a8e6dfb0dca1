package ru.syredex.android.registration

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.GrzEditText
import ru.syredex.android.common.ui.widget.StsEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.fines.list.FinesListFragment
import ru.syredex.android.main.MainActivity
import ru.syredex.android.registration.RegistrationRun.click
import ru.syredex.android.registration.RegistrationRun.screen
import ru.syredex.android.registration.RegistrationRun.type
import ru.syredex.android.registration.RegistrationRun.view
import ru.syredex.android.registration.inner.AddGrzFragment
import ru.syredex.android.registration.inner.sts.BaseAddStsFragment
import ru.syredex.android.registration.inner.sts.remind.AddStsRemindBottomDialog
import unnamed.FineSyncModel
import unnamed.FinesPagerFragment

/** Adding the first car at registration: by its plate and STS number, or by its plate alone with a reminder to add the STS. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CarRegistrationTest {

    /** Plate, then STS: the car is added by its plate, the STS joins it with what the registry knows of it, and the fines tab opens, syncs and lists the car's fines. */
    @Test
    fun carByStsNumber() {
        AppRun.pointAtBackend()
        val registration = RegistrationRun.startRegistration()
        val plate = registration.screen<AddGrzFragment>()
        // The vehicle-type tabs show with their words.
        for (tab in listOf(R.id.tvAuto, R.id.tvMoto, R.id.tvTrailer))
            assertTrue(AppRun.seen(plate.view<TextView>(tab), "registration-plate-tabs") && plate.view<TextView>(tab).text.isNotBlank())
        // the plate and the STS number are typed on the screens' keyboards
        val plateKeys = plate.view<CustomKeyboardView>(R.id.keyboard)
        plateKeys.type("А123ВС77")
        assertEquals("А123ВС 77", plate.view<GrzEditText>(R.id.etGrz).text.toString())
        assertTrue(AppRun.seen(plateKeys, "registration-plate-typed"))
        plate.click(R.id.btnAccept)

        val sts = registration.screen<BaseAddStsFragment>()
        // The STS help shows as an icon and as its warning's words.
        assertTrue(AppRun.seen(sts.view<View>(R.id.ivStsHelp), "registration-sts-help") && sts.view<TextView>(R.id.tvWarning).text.isNotBlank())
        // An incomplete number is refused on the screen: nothing is sent.
        val stsKeys = sts.view<CustomKeyboardView>(R.id.keyboard)
        // the series' letter keys type the capitals they show; delete takes one back
        stsKeys.type("77Т")
        assertEquals("77Т", sts.view<StsEditText>(R.id.etSts).text.toString())
        stsKeys.type("⌫011")
        assertTrue(AppRun.seen(stsKeys, "registration-sts-typed") && AppRun.seen(sts.view(R.id.etSts), "registration-sts-typed"))
        sts.click(R.id.btnAccept)
        assertTrue(registration.supportFragmentManager.findFragmentById(R.id.flContainer) is BaseAddStsFragment)

        stsKeys.type("23456")
        assertEquals("7701123456", sts.view<StsEditText>(R.id.etSts).text.toString())
        sts.click(R.id.btnAccept)
        val main = RegistrationRun.next()
        assertEquals(MainActivity::class.java.name, main?.component?.className)
        assertEquals("tag_fines", main?.getStringExtra("extra_tag"))

        val car = AppRun.backend.table("cars").last { it["vehiclePlateNumber"] == "А123ВС" && it["vehiclePlateRegion"] == "77" }
        val carSts = AppRun.backend.table("sts").single { it["carId"] == car["id"] }
        assertEquals("7701123456", carSts["stsNumber"])
        assertEquals("Lada", carSts["markName"])

        // That intent opens the fines tab (marked in the bottom bar), whose fine sync runs to its end.
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        home.screen<FinesPagerFragment>()
        fun bar(v: View): AHBottomNavigation? = v as? AHBottomNavigation ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::bar)
        assertEquals(1, bar(home.window.decorView)?.currentItem)
        val sync = App.appComponent.fineSyncModelProvider.get().stateFlow
        assertTrue(AppRun.waitUntil { sync.value.globalStatus != FineSyncModel.FineSyncStatus.Loading })
        // The fines preload: the tab lists the car's fines that the sync found (the seed's two by its STS).
        val list = home.screen<FinesListFragment>().binding.recyclerView
        fun listed(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            return AppRun.texts(list)
        }
        assertTrue(listed().toString(), AppRun.waitUntil { listed().any { it.contains("Превышение скорости") } && listed().any { it.contains("Нарушение правил остановки") } })
    }

    /** With the STS put off ("later", feature 263's screen): the car stays added by its plate and the reminder sheet asks the backend to remind of its STS. */
    @Test
    fun carByPlateAloneWithReminder() {
        val backend = RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to "\"features\": [1, 2, 3, 263]")
        try {
            RegistrationRun.pointAt(backend)
            val registration = RegistrationRun.startRegistration()
            val plate = registration.screen<AddGrzFragment>()
            plate.view<GrzEditText>(R.id.etGrz).setText("Е456КМ50")
            plate.click(R.id.btnAccept)

            val sts = registration.screen<BaseAddStsFragment>()
            assertEquals("AddStsFragmentFirst", sts.javaClass.simpleName)
            sts.click(R.id.tvSecondAction)
            val sheet = registration.screen<AddStsRemindBottomDialog>()
            sheet.click(R.id.btnAccept)

            val car = backend.table("cars").single { it["vehiclePlateNumber"] == "Е456КМ" }
            assertTrue(AppRun.waitUntil { backend.table("events").any { it["path"] == "pushNotification/addSts" && it["params"].toString().contains("car_id=[${car["id"]}]") } })
            assertTrue(AppRun.waitUntil { sts.view<View>(R.id.view_add_sts_remind).visibility == View.VISIBLE })
            // with the reminder shown, the STS field and its button stay on the screen
            assertTrue("the STS field is pushed off", AppRun.seen(sts.view(R.id.etSts), "registration-sts-reminded") && AppRun.seen(sts.view(R.id.btnAccept), "registration-sts-reminded"))
            assertNull(backend.table("sts").firstOrNull { it["carId"] == car["id"] })
        } finally {
            backend.stop()
        }
    }

    /** A registration link naming a car (a push's or the site's): the registration opens with that plate filled in. */
    @Test
    fun linkOpensRegistrationWithItsCar() {
        AppRun.pointAtBackend()
        AppRun.startMain()
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("syredex://app/registration?vehicle_number=%D0%95456%D0%9A%D0%9C&vehicle_region=50"))
        org.robolectric.Robolectric.buildActivity(ru.syredex.android.deeplink.DeepLinkActivity::class.java, link).setup()
        val intent = RegistrationRun.next()
        assertEquals(RegistrationActivity::class.java.name, intent?.component?.className)
        val registration = org.robolectric.Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        assertEquals("Е456КМ 50", registration.screen<AddGrzFragment>().view<GrzEditText>(R.id.etGrz).text.toString())
    }

    /** The two-part plate field (feature 260): a number without its region goes nowhere; with it, the car is added by number and region. */
    @Test
    fun twoPartPlateField() {
        val backend = RegistrationRun.backendWith("\"features\": [1, 2, 3, 165]" to "\"features\": [1, 2, 3, 260]")
        try {
            RegistrationRun.pointAt(backend)
            val registration = RegistrationRun.startRegistration()
            val plate = registration.screen<AddGrzFragment>()
            val field = plate.view<ru.syredex.android.common.ui.widget.NewGrzEditText>(R.id.etNewGrz)
            field.etNumber.setText("А123ВС")
            plate.click(R.id.btnAccept)
            assertTrue(registration.supportFragmentManager.findFragmentById(R.id.flContainer) is ru.syredex.android.registration.inner.RegistrationFragment)
            field.etRegion.setText("77")
            plate.click(R.id.btnAccept)
            registration.screen<BaseAddStsFragment>()
            assertTrue(AppRun.waitUntil { backend.table("cars").any { it["vehiclePlateNumber"] == "А123ВС" && it["vehiclePlateRegion"] == "77" } })
        } finally {
            backend.stop()
        }
    }
}
