package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Scrolling view behavior that keeps the child's bottom padding equal to the app bar's
 * scroll range plus its top, so the bottom of the child stays visible.
 */
class FixScrollingFooterBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var appBarLayout: AppBarLayout? = null

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The first dependency is cached. The cast relies on ScrollingViewBehavior depending only
        // on AppBarLayout.
        if (appBarLayout == null) appBarLayout = dependency as AppBarLayout

        super.onDependentViewChanged(parent, child, dependency)

        var newBottom = 0

        // For example, a scroll range of 200 with the bar's top at -50 gives a padding of 150.
        // When fully collapsed (top -200), the padding is 0.
        if (appBarLayout != null) newBottom = appBarLayout!!.totalScrollRange + appBarLayout!!.top

        // The result of super is discarded. True is reported only when the padding actually
        // changed.
        val changed = newBottom != child.paddingBottom

        if (changed) {
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, newBottom)
            child.requestLayout()
        }

        return changed
    }
}
