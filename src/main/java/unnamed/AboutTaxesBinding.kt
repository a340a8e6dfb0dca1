/*
 * Holds the about-taxes screen's views, each found once by id; inflate creates the layout and
 * passes its root to bind, which looks up every view beneath that root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import ru.syredex.android.R

/**
 * The views of the about-taxes screen (layout dialog_taxes_about): the toolbar, the description and the
 * two links under it.
 */
class AboutTaxesBinding(
    private val rootView: FrameLayout,
    val toolbarBinding: ToolbarBinding,
    val description: TextView,
    val link1: TextView,
    val link2: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AboutTaxesBinding {
            val root = inflater.inflate(R.layout.dialog_taxes_about, parent, attachToParent)
            // When attached, the inflater returns parent instead of the new layout, so the layout
            // is taken as parent's last child, where it was just added; a null parent then fails
            // on the !!.
            return bind(if (attachToParent) parent!!.getChildAt(parent.childCount - 1) else root)
        }

        @JvmStatic
        fun bind(view: View): AboutTaxesBinding {
            // The same toolbar view serves as both the root and the toolbar of the nested binding.
            val toolbar = view.findViewById<Toolbar>(R.id.app_toolbar)
            return AboutTaxesBinding(
                view as FrameLayout,
                ToolbarBinding(toolbar, toolbar),
                view.findViewById(R.id.tvHelpText),
                view.findViewById(R.id.tvHelpTextOrder),
                view.findViewById(R.id.tvHelpLink),
            )
        }
    }
}
