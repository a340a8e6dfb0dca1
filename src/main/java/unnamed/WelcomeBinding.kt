/*
 * Keeps the welcome pages' views in one object, so each is looked up only once. rootView is
 * private, so callers reach the root only through getRoot.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import ru.syredex.android.common.ui.widget.ViewPagerIndicator

/**
 * The views of the welcome pages (WelcomeFragment.inflateView).
 */
class WelcomeBinding(
    private val rootView: ConstraintLayout,
    val buttonAction: View,
    val imageView: ImageView,
    val viewPagerIndicator: ViewPagerIndicator,
    val textViewAction: TextView,
    val buttonSkip: TextView,
    val textViewSubTitle: TextView,
    val textViewTitle: TextView,
    val viewPager: ViewPager2,
) : ViewBinding {
    /**
     * Narrows the return type to ConstraintLayout, so callers get the layout's own type without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
