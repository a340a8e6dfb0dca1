/*
 * Builds the taxes pager's view tree in code rather than from a layout resource and returns it as
 * a binding. inflate stacks a toolbar and a scrollable tab row in a vertical LinearLayout. Under
 * them it places a FrameLayout that takes the remaining height. That FrameLayout layers three
 * children: the refresh-wrapped ViewPager2, a loading layer and an error layer. Both layers start
 * GONE, so the pager shows until a caller makes one of them visible through loadingLayout or
 * errorLayout.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ru.syredex.android.R

/**
 * The taxes pager's views (PagerFragment), built in code: a toolbar (title, add icon and action),
 * the document tabs, and under them the pull-to-refresh pager with the loading and error layers.
 */
class FragmentTaxesBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val toolbarTitle: TextView,
    val toolbarIcon: ImageView,
    val toolbarAction: TextView,
    val tabLayout: TabLayout,
    val refreshLayout: SmartRefreshLayout,
    val viewPager: ViewPager2,
    val loadingLayout: LoadingLayout,
    val errorLayout: ErrorLayout,
) : ViewBinding {

    /**
     * The vertical LinearLayout inflate creates; it is also the view added to parent when
     * attaching.
     */
    override fun getRoot(): View = rootView

    /**
     * Wraps the loading layer: a full-size FrameLayout, GONE at first, with a ProgressBar centred
     * in it.
     */
    class LoadingLayout(val root: FrameLayout)

    /**
     * Wraps the error layer; inflate sets no text on textView and no click listener on btnRetry,
     * so the caller must.
     */
    class ErrorLayout(val root: LinearLayout, val textView: TextView, val btnRetry: Button)

    companion object {
        /**
         * The inflater is used only for its context, because no layout resource is read. parent
         * receives the root only when attachToParent is true, and nothing is attached with a null
         * parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTaxesBinding {
            val context = inflater.context
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            // The root fills its parent both ways; the toolbar, the tabs and the content below are
            // stacked top to bottom in the order they are added.
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            root.layoutParams = ViewGroup.LayoutParams(match, match)

            val toolbar = Toolbar(context)
            val title = TextView(context)
            val icon = ImageView(context).apply { setImageResource(R.drawable.ic_tax_inn) }
            val action = TextView(context).apply { setText(R.string.taxes_toolbar_add) }
            // The title gravitates to the start; the action text and the add icon both gravitate
            // to the end, added action first and icon second.
            toolbar.addView(title, Toolbar.LayoutParams(wrap, wrap, Gravity.START or Gravity.CENTER_VERTICAL))
            toolbar.addView(action, Toolbar.LayoutParams(wrap, wrap, Gravity.END or Gravity.CENTER_VERTICAL))
            toolbar.addView(icon, Toolbar.LayoutParams(wrap, wrap, Gravity.END or Gravity.CENTER_VERTICAL))
            root.addView(toolbar, LinearLayout.LayoutParams(match, wrap))

            // MODE_SCROLLABLE lets the tab row scroll sideways instead of squeezing every tab into
            // the width, so any number of document tabs fits.
            val tabs = TabLayout(context).apply { tabMode = TabLayout.MODE_SCROLLABLE }
            root.addView(tabs, LinearLayout.LayoutParams(match, wrap))

            val content = FrameLayout(context)
            val refresh = SmartRefreshLayout(context)
            val pager = ViewPager2(context)
            // The pager fills the refresh layout, which fills content, so the pull-to-refresh
            // gesture covers the whole page area.
            refresh.addView(pager, ViewGroup.LayoutParams(match, match))
            content.addView(refresh, FrameLayout.LayoutParams(match, match))

            // Added after the refresh layout, so within the FrameLayout it draws above the pager
            // when visible. GONE keeps it out of both layout and drawing until then.
            val loading = FrameLayout(context).apply { visibility = View.GONE }
            loading.addView(ProgressBar(context), FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER))
            content.addView(loading, FrameLayout.LayoutParams(match, match))

            val error = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                visibility = View.GONE
            }
            val errorText = TextView(context)
            val retry = Button(context)
            error.addView(errorText, LinearLayout.LayoutParams(wrap, wrap))
            error.addView(retry, LinearLayout.LayoutParams(wrap, wrap))
            // Added last, so if both layers were visible the error layer would draw above the
            // loading layer.
            content.addView(error, FrameLayout.LayoutParams(match, match))

            // Height 0 with weight 1 gives content whatever the toolbar and tabs leave. For
            // example, a 2000 px root with a 150 px toolbar and 100 px tabs gives content 1750 px.
            root.addView(content, LinearLayout.LayoutParams(match, 0, 1f))
            if (attachToParent) parent?.addView(root)
            return FragmentTaxesBinding(
                root, toolbar, title, icon, action, tabs, refresh, pager,
                LoadingLayout(loading), ErrorLayout(error, errorText, retry)
            )
        }
    }
}
