/*
 * Drives the insurance tab through the running app under Robolectric. The main screen is started
 * and the bottom bar's fourth child is tapped. The fragment tagged "tag_insurance" is then
 * searched across every nested fragment manager for a WebView, and that WebView's last loaded URL
 * is checked. Views and fragments are found by recursive depth-first walks.
 */
package ru.syredex.android.insurance

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import ru.syredex.android.AppRun

/** The insurance tab: its screen asks the screen config for its variant and opens the native one, the insurance web page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InsuranceTabTest {
    /**
     * JUnit runs this before each test, so it always precedes AppRun.startMain.
     */
    @Before
    fun pointAtBackend() = AppRun.pointAtBackend()

    /**
     * Lists each parent before its children, depth-first; a manager with no fragments gives an
     * empty list.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : View> viewOf(v: View, type: Class<T>): T? = when {
        // A match at v returns before its children are searched, so the outermost matching view
        // wins.
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewOf(v.getChildAt(it), type) }
        else -> null
    }

    private inline fun <reified T : View> viewOf(v: View): T? = viewOf(v, T::class.java)

    @Test
    fun insuranceTabOpensTheInsurancePage() {
        val main = AppRun.startMain()
        // Waits for more than three items, so that a fourth exists before it is tapped.
        AppRun.waitUntil { viewOf<AHBottomNavigation>(main.window.decorView)?.let { it.itemsCount > 3 } == true }
        // the fourth tab (feed, fines, taxes, insurance, ...), tapped
        viewOf<AHBottomNavigation>(main.window.decorView)!!.getChildAt(3).performClick()
        var page: WebView? = null
        assertTrue("no insurance page", AppRun.waitUntil {
            page = all(main.supportFragmentManager).firstOrNull { it.tag == "tag_insurance" }?.view?.let { viewOf<WebView>(it) }
            // The wait ends only once a URL has been loaded, not merely once the WebView exists.
            page?.let { shadowOf(it).lastLoadedUrl } != null
        })
        assertEquals("https://insurance.example", shadowOf(page!!).lastLoadedUrl)
        // the tapped tab's title is drawn apart from the others'
        val bar = viewOf<AHBottomNavigation>(main.window.decorView)!!
        val titles = (0 until bar.childCount).map { viewOf<android.widget.TextView>(bar.getChildAt(it))!! }
        // No other title may share the colour of the title at index 3; a single match fails the
        // check.
        assertTrue("the tapped tab looks like the others", titles.filterIndexed { i, _ -> i != 3 }.none { it.currentTextColor == titles[3].currentTextColor }
            && AppRun.seen(titles[3], "insurance-tab"))
    }
}
