/*
 * Holds the photo pager screen's views: a toolbar, a floating button, a page indicator and a
 * ViewPager under a ConstraintLayout root. No inflate is provided here, so whoever builds it must
 * find and pass all five views.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ru.syredex.android.common.ui.widget.ViewPagerIndicator

/** The views of res/layout/fragment_photo_pager.xml. */
class FragmentPhotoPagerBinding(
    private val rootView: ConstraintLayout,
    val toolbar: Toolbar,
    val button: FloatingActionButton,
    val indicator: ViewPagerIndicator,
    val pager: ViewPager,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout root, typed only as View.
     */
    override fun getRoot(): View = rootView
}
