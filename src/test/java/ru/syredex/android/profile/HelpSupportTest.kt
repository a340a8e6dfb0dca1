/*
 * Robolectric tests of the help screen and its SupportDialogFragment. The help deep link is
 * delivered through DeepLinkActivity, and the HelpFragment is then found among the main activity's
 * fragments. The report-bug card's dialog is read through its GridView of ShareItem entries. The
 * first test fakes the installed version and one mailto handler, picks that handler and checks the
 * ACTION_SEND intent that gets started. The second turns on activity checking so that nothing
 * resolves the VK link, and expects the dialog to close.
 */
package ru.syredex.android.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.support.SupportDialogFragment
import unnamed.HelpFragment

/**
 * Help and the support dialog: the help link opens the help screen; reporting a bug offers
 * the mail apps, and the one picked gets a letter to support whose subject names this user (the id the backend
 * gave it).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpSupportTest {
    @Before
    fun before() = AppRun.pointAtBackend()

    @Test
    fun bugReportGoesToSupportByThePickedMailApp() {
        val main = AppRun.startMain()
        // the installed version, as an update leaves it
        shadowOf(RuntimeEnvironment.getApplication().packageManager).getInternalMutablePackageInfo(main.packageName).versionName = "3.98.0"
        // one mail app on the device
        val mail = ComponentName("org.mail.app", "org.mail.app.Compose")
        // Registering the activity with a SENDTO filter for the mailto scheme makes the package
        // manager resolve org.mail.app as a mail handler. The dialog's list is later searched for
        // this package.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        }
        // The activity is only built and set up. The help screen is then looked for in main's
        // fragments, and only once its view exists.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/help"))).setup()
        var help: HelpFragment? = null
        assertTrue("no help screen", AppRun.waitUntil {
            help = ProfileRun.fragments(main).filterIsInstance<HelpFragment>().firstOrNull { it.view != null }
            help != null
        })
        val screen = help!!.requireView()
        // The description must be the version string built from the faked 3.98.0, so this check
        // depends on the package info set above.
        assertEquals(main.getString(R.string.version, "3.98.0"), screen.findViewById<TextView>(R.id.description)!!.text.toString())
        // The help cards show with their words, each once scrolled to.
        for (card in listOf(R.id.report_bug_card, R.id.help_book_card, R.id.help_remove_fines_card, R.id.help_card, R.id.support_project_card, R.id.feedback_card)) {
            // Each card is scrolled to its top before it is checked, so cards below the first
            // screen are judged while in view. texts(...).single() also requires exactly one text
            // per card.
            screen.findViewById<android.widget.ScrollView>(R.id.scroll_view).scrollTo(0, screen.findViewById<android.view.View>(card).top)
            assertTrue("a help card is hidden", AppRun.seen(screen.findViewById(card)!!, "help") && AppRun.texts(screen.findViewById(card)!!).single().isNotBlank())
        }

        screen.findViewById<android.view.View>(R.id.report_bug_card)!!.performClick()
        var dialog: SupportDialogFragment? = null
        var grid: GridView? = null
        assertTrue("the support dialog offers no mail app", AppRun.waitUntil {
            dialog = help!!.childFragmentManager.fragments.filterIsInstance<SupportDialogFragment>().firstOrNull()
            // The dialog and its Dialog stay null until shown. The cast and the ?. calls keep grid
            // null and the count at 0 until the adapter has entries.
            grid = (dialog as DialogFragment?)?.dialog?.findViewById(R.id.share_list_view)
            (grid?.adapter?.count ?: 0) > 0
        })
        // first throws if no entry carries the fake mail app's package name.
        val position = (0 until grid!!.adapter.count).first { (grid!!.adapter.getItem(it) as ru.syredex.android.support.ShareItem).packageName == mail.packageName }
        // The click is given the adapter's own view for that position, so the grid's item click
        // handling runs as it would for a tap.
        grid!!.performItemClick(grid!!.adapter.getView(position, null, grid), position, position.toLong())

        // The started intent is taken from main first and from the application only if main has
        // none.
        val letter = shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, letter.action)
        assertEquals(mail, letter.component)
        // The recipient must be the support_email string, as a one-element array.
        assertArrayEquals(arrayOf(main.getString(R.string.support_email)), letter.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The id comes from the last row of the backend's users table and must appear in the
        // subject.
        val userId = AppRun.backend.table("users").last()["id"].toString()
        assertTrue(letter.getStringExtra(Intent.EXTRA_SUBJECT), letter.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains(userId))
    }

    /** VK picked on a device with no browser: neither its link nor its page opens, and the dialog closes. */
    @Test
    fun supportLinkWithNoBrowserClosesTheDialog() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/help"))).setup()
        var help: HelpFragment? = null
        assertTrue("no help screen", AppRun.waitUntil {
            help = ProfileRun.fragments(main).filterIsInstance<HelpFragment>().firstOrNull { it.view != null }
            help != null
        })
        help!!.requireView().findViewById<android.view.View>(R.id.report_bug_card)!!.performClick()
        var dialog: SupportDialogFragment? = null
        var grid: GridView? = null
        assertTrue("the support dialog offers nothing", AppRun.waitUntil {
            dialog = help!!.childFragmentManager.fragments.filterIsInstance<SupportDialogFragment>().firstOrNull()
            grid = (dialog as DialogFragment?)?.dialog?.findViewById(R.id.share_list_view)
            (grid?.adapter?.count ?: 0) > 0
        })
        // The VK entry is found by its link, not by its position.
        val position = (0 until grid!!.adapter.count).first { (grid!!.adapter.getItem(it) as ru.syredex.android.support.ShareItem).link.contains("vk.com") }
        // With activity checks on, Robolectric throws when no activity resolves a started intent,
        // as a device with no browser would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        grid!!.performItemClick(grid!!.adapter.getView(position, null, grid), position, position.toLong())
        // The test passes only if the dialog is removed after the failed start instead of staying
        // open.
        assertTrue("the support dialog stays", AppRun.waitUntil { !dialog!!.isAdded })
    }
}
