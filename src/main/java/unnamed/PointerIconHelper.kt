/*
 * Sets a view's pointer icon from a PointerStyle: a SystemPointerIcon maps to its system type,
 * EmptyMarker clears the icon, and any other style uses system type 1000.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconHelper {
    fun applyPointerIcon(
        view: View,
        pointerStyle: PointerStyle
    ) {
        val context = view.getContext()

        val iconValue = when (pointerStyle) {
            is SystemPointerIcon -> {
                PointerIcon.getSystemIcon(context, pointerStyle.type)
            }
            is EmptyMarker -> null
            else -> {
                PointerIcon.getSystemIcon(context, 1000)
            }
        }

        // Calls the setter only when the icon differs, so repeated calls with the same style leave
        // the view untouched.
        if (view.getPointerIcon() != iconValue) {
            view.setPointerIcon(iconValue)
        }
    }
}
