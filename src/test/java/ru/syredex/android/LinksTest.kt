package ru.syredex.android

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.common.app.App
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.main.MainActivity
import ru.syredex.android.main.MainFragment
import ru.syredex.android.profile.top.ProfileFragment
import ru.syredex.android.settings.SettingsActivity
import ru.syredex.android.splash.SplashActivity
import unnamed.PagerFragment

/** The app's own links (syredex://, exampleapp://) as they arrive: from outside, from inside, at a cold start; the launcher shortcuts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LinksTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    private fun fragments(main: MainActivity) = main.supportFragmentManager.fragments

    /** The link handed to the app's deep link screen, on top of the running app (not its task's root). */
    private fun open(intent: Intent) =
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).also { shadowOf(it.get()).setIsTaskRoot(false) }.setup()

    private fun taxesShown(main: MainActivity) = AppRun.waitUntil { fragments(main).any { it is PagerFragment && it.view != null } }

    @Test
    fun bothSchemesOpenTheirScreenFromOutsideAndInside() {
        val main = AppRun.startMain()
        val packages = RuntimeEnvironment.getApplication().packageManager
        for (link in listOf("syredex://app/taxlist", "exampleapp://app/taxlist")) {
            // from outside: a browser's link reaches the deep link screen
            val outside = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(link, DeepLinkActivity::class.java.name, packages.resolveActivity(outside, 0)?.activityInfo?.name)
        }
        // from inside: an AppsFlyer link the app opens itself (Analytics' openDeepLink, an implicit intent with the package)
        App.AttributionListener().onAppOpenAttribution(mapOf("af_dp" to "syredex://app/taxlist"))
        val inside = AppRun.nextStarted(main)!!
        assertEquals(DeepLinkActivity::class.java.name, packages.resolveActivity(inside, 0)?.activityInfo?.name)
        shadowOf(main).clearNextStartedActivities()
        open(inside)
        assertTrue("the syredex link opened no taxes", taxesShown(main))
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { fragments(main).none { it is PagerFragment } }
        open(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/taxlist")))
        assertTrue("the exampleapp link opened no taxes", taxesShown(main))
        assertNull("the link was fired again", shadowOf(main).peekNextStartedActivity())
        // an action link of these schemes opens the main screen (the close link is sampleapp's): nothing is left over the tabs
        open(Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/help")))
        assertTrue("no help over the taxes", AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment") != null })
        open(Intent(Intent.ACTION_VIEW, Uri.parse("syredex://action/close")))
        assertTrue("the action link left screens over the tabs", AppRun.waitUntil {
            main.supportFragmentManager.backStackEntryCount == 0 && fragments(main).firstOrNull { it is MainFragment }?.view?.let { AppRun.seen(it, "main-after-action") } == true
        })
    }

    /**
     * sampleapp:// links (the deep link screen takes that scheme too) do what the app reads for them: the diagnostic
     * link copies the install's referrer, app links open their screens, the close link closes the screen on top; none
     * is sent out again.
     */
    @Test
    fun sampleappLinksDoWhatTheAppReadsForThem() {
        val main = AppRun.startMain()
        open(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://app/taxlist")))
        assertTrue("the sampleapp link opened no taxes", taxesShown(main))
        open(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://app/help")))
        assertTrue("no help over the taxes", AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment") != null })
        open(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://action/close")))
        // the help closes, the taxes under it show again
        assertTrue("the close link did not close the help", AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment") == null })
        val taxes = fragments(main).firstOrNull { it is PagerFragment }?.view
        assertTrue("the close link closed the taxes too", taxes != null && AppRun.seen(taxes, "taxes-after-close"))
        // last, as it goes on to the main screen (which closes the screens over it)
        open(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://diag_info")))
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)
        assertTrue("the diagnostic link copied nothing", AppRun.waitUntil { clipboard.hasPrimaryClip() })
        assertTrue("a link was sent out again", generateSequence { shadowOf(main).nextStartedActivity }.none { it.data?.scheme == "sampleapp" })
    }

    /** The views of the activity's layout drawn over the view (after it in their parent) with a background. */
    private fun coveredBy(view: View): List<View> {
        val rect = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
        val over = ArrayList<View>()
        var child = view
        while (child.id != android.R.id.content) {
            val parent = child.parent as? ViewGroup ?: break
            for (i in parent.indexOfChild(child) + 1 until parent.childCount) {
                val sibling = parent.getChildAt(i)
                val r = android.graphics.Rect()
                if (sibling.isShown && sibling.background != null && sibling.getGlobalVisibleRect(r) && android.graphics.Rect.intersects(r, rect)) over += sibling
            }
            child = parent
        }
        return over
    }

    /** A screen opened after the prepay screen (which pads a container of the main screen for the navigation bar) is seen. */
    @Test
    fun aScreenAfterThePrepayScreenIsSeen() {
        val main = AppRun.startMain()
        val flutter = App.appComponent.flutterServiceProvider.get()
        flutter.sessionStore.launch {
            App.appComponent.deepLinkHandlerProvider.get().sendRequest("exampleapp://action/open/screen/prepay?type=fine&fine_ids=11&from=fine_list&click_event=pay", null)
        }
        assertTrue("no prepay screen", AppRun.waitUntil { fragments(main).any { it is unnamed.PrepayFragment2 && it.isResumed } })
        open(Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/help")))
        var help: View? = null
        assertTrue("the link opened no help", AppRun.waitUntil { main.supportFragmentManager.findFragmentByTag("unnamed.HelpFragment")?.view?.also { help = it } != null })
        assertTrue("the help is not shown", AppRun.seen(help!!, "help-after-prepay"))
        assertEquals("the help is covered", emptyList<View>(), coveredBy(help!!))
    }

    /** The next activity the app starts (taken off the list). */
    private fun started(activity: android.app.Activity): Intent? =
        AppRun.nextStarted(activity)?.also { shadowOf(activity).nextStartedActivity }

    /** The registration's licence link opens the registration on its "Права" tab, its licence page in view. */
    @Test
    fun theRegistrationLicenceLinkOpensItsTab() {
        val main = AppRun.startMain()
        open(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://app/registration/dl")))
        val intent = generateSequence { ru.syredex.android.registration.RegistrationRun.next() }.firstOrNull { it.component?.className == ru.syredex.android.registration.RegistrationActivity::class.java.name }
        val registration = Robolectric.buildActivity(ru.syredex.android.registration.RegistrationActivity::class.java, intent).setup().get()
        with(ru.syredex.android.registration.RegistrationRun) {
            val tabs = registration.screen<ru.syredex.android.registration.inner.RegistrationFragment>().view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
            assertEquals(main.getString(R.string.add_dl_title), tabs.getTabAt(tabs.selectedTabPosition)?.text?.toString())
            assertTrue("the licence page is hidden", AppRun.seen(registration.screen<ru.syredex.android.registration.inner.AddDlFragment>().requireView(), "registration-dl-link"))
        }
    }

    /** The licence link handed over while a new user's registration shows opens it on "Права" at once; once registered, the main screen opens no other, and leaving it leaves no registration. */
    @Test
    fun theRegistrationLicenceLinkOpensItsTabOverANewUsersRegistration() = with(ru.syredex.android.registration.RegistrationRun) {
        val first = startRegistration()
        open(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://app/registration/dl")))
        val intent = next()
        assertEquals("the link opened no registration", ru.syredex.android.registration.RegistrationActivity::class.java.name, intent?.component?.className)
        val registration = Robolectric.buildActivity(ru.syredex.android.registration.RegistrationActivity::class.java, intent).setup().get()
        val tabs = registration.screen<ru.syredex.android.registration.inner.RegistrationFragment>().view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertEquals(registration.getString(R.string.add_dl_title), tabs.getTabAt(tabs.selectedTabPosition)?.text?.toString())
        val dl = registration.screen<ru.syredex.android.registration.inner.AddDlFragment>()
        assertTrue("the licence page is hidden", AppRun.seen(dl.requireView(), "registration-dl-link-new-user"))
        dl.view<ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView>(R.id.keyboard).type("99АВ123456")
        dl.click(R.id.btnAccept)
        val home = next()
        assertEquals(MainActivity::class.java.name, home?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        assertTrue(AppRun.waitUntil { fragments(main).any { it is MainFragment && it.view != null } })
        // nothing else opened: no main screen over the new user's registration, no held registration over the main screen
        assertNull(shadowOf(main).peekNextStartedActivity())
        // a start into a cleared task finishes the screens in it, as the system does (Robolectric keeps no task)
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (home!!.flags and clearTask == clearTask) first.finish()
        // leaving the main screen (Back to the first tab, Back to the exit question, its button) leaves the app: no registration stands under it
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); AppRun.waitUntil { true } }
        val leave = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        assertTrue("the exit question is hidden", leave != null && AppRun.seen(leave, "registration-dl-link-exit"))
        leave!!.performClick()
        assertTrue("the main screen stayed", AppRun.waitUntil { main.isFinishing })
        assertTrue("a registration stands under the main screen", first.isFinishing && registration.isFinishing)
    }

    @Test
    fun aLinkAtAColdStartOpensTheMainScreenUnderItsScreens() {
        // the app ran once, and its screens are closed now
        AppRun.writePreferences("ru.syredex.android_preferences", "<boolean name=\"pref_main_screen_was_open\" value=\"true\" />")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Robolectric.buildActivity(MainActivity::class.java, started(splash)).setup().pause().stop().destroy()

        val link = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/settings"))).setup().get()
        val mainIntent = started(link)
        assertEquals(MainActivity::class.java.name, mainIntent?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        assertEquals(SettingsActivity::class.java.name, started(main)?.component?.className)
        // under the settings the profile, over the main screen's tabs
        assertTrue("no profile over the main screen", AppRun.waitUntil {
            fragments(main).any { it is ProfileFragment && it.view != null } && main.supportFragmentManager.backStackEntryCount == 1
        })
    }

    /** The settings link naming only the push details opens them over the settings. */
    @Test
    fun theSettingsLinkOpensThePushDetailsItNames() {
        val main = AppRun.startMain()
        open(Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/settings/push_details")))
        val intent = generateSequence { started(main) }.firstOrNull { it.component?.className == SettingsActivity::class.java.name }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        assertEquals(ru.syredex.android.settings.notification.details.SettingsPushNotificationDetailsActivity::class.java.name, started(settings)?.component?.className)
    }

    /** The edit-policy link names the policy of the profile's car: its page shows that policy (its end too), and its delete removes it. */
    @Test
    fun theEditPolicyLinkShowsTheNamedPolicy() {
        val main = AppRun.startMain()
        // a car whose plate holds the seed registry's policy, in the profile the app keeps
        ru.syredex.android.profile.ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77")
        ru.syredex.android.profile.ProfileRun.syncProfile()
        val policy = AppRun.backend.table("policies").last { it["number"] == "0123456789" }
        val end = java.time.LocalDate.parse(policy["expirationDate"].toString()).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        open(Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/edit/policy?policy_id=" + policy["id"])))
        var page: View? = null
        assertTrue("the link's page shows no policy", AppRun.waitUntil {
            page = ru.syredex.android.profile.ProfileRun.fragments(main).firstOrNull { it is unnamed.PolicyEditingFragment && it.isResumed }?.view
            page?.let { AppRun.texts(it).containsAll(listOf("ХХХ", "0123456789", end)) } == true
        })
        val number = page!!.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilNumber)!!
        assertTrue("the policy's number is hidden", number.hint == main.getString(R.string.osago_add_policy_number_hint) && AppRun.seen(number, "profile-edit-policy"))
        // its other fields (series, end date) and its photo button say what they are
        val words = listOf(R.id.tilSeries, R.id.btnSave).map { page!!.findViewById<com.google.android.material.textfield.TextInputLayout>(it)!!.hint } + page!!.findViewById<android.widget.TextView>(R.id.tvPhotosCount)!!.text
        assertTrue("a policy field or its photo button has no word", words.none { it.isNullOrBlank() } && AppRun.seen(page!!.findViewById(R.id.tvPhotosCount)!!, "profile-edit-policy"))
        val toolbar = page!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertEquals("ПОЛИС ОСАГО", toolbar.title.toString())
        // its delete item, confirmed: the policy leaves the car at the backend
        val delete = ru.syredex.android.profile.ProfileRun.views(toolbar).first { it is androidx.appcompat.view.menu.ActionMenuItemView }
        assertTrue("the delete item is hidden", AppRun.seen(delete, "profile-edit-policy"))
        delete.performClick()
        AppRun.waitUntil { true }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("the policy was not deleted", AppRun.waitUntil { AppRun.backend.table("policies").single { it["id"] == policy["id"] }["removed"] == true })
    }

    private fun tabBar(view: View): AHBottomNavigation? = view as? AHBottomNavigation
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabBar(g.getChildAt(it)) } }

    @Test
    fun backFromALinksScreenShowsTheTabsOnce() {
        val main = AppRun.startMain()
        open(Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/taxlist")))
        assertTrue(taxesShown(main))
        main.onBackPressedDispatcher.onBackPressed()
        var tabs: AHBottomNavigation? = null
        assertTrue("no tabs after Back", AppRun.waitUntil { tabBar(main.window.decorView)?.takeIf { it.isShown && it.itemsCount > 0 }?.also { tabs = it } != null })
        AppRun.waitUntil { true } // both the view state's replay and onViewCreated's call have run
        assertEquals(5, tabs!!.itemsCount)
    }

    @Test
    fun theLauncherShortcutsFollowTheDataAndOpenTheirScreens() {
        val main = AppRun.startMain()
        val shortcuts = main.getSystemService(ShortcutManager::class.java)
        assertTrue("no launcher shortcuts", AppRun.waitUntil { shortcuts.dynamicShortcuts.size == 4 })
        // a new user with no car: the profile's shortcut adds one; no payments feature: pay by order
        assertEquals(listOf("syredex://app/finelist", "syredex://app/taxlist", "syredex://app/profile/add_sts", "syredex://app/services/pay_by_order"),
            shortcuts.dynamicShortcuts.sortedBy { it.id }.map { it.intent?.dataString })
        // a car added: the profile's shortcut offers the driver's licence next
        ru.syredex.android.profile.ProfileRun.backend("POST", "profile/0/car", "vehiclePlateNumber=" + java.net.URLEncoder.encode("А123ВС", "UTF-8") + "&vehiclePlateRegion=77")
        ru.syredex.android.profile.ProfileRun.syncProfile()
        assertTrue("the profile's shortcut did not follow the car", AppRun.waitUntil {
            shortcuts.dynamicShortcuts.firstOrNull { it.id == "id3" }?.intent?.dataString == "syredex://app/profile/add_dl"
        })
        open(shortcuts.dynamicShortcuts.first { it.id == "id2" }.intent!!)
        assertTrue("the taxes shortcut opened no taxes", taxesShown(main))
    }
}
