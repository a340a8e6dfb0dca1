/*
 * Builds the main screen's view tree in code and wraps it as a ViewBinding: a vertical
 * LinearLayout whose FrameLayout takes the leftover height, with the bottom navigation under it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import ru.syredex.android.R

/**
 * The views of the main screen (its layout is not among the resources, so they are built here):
 * the tab's screen in container_main above the bottom navigation.
 */
class MainScreenBinding(
    private val rootView: LinearLayout,
    val containerMain: FrameLayout,
    val bottomNavigation: AHBottomNavigation,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainScreenBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            // With this id the container can be looked up by R.id.container_main, as it could be
            // from an inflated layout.
            val container = FrameLayout(context).apply { id = R.id.container_main }
            // Height 0 with weight 1 makes the container fill whatever height the bottom
            // navigation, at its wrapped height, leaves.
            root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            val bottomNavigation = AHBottomNavigation(context)
            root.addView(bottomNavigation, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The parent is used for nothing but attaching; when attachToParent is false or the
            // parent is null, the root stays detached.
            if (attachToParent) parent?.addView(root)
            return MainScreenBinding(root, container, bottomNavigation)
        }
    }
}
