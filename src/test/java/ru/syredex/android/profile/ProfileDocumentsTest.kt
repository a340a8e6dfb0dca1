/*
 * Robolectric tests of the profile's document rows and their screens. Documents are posted
 * straight to the backend with ProfileRun.backend, and ProfileRun.syncProfile brings them into the
 * app. ProfileRun.openProfile is given a text, and the rows are then tapped through tapRow. The
 * long test walks SNILS, passport, driving licence, INN, organization and car in turn, with Back
 * or a fresh openProfile between screens, and checks the backend tables after each save or delete.
 * The other tests cover a car deleted at the backend, an INN change held back by a captcha, and
 * the promo banner that appears once its feature toggle is set.
 */
package ru.syredex.android.profile

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.registration.RegistrationRun
import ru.syredex.android.profile.organization.ProfileOrganizationFragment
import ru.syredex.android.profile.snils.ProfileSnilsFragment
import androidx.recyclerview.widget.RecyclerView
import unnamed.BannerBlockVo
import unnamed.BannerItemVO
import unnamed.ItemBinderAdapter
import unnamed.ProfileScreenFragment
import unnamed.ProfileTransportFragment

/**
 * The profile with its documents: the profile (its link) lists what the user holds (car, organization, INN, passport,
 * SNILS), each row opens its document's screen, and the screens save and delete at the backend; its promo is asked
 * again when the widgets are fetched.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileDocumentsTest {
    /**
     * Device spinners are switched on after pointAtBackend, and after() switches them off again,
     * so no test leaves them on for the next.
     */
    @Before
    fun before() = AppRun.pointAtBackend().also { ProfileRun.deviceSpinners(true) }

    @After
    fun after() = ProfileRun.deviceSpinners(false)

    @Test
    fun documentsAreListedOpenedEditedAndDeleted() {
        val main = AppRun.startMain()
        // The sections are turned on before the profile is first opened.
        ProfileRun.turnOnProfileSections()
        // documents the user added elsewhere (the web, another device), then synced by the app
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77")
        // The numbers posted here are the texts the profile rows are later matched and tapped by.
        ProfileRun.backend("POST", "profile/document/0/inn", "inn=500100732259")
        ProfileRun.backend("POST", "profile/document/0/passport", "number=4510123456&surname=Иванов&name=Иван&patronymic=Иванович&birthday=631152000000")
        ProfileRun.backend("POST", "profile/document/0/snils", "snils=11223344595&surname=Иванов&name=Иван")
        ProfileRun.backend("POST", "profile/document/0/driverLicense", "driverLicense=7712345678&surname=Иванов&name=Иван")
        // The organization's INN 7701234567 is what its screen's tvInn must show later.
        ProfileRun.backend("POST", "profile/0/organization", "urType=1&name=Ромашка&inn=7701234567&kpp=770101001&address=Москва")
        // The app sees none of these documents until this sync, so the profile is opened only
        // after it.
        ProfileRun.syncProfile()

        val profile = ProfileRun.openProfile(main, "11223344595")
        // texts() is read again on each call, so each poll sees the list as it is at that moment.
        // Each row is a pair of a row and its texts, and only the texts are kept.
        fun texts() = ProfileRun.rows(profile).flatMap { it.second }
        assertTrue("the profile lists no documents: ${texts()}", AppRun.waitUntil {
            // The car is matched with contains, because its row text may hold more than the plate,
            // whereas the document numbers must match exactly.
            texts().containsAll(listOf("500100732259", "4510123456", "11223344595", "Ромашка")) && texts().any { it.contains("А123ВС") }
        })
        // past the spinner's one-second delay, the spinner above the list has stopped
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Two seconds of idling pass the one-second delay, after which the refresh view must no
        // longer be seen.
        assertTrue("the spinner keeps turning", !AppRun.seen(profile.requireView().findViewById(R.id.refresh)!!, "profile-loaded"))
        // the list scrolls to its last row, and the help button shows its word
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // itemCount - 1 is the last row. On an empty list it would be -1, and the lookups below
        // would find no holder.
        val lastRow = list.adapter!!.itemCount - 1
        list.scrollToPosition(lastRow)
        // findViewHolderForAdapterPosition returns null until the scroll has laid that row out, so
        // it is polled.
        assertTrue("the list's last row is out of reach", AppRun.waitUntil {
            AppRun.seen(list, "profile") && list.findViewHolderForAdapterPosition(lastRow)?.itemView?.let { AppRun.seen(it, "profile-last-row") } == true
        })
        val help = profile.requireView().findViewById<android.widget.TextView>(R.id.btn_help)!!
        assertTrue("the help button is hidden", AppRun.seen(help, "profile") && help.text.isNotBlank())
        val rowRect = android.graphics.Rect().also { list.findViewHolderForAdapterPosition(lastRow)!!.itemView.getGlobalVisibleRect(it) }
        val helpRect = android.graphics.Rect().also { help.getGlobalVisibleRect(it) }
        // Both rects are in global coordinates, so the list row and the button compare directly,
        // and any overlap fails.
        assertTrue("the help button covers the last row", !android.graphics.Rect.intersects(rowRect, helpRect))

        // the SNILS: its screen shows it; a new surname is saved at the backend
        ProfileRun.tapRow(profile, "11223344595")
        var snils: ProfileSnilsFragment? = null
        assertTrue("no SNILS screen", AppRun.waitUntil {
            snils = ProfileRun.fragments(main).filterIsInstance<ProfileSnilsFragment>().firstOrNull { it.view != null }
            // The wait ends only once the SNILS field holds text, so the screen's data has arrived
            // and not just its view.
            snils?.view?.findViewById<TextInputLayout>(R.id.tilSnils)?.editText?.text?.isNotEmpty() == true
        })
        val form = snils!!.requireView()
        assertTrue("the SNILS help is hidden", AppRun.seen(form.findViewById(R.id.ivSnilsHelp)!!, "profile-snils"))
        assertEquals("Иванов", form.findViewById<TextInputLayout>(R.id.tilSurname)!!.editText!!.text.toString())
        form.findViewById<TextInputLayout>(R.id.tilSurname)!!.editText!!.setText("Петров")
        form.findViewById<Button>(R.id.btnSave)!!.performClick()
        // single fails if the backend holds none, or several, SNILS rows with that number.
        assertTrue("the SNILS was not saved", AppRun.waitUntil { AppRun.backend.table("snils").single { it["snils"] == "11223344595" }["surname"] == "Петров" })
        // Back leaves the SNILS screen before the profile is opened again.
        main.onBackPressed()

        // the passport and the INN: their screens show their save button (and the INN's info icon)
        ProfileRun.tapRow(ProfileRun.openProfile(main, "4510123456"), "4510123456")
        var passport: unnamed.ApiRegistry? = null
        // The passport screen is found as an unnamed.ApiRegistry fragment whose view exists.
        assertTrue("no passport screen", AppRun.waitUntil { ProfileRun.fragments(main).filterIsInstance<unnamed.ApiRegistry>().firstOrNull { it.view != null }?.also { passport = it } != null })
        val passportSave = passport!!.requireView().findViewById<Button>(R.id.res_7f0a00f2)!!
        assertTrue("the passport's save is hidden", passportSave.text.isNotBlank() && AppRun.seen(passportSave, "profile-passport"))
        // each of its fields says what it asks for; its toolbar's item asks whether to delete it, and yes deletes it
        AppRun.waitUntil { passport!!.requireView().findViewById<TextInputLayout>(R.id.tilPassportNumber)!!.editText!!.text.isNotEmpty() }
        // These lookups follow the wait for the loaded number, so the hints are checked on a
        // filled screen.
        val passportFields = listOf(R.id.tilSurname, R.id.tilName, R.id.tilPatronymic, R.id.tilBirthDate, R.id.tilPassportNumber).map { passport!!.requireView().findViewById<TextInputLayout>(it)!! }
        assertTrue("a passport field has no word", passportFields.all { !it.hint.isNullOrBlank() && AppRun.seen(it, "profile-passport") })
        // ProfileRun.views walks the toolbar's views, and single requires exactly one action item
        // there.
        val passportDelete = ProfileRun.views(passport!!.requireView().findViewById(R.id.res_7f0a024a)!!).filterIsInstance<androidx.appcompat.view.menu.ActionMenuItemView>().single()
        assertTrue("the passport's delete is hidden", passportDelete.text.toString() == main.getString(R.string.profile_passport_menu_delete) && AppRun.seen(passportDelete, "profile-passport"))
        passportDelete.performClick()
        var ask: AlertDialog? = null
        // The dialog is cast with as? and must be showing, so an older or closed dialog keeps the
        // wait going.
        assertTrue("the passport's delete asks nothing", AppRun.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.also { ask = it } != null })
        ask!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The passport table must be empty and no passport fragment may remain, so the screen must
        // also close after the delete.
        assertTrue("the passport was not deleted", AppRun.waitUntil { AppRun.backend.table("passport").isEmpty() && ProfileRun.fragments(main).none { it is unnamed.ApiRegistry } })

        // the driving licence: its screen shows its toolbar and each field saying what it asks for, in the window
        ProfileRun.tapRow(ProfileRun.openProfile(main, "7712345678"), "7712345678")
        var dl: ru.syredex.android.profile.dl.ProfileDlFragment? = null
        assertTrue("no driving licence screen", AppRun.waitUntil { ProfileRun.fragments(main).filterIsInstance<ru.syredex.android.profile.dl.ProfileDlFragment>().firstOrNull { it.view != null }?.also { dl = it } != null })
        val dlToolbar = dl!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.res_7f0a0509)!!
        // The toolbar must have a non-blank title as well as be seen.
        assertTrue("the licence's toolbar is off the window", !dlToolbar.title.isNullOrBlank() && AppRun.seen(dlToolbar, "profile-dl"))
        val dlFields = listOf(R.id.res_7f0a04f6, R.id.res_7f0a04f1, R.id.res_7f0a04eb, R.id.res_7f0a04f5, R.id.res_7f0a04fd, R.id.res_7f0a04f8).map { dl!!.requireView().findViewById<TextInputLayout>(it)!! }
        assertTrue("a licence field has no word", dlFields.all { !it.hint.isNullOrBlank() && AppRun.seen(it, "profile-dl") })
        // its info icon shows the number's bubble over the dimmed window; its "Понятно" closes it
        dl!!.requireView().findViewById<android.view.View>(R.id.res_7f0a027e)!!.performClick()
        var gotIt: android.widget.TextView? = null
        // The bubble counts as shown once tooltipButton exists in the decor view and the button's
        // grandparent sits below y = 0. The button must also read about_dialog_ok.
        assertTrue("the licence bubble is hidden", AppRun.waitUntil { main.window.decorView.findViewById<android.widget.TextView>(R.id.tooltipButton)?.also { gotIt = it }?.let { (it.parent.parent as android.view.View).y > 0 } == true }
            && gotIt!!.text.toString() == main.getString(R.string.about_dialog_ok) && AppRun.seen(gotIt!!, "profile-dl-tooltip"))
        gotIt!!.performClick()
        // The button's absence from the decor view marks the bubble as closed.
        assertTrue("the licence bubble stays", AppRun.waitUntil { main.window.decorView.findViewById<android.view.View>(R.id.tooltipButton) == null })
        // a tap on the number focuses it and shows its keyboard: the number is typed anew (its letters on the other layout) and saved
        val dlNumber = dlFields[0].editText!!.apply { listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) } }
        // dlFields[0] is the number field. A DOWN then an UP at (1, 1) is dispatched to it as a
        // tap before anything is typed on this keyboard.
        val dlKeys = dl!!.requireView().findViewById<ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView>(R.id.res_7f0a0316)!!
        // Twelve ⌫ presses clear the old number before the new one is typed. type comes from
        // RegistrationRun, brought in as a receiver with with.
        with(RegistrationRun) { dlKeys.type("⌫".repeat(12) + "78ОК123456") }
        // The field shows the number grouped with spaces, while the backend row checked below
        // holds it without them.
        assertEquals("78 ОК 123456", dlNumber.text.toString())
        assertTrue("the licence keyboard is hidden", AppRun.seen(dlKeys, "profile-dl-typed"))
        // while the backend answers, the save shows the loading dialog with its own words
        synchronized(AppRun.backend) {
            // The click happens while the test holds the backend's monitor, so any backend work
            // that needs the same lock waits until the block ends. The loading-dialog checks run
            // inside that window.
            dl!!.requireView().findViewById<android.view.View>(R.id.res_7f0a00c5)!!.performClick()
            var loading: android.widget.TextView? = null
            // The dialog's words are read from tvTitle in its view.
            assertTrue("no loading dialog", AppRun.waitUntil { ProfileRun.fragments(main).filterIsInstance<ru.syredex.android.loading.LoadingDialog>().firstOrNull { it.view != null }?.also { loading = it.requireView().findViewById(R.id.tvTitle) } != null })
            assertTrue("the loading dialog is blank", loading!!.text.isNotBlank() && AppRun.seen(loading!!, "profile-dl-saving"))
        }
        // The save counts only once the row is stored and the loading dialog has gone.
        assertTrue("the typed licence is not saved", AppRun.waitUntil { AppRun.backend.table("driverLicense").any { it["driverLicense"] == "78ОК123456" }
            && ProfileRun.fragments(main).none { it is ru.syredex.android.loading.LoadingDialog } })
        main.onBackPressed()
        ProfileRun.tapRow(ProfileRun.openProfile(main, "500100732259"), "500100732259")
        var inn: ru.syredex.android.profile.inn.ProfileInnFragment? = null
        assertTrue("no INN screen", AppRun.waitUntil { ProfileRun.fragments(main).filterIsInstance<ru.syredex.android.profile.inn.ProfileInnFragment>().firstOrNull { it.view != null }?.also { inn = it } != null })
        // The INN screen's save button is res_7f0a00a4, not the passport's res_7f0a00f2.
        val innSave = inn!!.requireView().findViewById<Button>(R.id.res_7f0a00a4)!!
        assertTrue("the INN's save is hidden", innSave.text.isNotBlank() && AppRun.seen(innSave, "profile-inn"))
        assertTrue("the INN's info icon is hidden", AppRun.seen(inn!!.requireView().findViewById(R.id.res_7f0a02ab)!!, "profile-inn"))
        // each of its fields says what it asks for
        val innFields = listOf(R.id.res_7f0a04f6, R.id.tilSurname, R.id.tilName, R.id.tilPatronymic).map { inn!!.requireView().findViewById<TextInputLayout>(it)!! }
        assertTrue("an INN field has no word", innFields.all { !it.hint.isNullOrBlank() && AppRun.seen(it, "profile-inn") })
        // its toolbar's item opens the INN's about dialog
        val innAbout = ProfileRun.views(inn!!.requireView().findViewById(R.id.res_7f0a024a)!!).filterIsInstance<androidx.appcompat.view.menu.ActionMenuItemView>().single()
        assertTrue("the INN's about item is hidden", innAbout.text.toString() == main.getString(R.string.profile_inn_menu_info) && AppRun.seen(innAbout, "profile-inn"))
        innAbout.performClick()
        // The about dialog is a child of the INN fragment, and its Dialog must be showing.
        assertTrue("no INN about dialog", AppRun.waitUntil { inn!!.childFragmentManager.fragments.any { it is ru.syredex.android.profile.AboutDialog && it.dialog?.isShowing == true } })
        val innHelp = inn!!.childFragmentManager.fragments.filterIsInstance<ru.syredex.android.profile.AboutDialog>().single().requireView().findViewById<android.widget.TextView>(R.id.tvText)
        // Its text must mention ИНН.
        assertTrue("the INN's about dialog says nothing", innHelp?.text?.contains("ИНН") == true && AppRun.seen(innHelp, "profile-inn-about"))
        // The dialog is dismissed before Back, leaving only the INN screen for Back to close.
        inn!!.childFragmentManager.fragments.filterIsInstance<ru.syredex.android.profile.AboutDialog>().single().dismiss()
        main.onBackPressed()

        // the organization: its screen shows it; deleting it (menu, then yes) removes it at the backend
        val opened = ProfileRun.openProfile(main, "Ромашка")
        ProfileRun.tapRow(opened, "Ромашка")
        var organization: ProfileOrganizationFragment? = null
        assertTrue("no organization screen", AppRun.waitUntil {
            organization = ProfileRun.fragments(main).filterIsInstance<ProfileOrganizationFragment>().firstOrNull { it.view != null }
            // The screen counts as loaded once tvInn shows the posted organization's INN.
            organization?.view?.findViewById<android.widget.TextView>(R.id.tvInn)?.text?.toString() == "7701234567"
        })
        val toolbar = organization!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.app_toolbar)!!
        // The first menu item is run directly through performIdentifierAction, and the latest
        // dialog must then be its confirmation.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        // Unlike the passport's delete, this is not polled: the AlertDialog must exist right after
        // the action, or the cast throws.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // none is used here, not isEmpty, so only the organization with this INN has to be gone.
        assertTrue("the organization was not deleted", AppRun.waitUntil { AppRun.backend.table("organizations").none { it["inn"] == "7701234567" } })

        // the car: its row opens the transport screen
        AppRun.waitUntil { ProfileRun.fragments(main).none { it is ProfileOrganizationFragment } }
        // The wait above lets the organization screen close before the profile is opened again.
        ProfileRun.tapRow(ProfileRun.openProfile(main, "А123ВС"), "А123ВС")
        assertTrue("no transport screen", AppRun.waitUntil {
            // The transport screen must be hosted inside a ProfileScreenFragment.
            ProfileRun.fragments(main).any { it is ProfileTransportFragment && it.view != null && it.parentFragment is ProfileScreenFragment }
        })
    }

    @Test
    fun aCarRemovedElsewhereLeavesTheProfileAtTheNextSync() {
        val main = AppRun.startMain()
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77")
        ProfileRun.backend("POST", "profile/document/0/inn", "inn=500100732259")
        ProfileRun.syncProfile()
        // The car's text must be on the profile before it is deleted, so that its later absence
        // means something.
        assertTrue("the profile lists no car", ProfileRun.rows(ProfileRun.openProfile(main, "А123ВС")).any { (_, texts) -> texts.any { it.contains("А123ВС") } })
        // the user's only car is removed on the web; the next sync takes it off the profile
        ProfileRun.backend("DELETE", "profile/car/" + AppRun.backend.table("cars").single()["id"])
        // single holds because this is the user's only car. After this sync the profile is opened
        // on the INN, since the car's text is expected to be gone.
        ProfileRun.syncProfile()
        val texts = ProfileRun.rows(ProfileRun.openProfile(main, "500100732259")).flatMap { it.second }
        assertTrue("the removed car is still listed: $texts", texts.none { it.contains("А123ВС") })
    }

    @Test
    fun changedInnIsSentAfterItsCaptchaAndShown() {
        val main = AppRun.startMain()
        // Only the INN is posted, so the inn table has a single row for the reads below.
        ProfileRun.backend("POST", "profile/document/0/inn", "inn=773612345650")
        ProfileRun.syncProfile()
        ProfileRun.tapRow(ProfileRun.openProfile(main, "773612345650"), "773612345650")
        var inn: ru.syredex.android.profile.inn.ProfileInnFragment? = null
        assertTrue("no INN screen", AppRun.waitUntil {
            inn = ProfileRun.fragments(main).filterIsInstance<ru.syredex.android.profile.inn.ProfileInnFragment>().firstOrNull { it.view != null }
            // The screen counts as ready once the number field shows the posted INN.
            inn?.view?.findViewById<TextInputLayout>(R.id.res_7f0a04f6)?.editText?.text?.toString() == "773612345650"
        })
        // the backend asks for a captcha before it changes this INN
        val id = AppRun.backend.table("inn").single()["id"]
        // The backend's private seed field is read by reflection and changed in place.
        @Suppress("UNCHECKED_CAST")
        val seed = ru.syredex.backend.BackendServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(AppRun.backend) as MutableMap<String, Any>
        // The captcha list names the path of this INN row, built from its id, so saving this INN
        // meets the captcha.
        seed["captcha"] = listOf("profile/document/inn/$id")
        inn!!.requireView().findViewById<TextInputLayout>(R.id.res_7f0a04f6)!!.editText!!.setText("500100732259")
        // Saving after typing the new number sends the change to that captcha path.
        inn!!.requireView().findViewById<Button>(R.id.res_7f0a00a4)!!.performClick()

        var captcha: ru.syredex.android.webview.captcha.WebViewCaptchaFragment? = null
        // The captcha is a child of the INN fragment and counts only once its dialog is showing.
        assertTrue("no captcha", AppRun.waitUntil { inn!!.childFragmentManager.fragments.filterIsInstance<ru.syredex.android.webview.captcha.WebViewCaptchaFragment>().firstOrNull()?.also { captcha = it }?.dialog?.isShowing == true })
        val web = captcha!!.requireDialog().findViewById<android.webkit.WebView>(0x7f0a068c)
        // the sheet has slid up (Robolectric gives the page no height: its frame is checked)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue("the captcha is hidden", AppRun.seen(web.parent as android.view.View, "profile-inn-captcha"))
        (org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("NativeClient") as unnamed.JsTokenBridge).onGetToken("token-1")
        // The token goes in through the WebView's NativeClient JavaScript interface, as the page
        // would hand it over. Only after that must the backend's single INN row hold the new
        // number.
        assertTrue("the changed INN was not sent", AppRun.waitUntil { AppRun.backend.table("inn").single()["inn"] == "500100732259" })

        // the screen closes to the profile, which shows the INN under its new number
        var profile: ru.syredex.android.profile.top.ProfileFragment? = null
        assertTrue("the profile does not show the changed INN", AppRun.waitUntil {
            // lastOrNull takes the last ProfileFragment that is resumed and has a view.
            profile = ProfileRun.fragments(main).filterIsInstance<ru.syredex.android.profile.top.ProfileFragment>().lastOrNull { it.view != null && it.isResumed }
            val list = profile?.view?.findViewById<RecyclerView>(R.id.recycler)
            // A row passes only if it holds the new INN and seen accepts it.
            list != null && (0 until list.childCount).map { list.getChildAt(it) }.any { AppRun.texts(it).contains("500100732259") && AppRun.seen(it, "profile-inn-changed") }
        })
        // The old number must be gone from every row.
        assertTrue("the profile still lists the old INN", ProfileRun.rows(profile!!).none { it.second.contains("773612345650") })
    }

    @Test
    fun profileAsksItsPromoAgainWhenTheWidgetsAreFetched() {
        // the profile's promo (feature 10123) is a banner block
        val backend = RegistrationRun.backendWith(
            "\"featureData\": {" to "\"featureData\": {\"10123\": {\"url\": \"\", \"salePlacementGroupId\": 6}, ",
            "\"salePlacements\": {" to "\"salePlacements\": {\"6\": {\"url\": \"\", \"displayType\": \"banner\", \"name\": \"profile\", \"bannerData\": " +
                "[{\"type\": \"bannerBlock\", \"items\": [{\"type\": \"bannerItem\", \"title\": \"Баннер профиля\", \"action\": \"app://screen/banner\"}]}]}, ")
        // The try/finally stops this backend even when an assertion fails.
        try {
            // The app is pointed at this backend instead of the one before() set up.
            RegistrationRun.pointAt(backend)
            val main = AppRun.startMain()
            ProfileRun.turnOnProfileSections()
            // The profile is opened on the transport passport title.
            val profile = ProfileRun.openProfile(main, main.getString(R.string.vu_transport_passport_its_title))
            // promo() reads the adapter's currentList on each call and looks for a BannerBlockVo
            // holding the item titled Баннер профиля.
            fun promo() = (profile.requireView().findViewById<RecyclerView>(R.id.recycler)!!.adapter as ItemBinderAdapter).currentList
                .any { it is BannerBlockVo && it.items.any { item -> item is BannerItemVO && item.title == "Баннер профиля" } }
            // The banner must be absent before feature 10123 is turned on.
            assertTrue(!promo())
            // the promo is turned on; a document added elsewhere fetches the widgets again, as the adding screen does
            AppRun.offMain { App.appComponent.featureTogglesProvider.get().setFeatures(listOf(1, 2, 3, 212, 290, 301, 10123)) }
            // The refresh is forced with true. The promo must then appear in the profile that is
            // already open, without reopening it.
            App.appComponent.taxesRepositoryProvider.get().refreshIfNotLoading(true)
            assertTrue("the profile did not ask its promo again", AppRun.waitUntil { promo() })
        } finally {
            // Stops the backend built for this test.
            backend.stop()
        }
    }
}
