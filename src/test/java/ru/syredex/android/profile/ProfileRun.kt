package ru.syredex.android.profile

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.top.ProfileFragment
import unnamed.ProfileRepository2

/** The profile tests' helpers: the profile's feature sections, backend calls, the profile opened by its link, its rows. */
object ProfileRun {
    /** The profile's organization (212), SNILS (290) and DL (301) sections on, as the backend's feature list turns them on. */
    fun turnOnProfileSections() = AppRun.offMain {
        App.appComponent.featureTogglesProvider.get().setFeatures(listOf(1, 2, 3, 212, 290, 301))
    }

    /**
     * Spinners report a selection as a device does (after layout, on a change only). Robolectric's default reports
     * each setSelection at once, even an unchanged one: the transport screen's plate field and type spinner then call
     * each other without end (StackOverflowError), which a device never does.
     */
    fun deviceSpinners(on: Boolean) {
        if (on) System.setProperty("robolectric.useRealSpinnerSelection", "true") else System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** A call to the backend as another device or the web would make it (the user is the app's, the last one). */
    fun backend(method: String, path: String, form: String? = null): String {
        val c = URL(AppRun.backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The app syncs its profile from the backend, as the fines' pull does. */
    fun syncProfile() {
        val result = AppRun.offMain { App.appComponent.profileRepositoryProvider.get().load(ProfileRepository2.LoadStrategy.SYNC_OR_CREATE) }
        check(result is unnamed.Result2.Success<*>) { "the app's profile sync failed: $result" }
    }

    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun fragments(main: MainActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(main.supportFragmentManager.fragments)
    }

    /**
     * The profile link (syredex://app/profile) opened while the app runs: the profile, once a row shows expected and the
     * profile sync the link starts has ended (the app makes the screen again meanwhile: a screen a row opened during the
     * sync was replaced by the profile again), the same screen shown for half a second.
     */
    fun openProfile(main: MainActivity, expected: String): ProfileFragment {
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("syredex://app/profile"))
        org.robolectric.Robolectric.buildActivity(ru.syredex.android.deeplink.DeepLinkActivity::class.java, link).setup()
        val state = App.appComponent.profileRepositoryProvider.get().loadState
        fun shown() = fragments(main).filterIsInstance<ProfileFragment>().lastOrNull { it.view != null && it.isResumed }
        var last: ProfileFragment? = null
        var since = 0L
        AppRun.waitUntil {
            val now = shown()?.takeIf { p -> state.value != ProfileRepository2.LoadState.LOADING && rows(p).any { (_, texts) -> texts.any { it.contains(expected) } } }
            if (now == null || now !== last) since = System.currentTimeMillis()
            last = now
            now != null && System.currentTimeMillis() - since > 500
        }
        return shown() ?: throw AssertionError("the profile link opened no profile")
    }

    /** The list's rows as its holders draw them: each row's view with its texts. */
    fun rows(profile: ProfileFragment): List<Pair<View, List<String>>> {
        val rv = profile.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        val adapter = rv.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            holder.itemView to views(holder.itemView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        }
    }

    /** Taps the row showing text; the profile opens the row's screen. */
    fun tapRow(profile: ProfileFragment, text: String) {
        val row = rows(profile).firstOrNull { (_, texts) -> texts.any { it.contains(text) } }
            ?: throw AssertionError("no row shows $text: " + rows(profile).map { it.second })
        row.first.performClick()
    }
}
