package ru.syredex.android.feed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun
import ru.syredex.android.R
import ru.syredex.android.deeplink.DeepLinkActivity
import unnamed.FullscreenStoriesFragment
import unnamed.FullscreenStoryFragment

/** Fullscreen stories: the app's stories link opens the backend's stories of its source in their pager. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FullscreenStoriesTest {
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    /** The first story page shown: the main looper is run task by task, as a story's timer moves on. */
    private fun firstPage(main: android.app.Activity): FullscreenStoryFragment? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            val looper = shadowOf(Looper.getMainLooper())
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(20)
            val stories = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<FullscreenStoriesFragment>().firstOrNull() ?: continue
            stories.childFragmentManager.fragments.filterIsInstance<FullscreenStoryFragment>()
                .firstOrNull { it.view?.findViewById<TextView>(R.id.res_7f0a0607)?.text?.isNotEmpty() == true }
                ?.let { return it }
        }
        return null
    }

    /** The story's texts come from the backend; its button opens the story's link; its close icon closes the stories. */
    @Test
    fun storiesLinkShowsTheStoriesAndTheButtonOpensItsLink() {
        val main = AppRun.startMain()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/fullscreen_stories?source=promo"))
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        val page = firstPage(main)
        assertNotNull("no story page shown", page)
        assertEquals("Проверяйте штрафы", page!!.requireView().findViewById<TextView>(R.id.res_7f0a0607)!!.text.toString())
        val button = page.requireView().findViewById<TextView>(R.id.storyButton)!!
        assertEquals("Добавить", button.text.toString())
        button.performClick()
        val opened = AppRun.nextStarted(main)
        assertNotNull("the story button opened nothing", opened)
        assertEquals("syredex://app/profile/add/car", opened!!.dataString)

        // The close icon closes the stories: the main screen is shown again.
        firstPage(main)!!.requireView().findViewById<android.view.View>(R.id.storyClose)!!.performClick()
        org.junit.Assert.assertTrue("the stories did not close", AppRun.waitUntil {
            main.supportFragmentManager.fragments.none { it is FullscreenStoriesFragment } &&
                main.supportFragmentManager.fragments.any { it is ru.syredex.android.main.MainFragment }
        })
    }
}
