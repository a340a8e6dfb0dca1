/*
 * Builds the sheet's view tree in code and returns it as a ViewBinding, so callers inflate it like
 * a generated binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/** The prepay bottom sheet's views, built in code: a frame holding the container of the shown screen. */
class PrepayBottomSheetBinding(
    private val rootView: FrameLayout,
    val containerView: FragmentContainerView,
) : ViewBinding, RootHolder {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PrepayBottomSheetBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            // The root gets its layout params here, so they are set whether or not it is attached
            // below.
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Fragment transactions find this container by the id, so fragments can be placed into
            // it.
            val container = FragmentContainerView(context).apply { id = R.id.containerView }
            root.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // When attachToParent is false or parent is null, the root stays unattached for the
            // caller to add.
            if (attachToParent) parent?.addView(root)
            return PrepayBottomSheetBinding(root, container)
        }
    }
}
