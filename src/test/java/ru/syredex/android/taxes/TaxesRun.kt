package ru.syredex.android.taxes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.syredex.android.AppRun
import ru.syredex.android.common.app.App
import ru.syredex.android.deeplink.DeepLinkActivity
import ru.syredex.android.taxes.add.inn.AddInnActivity
import unnamed.AddInnFragment

/** The add-INN link as the taxes tests open it from the running app. */
object TaxesRun {
    private var addInn: org.robolectric.android.controller.ActivityController<AddInnActivity>? = null

    /** The INN screen's view, opened by its link, once the link's profile sync has ended. */
    fun openAddInn(main: Activity): View {
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/profile/add/inn"))).setup()
        // the link goes through the profile screen (the main screen restarts itself first)
        var next: Intent? = null
        AppRun.waitUntil {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == AddInnActivity::class.java.name }
                ?.also { next = it } != null
        }
        assertNotNull("the link opened no INN screen", next)
        val screen = Robolectric.buildActivity(AddInnActivity::class.java, next).setup().also { addInn = it }.get()
        AppRun.waitUntil { screen.supportFragmentManager.fragments.any { it is AddInnFragment && it.view != null } }
        // the link's profile sync (DeepLinkPresenter) ends first, as a user reads the screen: an INN added while it
        // runs is not in the profile it fetched, and it removes the INN as gone from the profile
        AppRun.waitUntil { App.appComponent.profileRepositoryProvider.get().loadState.value == unnamed.ProfileRepository2.LoadState.COMPLETE }
        return screen.supportFragmentManager.fragments.first { it is AddInnFragment }.requireView()
    }

    /**
     * Home, the launcher icon (the task comes back with the INN screen on top), then Back, as a user leaves it: it closes,
     * and the main screen under it, resumed, takes the app's router.
     */
    fun leaveAddInn(main: Activity, root: View) {
        val screen = androidx.fragment.app.FragmentManager.findFragment<AddInnFragment>(root).requireActivity()
        addInn!!.pause().stop().restart().start().resume()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue("Back did not close the INN screen", AppRun.waitUntil { screen.isFinishing })
        (main as unnamed.NavigatorProvider).provideNavigator().attach()
    }
}
