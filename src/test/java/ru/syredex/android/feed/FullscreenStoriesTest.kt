package ru.syredex.android.feed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

    /** Runs the main looper task by task (a story's timer moves on only as far as needed) until find gives something. */
    private fun <T> step(find: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            val looper = shadowOf(Looper.getMainLooper())
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(20)
            find()?.let { return it }
        }
        return null
    }

    /** The story page shown at index: the pager's current one, its texts bound, faded in. */
    private fun page(main: android.app.Activity, index: Int): FullscreenStoryFragment? = step {
        val stories = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<FullscreenStoriesFragment>().firstOrNull { it.view != null }
        stories?.takeIf { it.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.res_7f0a065a).currentItem == index }
            ?.childFragmentManager?.fragments?.filterIsInstance<FullscreenStoryFragment>()
            ?.firstOrNull { it.tag == "f$index" && it.view?.findViewById<TextView>(R.id.res_7f0a0607)?.text?.isNotEmpty() == true && (it.requireView().parent as android.view.View).alpha == 1f }
    }

    private fun closed(main: androidx.fragment.app.FragmentActivity) = main.supportFragmentManager.fragments.none { it is FullscreenStoriesFragment } &&
        main.supportFragmentManager.fragments.any { it is ru.syredex.android.main.MainFragment }

    /**
     * The link's stories from the backend, one page each: the story's button opens its link; when a story's time is up
     * the next one shows, and after the last the stories close; the close icon closes them at once.
     */
    @Test
    fun storiesLinkShowsTheStoriesAndTheButtonOpensItsLink() {
        val main = AppRun.startMain()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/fullscreen_stories?source=promo"))
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        val page = page(main, 0)
        assertNotNull("no story page shown", page)
        assertEquals("Проверяйте штрафы", page!!.requireView().findViewById<TextView>(R.id.res_7f0a0607)!!.text.toString())
        assertTrue("the story is hidden", AppRun.seen(page.requireView().findViewById(R.id.res_7f0a0607), "stories-link"))
        val button = page.requireView().findViewById<TextView>(R.id.storyButton)!!
        assertEquals("Добавить", button.text.toString())
        button.performClick()
        val opened = step { shadowOf(main).peekNextStartedActivity() }
        assertNotNull("the story button opened nothing", opened)
        assertEquals("syredex://app/profile/add/car", opened!!.dataString)

        // The first story's time is up: the pager goes on to the second; after it the stories close.
        val next = page(main, 1)
        assertEquals("Оплачивайте налоги", next?.requireView()?.findViewById<TextView>(R.id.res_7f0a0607)?.text?.toString())
        assertTrue("the next story is hidden", next!!.requireView().isShown)
        assertTrue("the stories did not close after the last", AppRun.waitUntil { closed(main) })

        // The close icon closes the stories before the story's time is up: the main screen is shown again.
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        val again = page(main, 0)!!
        val start = android.os.SystemClock.uptimeMillis()
        again.requireView().findViewById<android.view.View>(R.id.storyClose)!!.performClick()
        assertTrue("the stories did not close", step { closed(main).takeIf { it } } == true && android.os.SystemClock.uptimeMillis() - start < 7_000)
    }

    /** Back on a story closes the stories at once, before its time is up. */
    @Test
    fun backClosesTheStories() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/fullscreen_stories?source=promo"))).setup()
        page(main, 0)!!
        val start = android.os.SystemClock.uptimeMillis()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue("back did not close the stories", step { closed(main).takeIf { it } } == true && android.os.SystemClock.uptimeMillis() - start < 7_000)
    }

    /** A short tap on the first story skips to the second only: the stories stay open until its time is up. */
    @Test
    fun tapSkipsToTheNextStoryOnly() {
        val main = AppRun.startMain()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("syredex://app/fullscreen_stories?source=promo"))).setup()
        val story = page(main, 0)!!.requireView()
        val start = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
            .forEach { story.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, story.width * 0.75f, story.height / 2f, 0)) }
        assertNotNull("the tap showed no next story", page(main, 1))
        assertTrue("the stories closed before the second story's time was up", step { closed(main).takeIf { it } } == true && android.os.SystemClock.uptimeMillis() - start >= 6_000)
    }
}
