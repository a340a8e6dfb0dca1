/*
 * Holds fines tab views that were found elsewhere. It looks nothing up itself, so each field is
 * exactly the view its constructor got, and the included block comes in already bound.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The fines tab's views (fragment_fines_pager), as FinesPagerFragment looks them up. */
class FinesPagerBinding(
    private val rootView: CoordinatorLayout,
    val header: FrameLayout,
    val included: FinesPagerIncludeBinding,
    val tabs: TabLayout,
    val toolbar: Toolbar,
    val pager: ViewPager2,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
