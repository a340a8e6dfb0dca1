package ru.syredex.android.insurance

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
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
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import ru.syredex.android.osago.OsagoMainFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import unnamed.AddCarOrPolicyFragment
import unnamed.ChooseCarDialogFragment
import unnamed.OsagoCarDialog
import unnamed.OsagoPolicyInfoFragment
import unnamed.OsagoWidgetSettingsDialog
import unnamed.VehiclePlateDialogFragment

/** The OSAGO screen, opened by its link from the running app, and adding a policy to a chosen car. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OsagoTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> find(main: MainActivity): T? = all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /** A car of the user, as the profile's add-car form sends it. */
    private fun addCar(number: String, region: String) =
        post("profile/0/car", "application/x-www-form-urlencoded", "vehiclePlateNumber=" + java.net.URLEncoder.encode(number, "UTF-8") + "&vehiclePlateRegion=$region")

    private fun post(path: String, type: String, body: String) {
        val c = java.net.URL(AppRun.backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        // the backend takes a call without a user as the last user's (the app's: each test's start registers one)
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /** Taps the view that shows text (the nearest clickable one holding it), as a user does. */
    private fun tap(root: View, text: String) {
        fun find(v: View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text.toString() == text }
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root) ?: throw AssertionError("no '$text' in " + AppRun.texts(root))
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppRun.waitUntil { true }
    }

    /** Taps an entry of the popup menu on screen (the series list). */
    private fun tapPopupItem(title: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun lists(v: View): List<android.widget.ListView> = when (v) {
            is android.widget.ListView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        val list = roots.flatMap(::lists).last()
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).title.toString() == title }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        AppRun.waitUntil { true }
    }

    /** Picks a day in the date picker on screen and confirms it. */
    private fun pickDate(owner: Fragment, day: java.time.LocalDate) {
        AppRun.waitUntil { owner.childFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
        val picker = owner.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker)
        selector.javaClass.getMethod("select", java.lang.Long.TYPE).invoke(selector, day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        AppRun.waitUntil { true }
    }

    /** Runs the main looper until the condition holds, at most the given seconds. */
    private fun waitFor(seconds: Long, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /**
     * The user pulls the OSAGO list to refresh it until it shows [expected] (a pull while the app's own sync still
     * runs, or while the last refresh animation ends, fetches nothing; the user pulls again).
     */
    private fun pullUntilShown(osago: OsagoMainFragment, expected: String) {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val list = osago.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
        val srl = osago.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.swipeRefresh)!!
        val shown = (1..4).any {
            looper.idleFor(java.time.Duration.ofSeconds(2))
            srl.autoRefresh()
            looper.idleFor(java.time.Duration.ofSeconds(2))
            waitFor(8) { AppRun.texts(list).any { it.contains(expected) } }
        }
        assertTrue("the OSAGO screen shows no '$expected': " + AppRun.texts(list) + "; cars " + AppRun.backend.table("cars"), shown)
    }

    /**
     * Opens the OSAGO screen by its app link, as a push or a feed action does; once it shows its list the user's car
     * is added (as the profile's add-car form does), and the user pulls the list to refresh it.
     */
    private fun openOsagoWithCar(main: MainActivity, number: String, region: String, expected: String): OsagoMainFragment {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/osago"))).setup()
        var osago: OsagoMainFragment? = null
        AppRun.waitUntil { find<OsagoMainFragment>(main)?.also { osago = it }?.view != null }
        val list = osago!!.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!
        AppRun.waitUntil { AppRun.texts(list).contains("ОСАГО") }
        addCar(number, region)
        pullUntilShown(osago!!, expected)
        return osago!!
    }

    /** The help icon of the OSAGO screen opened by its link (in the main screen): the help takes the screen's place. */
    @Test
    fun helpOpensFromTheOsagoScreen() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/osago"))).setup()
        var osago: OsagoMainFragment? = null
        assertTrue("no OSAGO screen", AppRun.waitUntil { find<OsagoMainFragment>(main)?.also { osago = it }?.view != null })
        assertTrue("the help icon is hidden", AppRun.seen(osago!!.requireView().findViewById(R.id.help)!!, "osago-main"))
        osago!!.requireView().findViewById<View>(R.id.help)!!.performClick()
        assertTrue("no help shown", AppRun.waitUntil { find<unnamed.HelpFragment>(main)?.isResumed == true })
    }

    @Test
    fun osagoScreenShowsTheCarsPolicies() {
        val main = AppRun.startMain()
        val osago = openOsagoWithCar(main, "А123ВС", "77", "А123ВС 77")
        val shown = AppRun.texts(osago.requireView().findViewById<RecyclerView>(R.id.rvWidgets)!!)
        // the registry's policy of that plate, still in force
        assertTrue(shown.toString(), shown.contains("ХХХ 0123456789"))
        // its end (120 days on) in the form the app shows dates
        val end = "Действует до " + java.time.LocalDate.now().plusDays(120).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        val line = ProfileRun.views(osago.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.toString() == end }
        assertTrue("$end is not shown: $shown", line != null && AppRun.seen(line, "osago-policy-date"))
    }

    /** From the OSAGO widget: the add-car-or-policy sheet, "I have a car", the car chooser, the car: its add-policy form. */
    private fun openPolicyForm(main: MainActivity, osago: OsagoMainFragment, plate: String): OsagoCarDialog {
        tap(osago.requireView(), "Добавить автомобиль или полис")
        var sheet: AddCarOrPolicyFragment? = null
        AppRun.waitUntil { find<AddCarOrPolicyFragment>(main)?.also { sheet = it }?.view != null }
        val hasCar = sheet!!.requireView().findViewById<android.widget.TextView>(0x7f0a00c8)!!
        assertTrue("the sheet's button is hidden", hasCar.text.isNotBlank() && AppRun.seen(hasCar, "osago-add-car-or-policy"))
        hasCar.performClick()
        var chooser: ChooseCarDialogFragment? = null
        AppRun.waitUntil { find<ChooseCarDialogFragment>(main)?.also { chooser = it }?.view?.let { AppRun.texts(it).contains(plate) } == true }
        tap(chooser!!.requireView(), plate)
        var form: OsagoCarDialog? = null
        AppRun.waitUntil { find<OsagoCarDialog>(main)?.also { form = it }?.view != null }
        return form!!
    }

    /** Series from the series menu, the number typed, the end date from the picker. */
    private fun fill(form: OsagoCarDialog, series: String, number: String, end: java.time.LocalDate) {
        val view = form.requireView()
        view.findViewById<TextInputLayout>(R.id.tilSeries)!!.editText!!.performClick()
        tapPopupItem(series)
        view.findViewById<TextInputLayout>(R.id.tilNumber)!!.editText!!.setText(number)
        view.findViewById<TextInputLayout>(R.id.tilDate)!!.editText!!.performClick()
        pickDate(form, end)
    }

    @Test
    fun policyIsAddedToTheChosenCar() {
        val main = AppRun.startMain()
        val osago = openOsagoWithCar(main, "Е456КМ", "50", "Нет действующего полиса")
        val form = openPolicyForm(main, osago, "Е456КМ 50")
        val end = java.time.LocalDate.now().plusMonths(11)
        fill(form, "ТТТ", "12345", end)
        // a number of other than ten digits is refused on the form, and nothing is sent
        val number = form.requireView().findViewById<TextInputLayout>(R.id.tilNumber)!!
        form.requireView().findViewById<View>(R.id.btnAdd)!!.performClick()
        AppRun.waitUntil { true }
        assertTrue(number.error != null)
        number.editText!!.setText("1234567890")
        form.requireView().findViewById<View>(R.id.btnAdd)!!.performClick()
        assertTrue("the policy did not reach the backend", AppRun.waitUntil {
            AppRun.backend.table("policies").any { it["number"] == "1234567890" }
        })
        val policy = AppRun.backend.table("policies").single { it["number"] == "1234567890" }
        assertEquals("Е456КМ50", policy["vehiclePlate"])
        assertEquals("ТТТ", policy["series"])
        // the picked day (UTC midnight, as the picker gives it) as the form formats it
        val picked = end.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(picked)), policy["expirationDate"])
        // the form closes, and the refreshed OSAGO widget shows the car's new policy
        AppRun.waitUntil { find<OsagoCarDialog>(main) == null }
        pullUntilShown(osago, "ТТТ 1234567890")

        // the same policy again: the backend refuses it, the form says so and stays open
        val again = openPolicyForm(main, osago, "Е456КМ 50")
        fill(again, "ТТТ", "1234567890", end)
        again.requireView().findViewById<View>(R.id.btnAdd)!!.performClick()
        assertTrue("no refusal shown", AppRun.waitUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null })
        assertEquals("Полис уже добавлен", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(find<OsagoCarDialog>(main) != null)
        assertEquals(1, AppRun.backend.table("policies").filter { it["number"] == "1234567890" }.size)
    }
    /** The OSAGO widget's settings icon: its settings sheet. */
    private fun openSettings(main: MainActivity, osago: OsagoMainFragment): OsagoWidgetSettingsDialog {
        val icon = generateSequence(listOf<View>(osago.requireView())) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().first { it is android.widget.ImageView && it.hasOnClickListeners() && it.parent.parent is RecyclerView }
        icon.performClick()
        var sheet: OsagoWidgetSettingsDialog? = null
        AppRun.waitUntil { find<OsagoWidgetSettingsDialog>(main)?.also { sheet = it }?.view != null }
        return sheet!!
    }

    /** The settings sheet's "wrong policy info" and the plate: that plate's policy info screen. */
    private fun openPolicyInfo(main: MainActivity, osago: OsagoMainFragment, plate: String): OsagoPolicyInfoFragment {
        openSettings(main, osago).requireView().findViewById<View>(0x7f0a00db)!!.performClick()
        var plates: VehiclePlateDialogFragment? = null
        AppRun.waitUntil { find<VehiclePlateDialogFragment>(main)?.also { plates = it }?.view?.let { AppRun.texts(it).contains(plate) } == true }
        assertTrue("the plates sheet's close is hidden", AppRun.seen(plates!!.requireView().findViewById(0x7f0a0275)!!, "osago-plates-sheet"))
        tap(plates!!.requireView(), plate)
        var info: OsagoPolicyInfoFragment? = null
        AppRun.waitUntil { find<OsagoPolicyInfoFragment>(main)?.also { info = it }?.view?.let { input(it, 0x7f0a04f6).isNotEmpty() } == true }
        return info!!
    }

    private fun input(view: View, id: Int) = view.findViewById<TextInputLayout>(id)!!.editText!!.text.toString()

    private fun confirmDialog() {
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { true }
    }

    /** The backend's row of that policy number made last (this test's user's). */
    private fun policy(number: String) = AppRun.backend.table("policies").last { it["number"] == number }

    @Test
    fun policyInfoEditsDeletesOrReportsThePolicy() {
        val main = AppRun.startMain()
        val osago = openOsagoWithCar(main, "А123ВС", "77", "ХХХ 0123456789")
        // the registry's policy is shown as it stands; its delete icon reports it as not the user's
        var info = openPolicyInfo(main, osago, "А123ВС 77")
        assertEquals("ХХХ", input(info.requireView(), 0x7f0a04fb))
        assertEquals("0123456789", input(info.requireView(), 0x7f0a04f6))
        assertTrue(!info.requireView().findViewById<TextInputLayout>(0x7f0a04f6)!!.editText!!.isEnabled)
        // its title on top, each field (series, number, date) below it saying what it holds
        val toolbar = info.requireView().findViewById<androidx.appcompat.widget.Toolbar>(0x7f0a0509)!!
        val fields = listOf(0x7f0a04fb, 0x7f0a04f6, 0x7f0a04e6).map { info.requireView().findViewById<TextInputLayout>(it)!! }
        assertTrue("a policy field has no word or is above the title", toolbar.title.toString() == "Полис ОСАГО" && fields.all { !it.hint.isNullOrBlank() && it.top >= toolbar.bottom && AppRun.seen(it, "osago-policy-info") })
        assertTrue("the delete icon is hidden", AppRun.seen(info.requireView().findViewById(0x7f0a027a)!!, "osago-policy-info"))
        info.requireView().findViewById<View>(0x7f0a027a)!!.performClick()
        confirmDialog()
        assertTrue("not reported", AppRun.waitUntil { policy("0123456789")["invalid"] == true })
        AppRun.waitUntil { find<OsagoPolicyInfoFragment>(main) == null }
        pullUntilShown(osago, "Нет действующего полиса")

        // the user's own policy: edited (a number of ten digits only), a photo added, then deleted
        val end = java.time.LocalDate.now().plusMonths(6)
        post("insurance/v2/mapi/rsa/add-policy", "application/json", "{\"series\":\"ТТТ\",\"number\":\"1111111111\",\"vehiclePlate\":\"А123ВС77\",\"expirationDate\":\"$end\"}")
        pullUntilShown(osago, "ТТТ 1111111111")
        info = openPolicyInfo(main, osago, "А123ВС 77")
        val save = info.requireView().findViewById<View>(0x7f0a00f2)!!
        assertEquals(View.GONE, save.visibility)
        val number = info.requireView().findViewById<TextInputLayout>(0x7f0a04f6)!!
        number.editText!!.setText("12345")
        save.performClick()
        AppRun.waitUntil { true }
        assertTrue(number.error != null)
        number.editText!!.setText("2222222222")
        assertTrue("the save button is hidden", (save as android.widget.TextView).text.isNotBlank() && AppRun.seen(save, "osago-policy-save"))
        save.performClick()
        assertTrue("not edited", AppRun.waitUntil { AppRun.backend.table("policies").any { it["number"] == "2222222222" } })
        assertEquals(end.toString(), policy("2222222222")["expirationDate"])
        AppRun.waitUntil { input(info.requireView(), 0x7f0a04f6) == "2222222222" && save.visibility == View.GONE }
        // a photo of it: the add slot, a picked image; it is kept in the policy's folder and listed before the slot
        val photos = info.requireView().findViewById<RecyclerView>(0x7f0a044c)!!
        AppRun.waitUntil { photos.adapter!!.itemCount == 1 }
        photos.adapter!!.createViewHolder(photos, photos.adapter!!.getItemViewType(0)).also { photos.adapter!!.bindViewHolder(it, 0) }.itemView.performClick()
        val pick = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val image = java.io.File.createTempFile("policy", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        org.robolectric.Shadows.shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertTrue(AppRun.waitUntil { photos.adapter!!.itemCount == 2 })
        val folder = unnamed.getTransportFile(main, "А123ВС77", "ТТТ", "2222222222")
        assertTrue(folder.listFiles()!!.single().readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        info.requireView().findViewById<View>(0x7f0a027a)!!.performClick()
        confirmDialog()
        assertTrue("not deleted", AppRun.waitUntil { policy("2222222222")["removed"] == true })
        assertTrue("its photos stay", AppRun.waitUntil { !folder.exists() })
        AppRun.waitUntil { find<OsagoPolicyInfoFragment>(main) == null }
        pullUntilShown(osago, "Нет действующего полиса")
    }

    /** The policy info screen turned (its activity made again): the form still shows the policy. */
    @Test
    fun policyInfoKeepsItsFormWhenTurned() {
        val main = AppRun.startMain()
        openPolicyInfo(main, openOsagoWithCar(main, "А123ВС", "77", "ХХХ 0123456789"), "А123ВС 77")
        main.recreate()
        AppRun.waitUntil { true }
        val turned = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance<MainActivity>().single()
        val info = find<OsagoPolicyInfoFragment>(turned)!!.requireView()
        assertEquals("ХХХ", input(info, 0x7f0a04fb))
        assertEquals("0123456789", input(info, 0x7f0a04f6))
    }

    @Test
    fun settingsSheetOpensTheNotificationSettings() {
        val main = AppRun.startMain()
        val osago = openOsagoWithCar(main, "А123ВС", "77", "ХХХ 0123456789")
        val sheet = openSettings(main, osago).requireView()
        assertTrue("the sheet's close is hidden", AppRun.seen(sheet.findViewById(0x7f0a0275)!!, "osago-settings-sheet"))
        sheet.findViewById<View>(0x7f0a00e3)!!.performClick()
        // the link the app config names for the OSAGO notification settings, in the app's web view
        val next = AppRun.nextStarted(main)
        assertEquals("https://osago.company.example/notifications", next?.getStringExtra("extra_url"))
        assertTrue(find<OsagoWidgetSettingsDialog>(main) == null)
    }
}
