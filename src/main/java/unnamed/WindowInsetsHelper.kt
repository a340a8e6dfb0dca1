package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.children

/**
 * Helpers that install a padding insets listener on a view according to InsetsOptions.
 */
object WindowInsetsHelper {

    /**
     * Specifies how the view will be modified to account for window insets
     * @param changeKeyboardPadding defaults to [changeBottomPadding]
     * @param changeToolbarTopPadding if `true` and [changeTopPadding] is `false`, the view's first `Toolbar` child
     * is handed to the insets listener
     */
    data class InsetsOptions(
        val changeTopPadding: Boolean,
        val changeBottomPadding: Boolean,
        val changeKeyboardPadding: Boolean = changeBottomPadding,
        val changeToolbarTopPadding: Boolean = false,
        val fixedTopPadding: Int? = null
    )

    /**
     * Replaces the given view's insets listener with one that applies the requested options
     */
    fun applyOptions(options: InsetsOptions, view: View?) {
        if (view == null) return

        val toolbar: View? = when {
            // A toolbar is looked up only when the view itself gets no top padding and the toolbar
            // option is on; otherwise the listener gets null.
            options.changeTopPadding || !options.changeToolbarTopPadding -> null
            view is ViewGroup -> {
                var found: View? = null
                val children = view.children.iterator()
                while (children.hasNext()) {
                    val child = children.next()
                    // Only the first Toolbar the iteration yields is kept; if there is none, the
                    // listener gets null.
                    if (child is Toolbar) {
                        found = child
                        break
                    }
                }
                found
            }
            else -> null
        }

        val insetsListener = InsetsPaddingListener(options, toolbar)
        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener)
        /**
         * A detached view gets insets when it attaches; an attached one must be asked again so the
         * new listener runs now.
         */
        if (view.isAttachedToWindow) view.requestApplyInsets()
    }

    /**
     * Calls [applyOptions] with options derived from [flags]
     * @param flags bit 8 set leaves `changeToolbarTopPadding` off, bit 16 set leaves `fixedTopPadding` unset
     * @param view target of the inset(s) modification
     */
    fun applyDefaults(flags: Int, view: View?, changeTopPadding: Boolean, changeBottomPadding: Boolean) = applyOptions(
        InsetsOptions(
            changeTopPadding = changeTopPadding,
            changeBottomPadding = changeBottomPadding,
            changeToolbarTopPadding = (flags and 8) == 0,

            fixedTopPadding =
            if ((flags and 16) != 0) null else 0,
        ), view
    )
}
