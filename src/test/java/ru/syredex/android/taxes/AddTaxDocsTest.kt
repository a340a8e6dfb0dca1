/*
 * Drives the combined tax-document add screen and the single-page passport and SNILS screens
 * through their deep links under Robolectric, against the backend that AppRun points the app at
 * before each test. Each test starts the main activity first, then fires a link through
 * DeepLinkActivity and finds the opened fragment by polling. Results are judged three ways: views
 * read through each page's binding, the tables that AppRun.backend keeps, and the local database
 * read through its DAO. The private helpers wait for screens and scroll views into reach, because
 * most of the work happens asynchronously after a click or a link.
 */
package ru.syredex.android.taxes

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import ru.syredex.android.taxes.add.combo.AddTaxDocsFragment
import io.appmetrica.analytics.AppMetrica
import unnamed.AddInnFragment
import unnamed.AddPassportFragment
import unnamed.AddSnilsFragment2
import unnamed.PayByUinFragment

/** The combined add screen (its link): the four pages open; a passport added on its page finds its tax; the help menu opens about taxes.
 * The passport and SNILS add links open their page on a screen of its own, where the document is added; Back leaves it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddTaxDocsTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    /**
     * Polls until the activity's fragment manager holds a match and returns the last one in its
     * list, or null once the wait gives up. The callers cast the result with a non-null `as`, so a
     * screen that never appears fails the test at that cast.
     */
    private fun MainActivity.shown(match: (Fragment) -> Boolean): Fragment? {
        var found: Fragment? = null
        // waitUntil returns only a Boolean, so the fragment is carried out of the lambda through
        // `also` into the captured variable.
        AppRun.waitUntil { supportFragmentManager.fragments.lastOrNull(match)?.also { found = it } != null }
        return found
    }

    /**
     * Walks the combined screen from the passport link: the passport page with its field checks,
     * the SNILS page with its help and check digits, then the toolbar's help menu.
     */
    @Test
    fun passportPageFindsItsTaxesAndHelpOpens() {
        val main = AppRun.startMain()
        // The link's type=passport query should select the passport tab, which the assert on the
        // tab label below confirms.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/add_tax_docs?type=passport"))).setup()
        val screen = main.shown { it is AddTaxDocsFragment && it.view != null } as AddTaxDocsFragment
        // Waits until every one of the four page kinds has a view in the screen's child manager,
        // so the binding reads that follow never touch a page without one.
        assertTrue("the pages did not open", AppRun.waitUntil {
            listOf(AddInnFragment::class, AddPassportFragment::class, AddSnilsFragment2::class, PayByUinFragment::class)
                .all { kind -> screen.childFragmentManager.fragments.any { kind.isInstance(it) && it.view != null } }
        })
        val page = screen.childFragmentManager.fragments.first { it is AddPassportFragment } as AddPassportFragment

        // the link's tab is selected and its page is the one in view: its button and check box show their words
        val tabs = screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlTaxDocs)!!
        // The selected tab's custom label must carry the passport tab's string, which proves the
        // link chose the tab.
        assertEquals(main.getString(R.string.add_inn_by_passport), tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!.findViewById<android.widget.TextView>(R.id.tvText)!!.text.toString())
        assertTrue("the page's button is hidden", page.binding.actionButton.text.isNotBlank() && AppRun.seen(page.binding.actionButton, "add-tax-docs-passport"))
        assertTrue("the page's check box is hidden", page.binding.checkBox.text.isNotBlank() && AppRun.seen(page.binding.checkBox, "add-tax-docs-passport"))
        // each of its fields says what it asks for (the names, the birthday, the number), the screen scrolled to it once its
        // scroll to the top at its start has ended
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The one-second idle just before this lets the screen's scroll to the top finish, so the
        // scrolls done by reached are not undone afterwards.
        with(page.binding) {
            assertTrue("a passport field has no word", listOf(firstEditText, secondEditText, thirdEditText).all { !it.hint.isNullOrBlank() && reached(it, "add-tax-docs-passport") }
                && listOf(dateLayout, passportLayout).all { !it.hint.isNullOrBlank() && reached(it, "add-tax-docs-passport-number") })
        }

        // a short number is refused on the page, nothing is sent
        page.binding.dateLayout.editText!!.setText("01.02.2015")
        // Only six digits: if the page sent them, the backend would hold "451012", and the
        // assertFalse below checks that it does not.
        page.binding.passportLayout.editText!!.setText("4510 12")
        page.binding.actionButton.performClick()
        // The wait's result is ignored; if no error appears, the assertEquals on the next line
        // reports the failure.
        AppRun.waitUntil { page.binding.passportLayout.error != null }
        assertEquals(main.getString(R.string.passport_register_params_error), page.binding.passportLayout.error?.toString())
        assertFalse(AppRun.backend.table("passport").any { it["number"] == "451012" })

        // the seed's passport: the backend keeps it and the sync brings its land tax
        page.binding.passportLayout.editText!!.setText("4510 123456")
        page.binding.actionButton.performClick()
        // Typed as "4510 123456", the number reaches the backend without its space.
        assertTrue("the passport was not added", AppRun.waitUntil { AppRun.backend.table("passport").any { it["number"] == "4510123456" } })
        val dao = App.appComponent.databaseProvider.get().getRoadDao()
        // The passport's tax, with amount 870, arrives in the same DAO that the INN test reads its
        // taxes from, keyed by the document number.
        assertTrue("its tax did not arrive", AppRun.waitUntil { runBlocking { dao.getAll() }.any { it.documentEntity.number == "4510123456" && it.amount == 870L } })

        // the SNILS page: its check digits (mod 101) are checked before anything is sent
        val snils = screen.childFragmentManager.fragments.first { it is AddSnilsFragment2 } as AddSnilsFragment2
        // once the user picks its tab, its help icon opens the SNILS help; its section offers no link or button that opens nothing
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.customView?.findViewById<android.widget.TextView>(R.id.tvText)?.text?.toString() == main.getString(R.string.add_inn_by_snils) }.select()
        // The help icon only becomes visible once the SNILS tab has actually switched in, so this
        // wait also confirms the tab change.
        assertTrue("the SNILS help icon is hidden", AppRun.waitUntil { AppRun.seen(snils.binding.helpIcon, "add-tax-docs-snils") })
        // the passport's tab, now unselected, is greyed on the dark bar and its word still reads
        val offTab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tvText)!! }.first { it.text.toString() == main.getString(R.string.add_inn_by_passport) }
        // The unselected label needs a contrast ratio of at least 3 against the strip's fill
        // colour. The background is cast to MaterialShapeDrawable without a safe cast, so any
        // other drawable throws here.
        assertTrue("an unselected tab's word can't be read", androidx.core.graphics.ColorUtils.calculateContrast(offTab.currentTextColor,
            (tabs.background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor) >= 3 && reached(offTab, "add-tax-docs-tab-off"))
        // Both the section's button and its title must stay hidden.
        assertFalse("the section offers a link or button that opens nothing", snils.binding.sectionBinding.sectionButton.isShown || snils.binding.sectionBinding.sectionTitle.isShown)
        snils.binding.helpIcon.performClick()
        var about: ru.syredex.android.profile.AboutDialog? = null
        // The help dialog is found among the screen's child fragments and is used only once it has
        // a view.
        assertTrue("no SNILS help", AppRun.waitUntil { screen.childFragmentManager.fragments.filterIsInstance<ru.syredex.android.profile.AboutDialog>().firstOrNull { it.view != null }?.also { about = it } != null })
        val aboutTitle = about!!.requireView().findViewById<android.widget.TextView>(R.id.tvTitle)!!
        val aboutText = about!!.requireView().findViewById<android.widget.TextView>(R.id.tvText)
        assertTrue("the SNILS help is hidden or says nothing", aboutTitle.text.toString() == main.getString(R.string.add_snils_help_title) && AppRun.seen(aboutTitle, "add-tax-docs-snils-help")
            && aboutText?.text?.contains("11 цифр") == true && AppRun.seen(aboutText, "add-tax-docs-snils-help"))
        about!!.dismiss()
        // All four fields need a hint, but only the number field is scrolled into reach and
        // checked as seen.
        with(snils.binding) { assertTrue("a SNILS field has no word", listOf(fieldsBinding.firstField, fieldsBinding.secondField, fieldsBinding.thirdField, snilsLayout).all { !it.hint.isNullOrBlank() } && reached(snilsLayout, "add-tax-docs-snils-number")) }
        listOf(snils.binding.fieldsBinding.firstField, snils.binding.fieldsBinding.secondField).forEach { it.editText!!.setText("Иванов") }
        // By the SNILS checksum, the digits 112233445 weighted 9 down to 1 sum to
        // 9+8+14+12+15+12+12+8+5 = 95, which is below 100, so the check number is 95. That is why
        // 96 gets an error and 95 passes.
        snils.binding.snilsLayout.editText!!.setText("112-233-445 96")
        snils.binding.button.performClick()
        assertTrue("a wrong SNILS passed", AppRun.waitUntil { snils.binding.snilsLayout.error != null })
        snils.binding.snilsLayout.editText!!.setText("112-233-445 95")
        snils.binding.button.performClick()
        // The backend keeps only the digits, and it takes both the surname and the name from the
        // first two fields, which are filled with the same word.
        assertTrue("the SNILS was not added with its names", AppRun.waitUntil {
            AppRun.backend.table("snils").any { it["snils"] == "11223344595" && it["surname"] == "Иванов" && it["name"] == "Иванов" }
        })

        // the help menu: about taxes
        screen.requireView().findViewById<Toolbar>(R.id.app_toolbar)!!.menu.performIdentifierAction(R.id.action_help, 0)
        // The help action is fired through the toolbar's menu, and the dialog it opens lands in
        // the screen's child manager.
        assertTrue("no about taxes", AppRun.waitUntil { screen.childFragmentManager.fragments.any { it is AboutTaxesDialog } })
    }

    /** The page an add link opens on a screen of its own (as TaxesRun.openAddInn waits, once the link's profile sync has ended). */
    private inline fun <reified T : Fragment> openedBy(link: String, screen: Class<out androidx.fragment.app.FragmentActivity>): T {
        // Intents started by the link are pulled from RegistrationRun.next until one names the
        // expected activity. The sequence stops at the first null, so an intent that was not
        // started yet is not waited for.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val next = generateSequence { ru.syredex.android.registration.RegistrationRun.next() }.firstOrNull { it.component?.className == screen.name }
        // The intent must also resolve through the package manager, so it names an activity that
        // the app declares.
        assertTrue("$link opened no ${screen.simpleName}", next != null && org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0) != null)
        val page = with(ru.syredex.android.registration.RegistrationRun) { Robolectric.buildActivity(screen, next).setup().get().screen<T>() }
        // The profile load must reach COMPLETE before the page is returned, so that the test's
        // clicks do not race the link's profile sync; the wait's result is not checked.
        AppRun.waitUntil { App.appComponent.profileRepositoryProvider.get().loadState.value == unnamed.ProfileRepository2.LoadState.COMPLETE }
        return page
    }

    /**
     * requestRectangleOnScreen with immediate set asks the view's scrolling ancestors to bring its
     * whole rectangle into view at once. Its result is ignored, and only AppRun.seen decides.
     */
    private fun reached(v: android.view.View, name: String) = v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true).let { AppRun.seen(v, name) }

    @Test
    fun passportLinkOpensItsPageAndThePassportIsAdded() {
        AppRun.startMain()
        // This link uses the exampleapp scheme, while the SNILS link below uses syredex.
        val page = openedBy<AddPassportFragment>("exampleapp://app/profile/add_passport", ru.syredex.android.taxes.add.passport.AddPassportActivity::class.java)
        with(page.binding) {
            assertTrue("the passport page is hidden", reached(passportLayout, "add-passport-link") && reached(actionButton, "add-passport-link"))
            // The same passport number as on the combined screen; only the date differs.
            dateLayout.editText!!.setText("01.02.1985")
            passportLayout.editText!!.setText("4510 123456")
            actionButton.performClick()
        }
        assertTrue("the passport was not added", AppRun.waitUntil { AppRun.backend.table("passport").any { it["number"] == "4510123456" } })
    }

    @Test
    fun snilsLinkOpensItsPageAndTheSnilsIsAdded() {
        AppRun.startMain()
        // The page opens on AddSnilsActivity, which openedBy checks by class name.
        val page = openedBy<AddSnilsFragment2>("syredex://app/profile/add_snils", ru.syredex.android.taxes.add.snils.AddSnilsActivity::class.java)
        with(page.binding) {
            assertTrue("the SNILS page is hidden", reached(snilsLayout, "add-snils-link") && reached(button, "add-snils-link"))
            listOf(fieldsBinding.firstField, fieldsBinding.secondField).forEach { it.editText!!.setText("Петров") }
            snilsLayout.editText!!.setText("112-233-445 95")
            button.performClick()
        }
        // The backend row must hold the digits without separators and the surname typed above.
        assertTrue("the SNILS was not added", AppRun.waitUntil { AppRun.backend.table("snils").any { it["snils"] == "11223344595" && it["surname"] == "Петров" } })
        // Back leaves the page (its router steps back on its own screen)
        val screen = page.requireActivity()
        // Back goes through the activity's dispatcher, and isFinishing shows that the whole
        // activity closed rather than just one step inside it.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue("Back did not close the SNILS page", AppRun.waitUntil { screen.isFinishing })
    }

    /**
     * Checks that opening the screen reports an AppMetrica event named by its title, and that the
     * tabs hint preference flips from false to true.
     */
    @Test
    fun screenIsTrackedAndItsTabsHintMarkedShown() {
        val main = AppRun.startMain()
        val event = main.getString(R.string.tax_docs_screen_title)
        // Events already reported before the link are counted, so only a new report can pass the
        // check below.
        val before = AppMetrica.reportedEvents().count { it == event }
        val hint = "pref_taxes_add_doc_tabs_animation_shown"
        // The hint must start unshown; otherwise the later wait would pass without the screen
        // doing anything.
        assertFalse(App.appComponent.preferencesProvider.get().getBoolean(hint))
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/add_tax_docs?type=inn"))).setup()
        val screen = main.shown { it is AddTaxDocsFragment && it.view != null } as AddTaxDocsFragment
        // the selected tab's label reads on the tab strip
        val tabs = screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlTaxDocs)!!
        // Tabs are added after the fragment's view appears, so reading a tab earlier could find
        // none.
        assertTrue("no tabs", AppRun.waitUntil { tabs.tabCount > 0 })
        val label = tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!.findViewById<android.widget.TextView>(R.id.tvText)!!
        // A safe cast here: a strip that is not a MaterialShapeDrawable gives null and fails the
        // assertion with its message instead of throwing.
        val strip = (tabs.background as? com.google.android.material.shape.MaterialShapeDrawable)?.fillColor?.defaultColor
        assertTrue("the selected tab's label is hidden or unreadable: ${label.currentTextColor} on $strip", AppRun.seen(label, "add-tax-docs-tabs")
            && label.text.isNotBlank() && strip != null && strip != label.currentTextColor)
        // Waits for the event count to grow above the count taken before the link.
        assertTrue("the screen was not tracked", AppRun.waitUntil { AppMetrica.reportedEvents().count { it == event } > before })
        // the hint that more tabs exist plays once: it is marked shown
        assertTrue("the tabs hint was not played", AppRun.waitUntil { App.appComponent.preferencesProvider.get().getBoolean(hint) })
    }
}
