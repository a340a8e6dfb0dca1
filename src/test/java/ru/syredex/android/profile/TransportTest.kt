/*
 * Robolectric tests of the car transport screen, run against the test backend. Each test starts
 * the main activity and may seed the backend with a car or policies. openTransport then syncs the
 * profile, taps the car's row and waits for its screen. From there the test taps cards, fills the
 * forms it opens and checks two things: what the screen shows, through AppRun.texts and
 * AppRun.seen, and what the backend's tables hold afterwards. Asynchronous work is polled with
 * AppRun.waitUntil or by advancing the main looper's clock, so checks on the backend follow the
 * clicks that send.
 */
package ru.syredex.android.profile

import android.view.View
import androidx.core.view.allViews
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.transport.dc.ProfileDcFragment
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment
import ru.syredex.android.profile.transport.sts.StsFragment
import ru.syredex.android.registration.RegistrationRun.type
import unnamed.BuyPolicyVO
import unnamed.ItemBinderAdapter
import unnamed.OsagoCarDialog
import unnamed.PolicyDocumentItem
import unnamed.ProfileTransportFragment

/** The car's transport screen (the profile's car row): its PTS and diagnostic card, its policy status and adding a policy. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TransportTest {
    /**
     * Points every test at the test backend and sets ProfileRun.deviceSpinners to true; the after
     * method sets it back to false, so the setting does not outlive each test.
     */
    @Before
    fun before() = AppRun.pointAtBackend().also { ProfileRun.deviceSpinners(true) }

    @After
    fun after() = ProfileRun.deviceSpinners(false)

    /**
     * Registers a car for the profile, then opens its transport screen. An empty sts leaves out
     * the stsNumber parameter, so the car has no STS. The Cyrillic plate is URL-encoded as UTF-8,
     * while the region and the STS number go into the body as they are. For example, ("Е456КМ",
     * "50") posts only the plate and the region.
     */
    private fun openTransport(main: MainActivity, number: String, region: String, sts: String = ""): ProfileTransportFragment {
        // The profile sections are turned on before the car is posted and synced, so the profile
        // list can show the car's row.
        ProfileRun.turnOnProfileSections()
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode(number, "UTF-8") + "&vehiclePlateRegion=$region" + (if (sts.isEmpty()) "" else "&stsNumber=$sts"))
        ProfileRun.syncProfile()
        ProfileRun.tapRow(ProfileRun.openProfile(main, number), number)
        var screen: ProfileTransportFragment? = null
        // The screen counts as open only once its plate field contains the number. The field may
        // hold more than the number, so the check is contains and not equality.
        assertTrue("no transport screen", AppRun.waitUntil {
            // shown once the car is bound (its plate in the field, its documents' cards)
            screen = ProfileRun.fragments(main).filterIsInstance<ProfileTransportFragment>().firstOrNull { it.view != null }
            screen?.binding?.plateInputLayout?.editText?.text?.contains(number) == true
        })
        // The assertion passes only if the lambda's last pass found a screen whose plate field
        // holds the number, so the non-null assertion here holds.
        return screen!!
    }

    @Test
    fun ptsAndDiagnosticCardAreAddedToTheCar() {
        val main = AppRun.startMain()
        val screen = openTransport(main, "А123ВС", "77")
        assertTrue("the car's screen is hidden", AppRun.seen(screen.binding.ptsCard.card, "profile-transport"))
        // its STS and plate fields say what they ask for
        assertTrue("a car field has no word", listOf(screen.binding.stsInputLayout, screen.binding.plateInputLayout).all { !it.hint.isNullOrBlank() && AppRun.seen(it, "profile-transport") })
        // the PTS and DC cards say what a tap adds
        assertTrue("the PTS card has no word", AppRun.texts(screen.binding.ptsCard.card).contains(main.getString(R.string.profile_transport_add_pts)))
        // the STS card's word sits beside its icon, on one row, with no duplicate mark over it
        val stsWord = screen.binding.stsCard.clickLayer.findViewById<View>(R.id.titleView)!!
        // The two vertical ranges overlap only if each view starts above the other's bottom. For
        // example, a word spanning 10 to 40 and an icon spanning 0 to 48 give 10 < 48 and 0 < 40,
        // so they share a row.
        val stsIcon = screen.binding.stsCard.clickLayer.findViewById<View>(R.id.iconView)!!
        assertTrue("the STS card's word is not beside its icon", stsWord.top < stsIcon.bottom && stsIcon.top < stsWord.bottom && !screen.binding.stsCard.progress.isShown && AppRun.seen(stsWord, "profile-transport"))
        // With immediate set to true, the card is scrolled onto the screen at once, so the seen
        // check below finds it in view.
        val dcCard = screen.binding.dcCard.card.apply { requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true) }
        assertTrue("the DC card has no word", AppRun.texts(dcCard).contains(main.getString(R.string.profile_transport_add_dc)) && AppRun.seen(dcCard, "profile-transport-cards"))
        // the cards' word reads on the screen's background (the nearest one behind it)
        val word = screen.binding.ptsCard.clickLayer.findViewById<android.widget.TextView>(R.id.titleView)!!
        // Walks up the word's ancestors to the first one with a background. An InsetDrawable is
        // unwrapped to its inner drawable. The cast to ColorDrawable throws if that background is
        // any other kind of drawable, which fails the test.
        val behind = generateSequence(word.parent as? View) { it.parent as? View }.firstNotNullOf { it.background }
            .let { ((it as? android.graphics.drawable.InsetDrawable)?.drawable ?: it) as android.graphics.drawable.ColorDrawable }.color
        // 4.5:1 is the usual minimum contrast ratio for body text against its background.
        assertTrue("the PTS card's word is unreadable", androidx.core.graphics.ColorUtils.calculateContrast(word.currentTextColor, behind) >= 4.5)
        // so does the screen's plain grey text on the same background
        val hint = screen.requireView().allViews.first { it is android.widget.TextView && it.text.toString() == main.getString(R.string.view_transport_sts_error_subtitle) } as android.widget.TextView
        assertTrue("the screen's grey text is unreadable", androidx.core.graphics.ColorUtils.calculateContrast(hint.currentTextColor, behind) >= 4.5)
        // The car's backend id is kept here, so the saved PTS and diagnostic card can be checked
        // for being bound to this car.
        val car = AppRun.backend.table("cars").single()["id"]

        screen.binding.ptsCard.card.performClick()
        var pts: ProfilePtsFragment? = null
        // Polls the fragments until a PTS screen has a view, and keeps it in pts through also.
        assertTrue("no PTS screen", AppRun.waitUntil { ProfileRun.fragments(main).filterIsInstance<ProfilePtsFragment>().firstOrNull { it.view != null }?.also { pts = it } != null })
        with(pts!!.binding) {
            // its toolbar on top with its title, each field saying what it asks for, its button below them
            assertTrue("the PTS screen's toolbar is off the window", !toolbar.title.isNullOrBlank() && AppRun.seen(toolbar, "profile-pts-add"))
            assertTrue("a PTS field has no word", listOf(ptsSeriesAndNumberInputLayout, ptsDateOfIssueInputLayout, ptsModelInputLayout, ptsNumberInputLayout,
                ptsColorInputLayout, ptsPowerInputLayout, ptsMaximumTotalWeightInputLayout, ptsUnloadedWeightInputLayout).all { !it.hint.isNullOrBlank() })
            // The button sits below the fields, so it is scrolled into view before it is checked
            // as seen.
            acceptButton.requestRectangleOnScreen(android.graphics.Rect(0, 0, acceptButton.width, acceptButton.height), true)
            assertTrue("the PTS screen's button has no word", acceptButton.text.toString() == "Добавить" && AppRun.seen(acceptButton, "profile-pts-add-button"))
            // the series and number are typed on the screen's keyboard (its letters on the other layout)
            ptsSeriesAndNumberInputLayout.editText!!.requestFocus()
            // The keyboard's input is "77УТ123456". The field shows it grouped as "77 УТ 123456",
            // and the assertion below checks that form, while the backend receives it without
            // spaces.
            keyboard.type("77УТ123456")
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertTrue("the PTS keyboard is hidden", ptsSeriesAndNumberInputLayout.editText!!.text.toString() == "77 УТ 123456" && AppRun.seen(keyboard, "profile-pts-typed"))
            ptsColorInputLayout.editText!!.setText("белый")
            // a date that does not exist is refused, nothing is sent
            ptsDateOfIssueInputLayout.editText!!.setText("31.02.2020")
            // The first click is sent with the refused date, 31.02.2020; the second, after the
            // date is set to 01.02.2020, is the one that should save.
            acceptButton.performClick()
            AppRun.waitUntil { true }
            ptsDateOfIssueInputLayout.editText!!.setText("01.02.2020")
            acceptButton.performClick()
        }
        assertTrue("the PTS was not saved", AppRun.waitUntil { AppRun.backend.table("pts").isNotEmpty() })
        // single throws if the refused date had also been sent and stored a second row, so this
        // line also checks that only one PTS was saved.
        val saved = AppRun.backend.table("pts").single()
        assertEquals(listOf(car, "77УТ123456", "01.02.2020", "белый"), listOf(saved["carId"], saved["ptsNumber"], saved["issueDate"], saved["color"]))

        var back: ProfileTransportFragment? = null
        assertTrue("back on the transport screen", AppRun.waitUntil {
            // lastOrNull picks the resumed transport screen that is highest in the list. The wait
            // lasts until its diagnostic card takes clicks, so the click below is not lost.
            back = ProfileRun.fragments(main).filterIsInstance<ProfileTransportFragment>().lastOrNull { it.view != null && it.isResumed }
            back?.binding?.dcCard?.card?.hasOnClickListeners() == true
        })
        back!!.binding.dcCard.card.performClick()
        var dc: ProfileDcFragment? = null
        assertTrue("no diagnostic card screen", AppRun.waitUntil { ProfileRun.fragments(main).filterIsInstance<ProfileDcFragment>().firstOrNull { it.view != null }?.also { dc = it } != null })
        with(dc!!.binding) {
            // its toolbar on top with its title, each field saying what it asks for, its button below them
            assertTrue("the DC screen's toolbar is off the window", !toolbar.title.isNullOrBlank() && AppRun.seen(toolbar, "profile-dc-add"))
            // The number and issue date fields both need a hint and must be seen on the screen.
            assertTrue("a DC field has no word", listOf(numberLayout, issueDateLayout).all { !it.hint.isNullOrBlank() && AppRun.seen(it, "profile-dc-add") })
            assertTrue("the DC screen's button has no word", acceptButton.text.toString() == "Добавить" && AppRun.seen(acceptButton, "profile-dc-add"))
            numberLayout.editText!!.setText("012345678901234")
            issueDateLayout.editText!!.setText("15.03.2024")
            acceptButton.performClick()
        }
        assertTrue("the diagnostic card was not saved", AppRun.waitUntil { AppRun.backend.table("dc").isNotEmpty() })
        assertEquals(car, AppRun.backend.table("dc").single()["carId"])
        // After both documents are added, any transport screen with a view may be the one that
        // shows the PTS card's content.
        assertTrue("the screen shows no PTS", AppRun.waitUntil {
            ProfileRun.fragments(main).filterIsInstance<ProfileTransportFragment>().any { it.view != null && it.binding.ptsCard.content.visibility == View.VISIBLE }
        })
    }

    @Test
    fun theCarsStsIsEditedFromItsCard() {
        val main = AppRun.startMain()
        // The car is registered with STS number 7700123456, so its STS card has content to show
        // and to open.
        val screen = openTransport(main, "А123ВС", "77", "7700123456")
        assertTrue("the STS card shows no STS", AppRun.waitUntil { screen.binding.stsCard.content.visibility == View.VISIBLE })
        screen.binding.stsCard.card.performClick()
        var form: StsFragment? = null
        assertTrue("the STS form shows no STS", AppRun.waitUntil {
            // The form shows the STS number grouped as "77 00 123456".
            ProfileRun.fragments(main).filterIsInstance<StsFragment>().firstOrNull { f -> f.view?.let { "77 00 123456" in AppRun.texts(it) } == true }?.also { form = it } != null
        })
        // the load has ended: 3 s on, no loading dialog covers the form
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue("a loading dialog stays over the STS form", ProfileRun.fragments(main).none { it is ru.syredex.android.loading.LoadingDialog })
        with(form!!.binding) {
            // the number is typed anew on the screen's keyboard (its letters on the other layout)
            val number = stsNumberLayout.editText!!.apply { requestFocus() }
            // The shown number "77 00 123456" is 12 characters long, so twelve deletes clear it.
            // The new input "77ТУ654321" then shows as "77 ТУ 654321".
            keyboard.type("⌫".repeat(12) + "77ТУ654321")
            assertTrue("the STS keyboard is hidden", number.text.toString() == "77 ТУ 654321" && AppRun.seen(keyboard, "profile-sts-typed"))
            vinLayout.editText!!.setText("XTA21099012345678")
            submitButton.requestRectangleOnScreen(android.graphics.Rect(0, 0, submitButton.width, submitButton.height), true)
            assertTrue("the STS form's button is hidden", submitButton.text.isNotBlank() && AppRun.seen(submitButton, "profile-transport-sts"))
            submitButton.performClick()
        }
        // The backend's one STS row must hold both the new VIN and the number without its spaces.
        assertTrue("the STS was not saved", AppRun.waitUntil { AppRun.backend.table("sts").single().let { it["vin"] == "XTA21099012345678" && it["stsNumber"] == "77ТУ654321" } })
    }

    /** Another car holds the same STS: the STS card carries the duplicate mark, a dot and not a spinner. */
    @Test
    fun anStsThatAnotherCarHoldsIsMarked() {
        val main = AppRun.startMain()
        // A second car, Е456КМ 50, is registered first with the same STS number that openTransport
        // then gives А123ВС. Two cars of the profile thus hold one STS.
        ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("Е456КМ", "UTF-8") + "&vehiclePlateRegion=50&stsNumber=7700123456")
        val mark = openTransport(main, "А123ВС", "77", "7700123456").binding.stsCard.progress
        // The mark is read only after waitUntil returns true, through &&. It must be shown and
        // must not be a ProgressBar.
        assertTrue("the STS card carries no duplicate mark", AppRun.waitUntil { mark.isShown } && mark !is android.widget.ProgressBar)
    }

    /** A car without an STS: its title warns of it until the STS comes. */
    @Test
    fun theMissingStsWarningGoesOnceTheCarHasItsSts() {
        val main = AppRun.startMain()
        val screen = openTransport(main, "Е456КМ", "50")
        val warning = main.getString(R.string.view_transport_sts_error_title)
        assertTrue("no missing-STS warning", AppRun.waitUntil { warning in AppRun.texts(screen.binding.titleContainer.root) })
        // the STS added on another device reaches the app: the warning goes
        ProfileRun.backend("POST", "profile/car/${(AppRun.backend.table("cars").single()["id"] as Number).toLong()}/sts", "stsNumber=5012345678")
        ProfileRun.syncProfile()
        // The warning must go only once the card shows the STS, so the check does not pass before
        // the sync has reached the screen.
        assertTrue("the missing-STS warning stays", AppRun.waitUntil {
            screen.binding.stsCard.content.visibility == View.VISIBLE && warning !in AppRun.texts(screen.binding.titleContainer.root)
        })
    }

    @Test
    fun aPolicyInForceShowsOnTheCarsScreen() {
        val main = AppRun.startMain()
        // the seed holds a policy in force for this plate
        val screen = openTransport(main, "А123ВС", "77")
        // The adapter's currentList holds the items the screen binds, so the policy can be checked
        // as data before its card is looked for among the views.
        val list = screen.binding.recyclerView.adapter as ItemBinderAdapter
        assertTrue("the car's screen shows no policy", AppRun.waitUntil {
            // The seeded policy must be found by its series and number and must be marked active.
            list.currentList.filterIsInstance<PolicyDocumentItem>().any { it.policy.series == "ХХХ" && it.policy.number == "0123456789" && it.isActive }
        })
        // the policy's card, scrolled to as a user would
        val card = screen.binding.recyclerView.allViews.first { it is android.widget.TextView && it.text.toString() == "ХХХ 0123456789" }
        card.requestRectangleOnScreen(android.graphics.Rect(0, 0, card.width, card.height), true)
        assertTrue("the policy's card is hidden", AppRun.seen(card, "profile-transport-policy"))
        // the list's gaps take no taps; the toolbar's info item has its word
        val rows = (0 until screen.binding.recyclerView.childCount).map { screen.binding.recyclerView.getChildAt(it) }
        // Every direct child of the list that has a click listener must be a ViewGroup, so plain
        // single views in the list take no taps.
        assertTrue(rows.filter { it.hasOnClickListeners() }.all { it is android.view.ViewGroup })
        assertEquals(main.getString(R.string.profile_transport_menu_info), screen.binding.customToolbar.menu.findItem(R.id.profile_toolbar_menu_info)?.title?.toString())
        // the info item tapped: a dialog of information that names the car, whose ОК closes it and keeps the car
        val info = screen.binding.customToolbar.allViews.first { it is androidx.appcompat.view.menu.ActionMenuItemView }
        // texts of the menu item must be exactly its one title, with no other text.
        assertTrue("the info item is hidden", AppRun.texts(info) == listOf(main.getString(R.string.profile_transport_menu_info)) && AppRun.seen(info, "profile-transport-info-item"))
        info.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        AppRun.waitUntil { dialog.isShowing }
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!
        assertTrue("the info dialog does not name the car", message.text.contains("А123ВС 77") && AppRun.seen(message, "profile-transport-info"))
        // The assertion passes only if the negative button is not shown.
        assertTrue("the info dialog offers a cancel", !dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).isShown)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil { !dialog.isShowing }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Once the dialog has closed, the backend must still hold exactly one car and the
        // transport screen must still be resumed.
        assertTrue("the info's ОК deleted the car", !dialog.isShowing && AppRun.backend.table("cars").size == 1 && screen.isResumed)
    }

    /** Last year's policy and its renewal for one plate: the car's policy card shows the renewal's end day. */
    @Test
    fun aRenewedPolicysEndShowsOnTheCarsCard() {
        val main = AppRun.startMain()
        // The renewal ends 20 days from today. The older policy ends a year before that, so the
        // end day the card shows identifies which policy it used.
        val end = java.time.LocalDate.now().plusDays(20)
        for ((number, day) in listOf("1111111111" to end.minusYears(1), "2222222222" to end)) {
            // Policies are posted straight to the backend as JSON, one request per policy, and
            // each must answer 200. expirationDate is LocalDate's ISO form.
            val c = java.net.URL(AppRun.backend.baseUrl() + "insurance/v2/mapi/rsa/add-policy").openConnection() as java.net.HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write("{\"vehiclePlate\":\"Е456КМ50\",\"series\":\"ТТТ\",\"number\":\"$number\",\"expirationDate\":\"$day\"}".toByteArray()) }
            assertEquals(200, c.responseCode)
        }
        // The car is opened only after both policies exist for its plate, Е456КМ 50.
        val screen = openTransport(main, "Е456КМ", "50")
        // The screen shows days as dd.MM.yyyy, so the expected text is formatted the same way.
        val day = end.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        var line: View? = null
        // Searches the list's views for a TextView whose text is exactly the renewal's end day.
        assertTrue("the policy's card shows no end day of the renewal", AppRun.waitUntil { screen.binding.recyclerView.allViews.firstOrNull { it is android.widget.TextView && it.text.toString() == day }?.also { line = it } != null })
        line!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, line!!.width, line!!.height), true)
        // The status line and the end day must sit in the same parent view, so the day belongs to
        // the "in force" card.
        assertTrue("the end day is hidden", AppRun.texts(line!!.parent as View).contains("Полис ОСАГО действует") && AppRun.seen(line!!, "profile-transport-policy-renewed"))
    }

    @Test
    fun policyStatusShowsAndAPolicyIsAddedForTheCar() {
        val main = AppRun.startMain()
        val screen = openTransport(main, "Е456КМ", "50")
        val list = screen.binding.recyclerView.adapter as ItemBinderAdapter
        // the car has no policy: the status card offers one
        assertTrue("no status card", AppRun.waitUntil { list.currentList.any { it is BuyPolicyVO } })
        // The car has no policy, so only one BuyPolicyVO is expected. Its status title is in
        // Russian and says the car has no valid OSAGO policy.
        assertEquals("Нет действующего полиса ОСАГО", list.currentList.filterIsInstance<BuyPolicyVO>().single().status.title)

        assertTrue("no word to buy a policy", screen.binding.buyPolicy.text.isNotBlank())
        screen.binding.buyPolicy.performClick()
        var form: OsagoCarDialog? = null
        assertTrue("no policy form", AppRun.waitUntil { ProfileRun.fragments(main).filterIsInstance<OsagoCarDialog>().firstOrNull { it.view != null }?.also { form = it } != null })
        val v = form!!.requireView()
        v.findViewById<TextInputLayout>(R.id.tilSeries)!!.editText!!.setText("ТТТ")
        v.findViewById<TextInputLayout>(R.id.tilNumber)!!.editText!!.setText("1234567890")
        // Tapping the date field opens a MaterialDatePicker in the form's child fragment manager,
        // which is polled for below.
        v.findViewById<TextInputLayout>(R.id.tilDate)!!.editText!!.performClick()
        AppRun.waitUntil { form!!.childFragmentManager.fragments.any { it is MaterialDatePicker<*> } }
        val picker = form!!.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        val end = java.time.LocalDate.now().plusDays(20)
        // Reads the picker's private dateSelector field by reflection and calls its select method
        // with a Long. The picker takes a day as UTC milliseconds at midnight, so the end date is
        // converted at ZoneOffset.UTC.
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker)
        selector.javaClass.getMethod("select", java.lang.Long.TYPE).invoke(selector, end.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
        // Only the confirm button hands the selection to the form's date field.
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        AppRun.waitUntil { true }
        val add = v.findViewById<android.widget.TextView>(R.id.btnAdd)!!
        // the user drags the sheet up to its full height
        (form!!.requireDialog() as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue("the form's button is hidden", add.text.isNotBlank() && AppRun.seen(add, "osago-policy-form"))
        assertTrue("the form's close is hidden", AppRun.seen(v.findViewById(R.id.ivClose)!!, "osago-policy-form"))
        add.performClick()

        assertTrue("the policy was not added", AppRun.waitUntil { AppRun.backend.table("policies").isNotEmpty() })
        val policy = AppRun.backend.table("policies").single()
        // The policy must be stored for the plate written without a space, with the typed series
        // and number and the picked day in ISO form.
        assertEquals(listOf("Е456КМ50", "ТТТ", "1234567890", end.toString()), listOf(policy["vehiclePlate"], policy["series"], policy["number"], policy["expirationDate"]))
        // the screen asks for the status again: a policy near its end, its card says so with its end day as the app shows days
        assertTrue("the status card stayed", AppRun.waitUntil { list.currentList.none { it is BuyPolicyVO } })
        val day = end.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        var line: View? = null
        assertTrue("the policy's card shows no end day", AppRun.waitUntil { screen.binding.recyclerView.allViews.firstOrNull { it is android.widget.TextView && it.text.toString() == day }?.also { line = it } != null })
        line!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, line!!.width, line!!.height), true)
        // The end day's parent must also hold the status line, in the same way as the
        // renewed-policy test.
        assertTrue("the end day is hidden", AppRun.texts(line!!.parent as View).contains("Полис ОСАГО действует") && AppRun.seen(line!!, "profile-transport-policy-end"))
    }
}
