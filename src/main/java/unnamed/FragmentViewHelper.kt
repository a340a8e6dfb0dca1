/*
 * Two fragment helpers: one applies inset options for a Flutter host to the activity's overlay
 * frame layout, and the other checks whether a fragment is the first visible one in its manager at
 * every level up its parent chain.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import ru.syredex.android.flutter.FlutterHostFragment

internal object FragmentViewHelper {
    fun showFlutterOverlay(
        host: FlutterHostFragment,
        changeTop: Boolean,
        changeBottom: Boolean,
        changeKeyboard: Boolean
    ) {
        // Does nothing if the host has no activity or the overlay view is not found.
        host.activity?.findViewById<View>(R.id.overlayFrameLayout)?.let { view ->
            val options = WindowInsetsHelper.InsetsOptions(changeTop, changeBottom, changeKeyboard)
            WindowInsetsHelper.applyOptions(options, view)
        }
    }

    fun Fragment.isTopmostVisible(): Boolean {
        val fragments =
            parentFragmentManager.fragments.filter { it.isVisible }
        // Only the first visible fragment in the manager's list passes this check.
        if (fragments.firstOrNull() != this) {
            return false
        }

        val parent = parentFragment
        // Recursion stops at a fragment with no parent.
        return parent == null || parent.isTopmostVisible()
    }
}
